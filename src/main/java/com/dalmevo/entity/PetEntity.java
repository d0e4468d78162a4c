package com.dalmevo.entity;

import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Shared core of all tameable pets (cats and dogs).
 *
 * <p>Handles the wild/tamed lifecycle (follow owner, sit on command, heal by feeding,
 * breeding) and the tamed health bonus. Species decide what tames them through
 * {@link #isTamingItem}; the concrete subclasses pin down their own attribute numbers.
 */
public abstract class PetEntity extends TamableAnimal {

    /** Multiplier applied to wild max-health once tamed. */
    private static final float TAMED_HEALTH_MULTIPLIER = 2.5f;

    /** Tail wag speed: a base rate plus an excitement-scaled extra. */
    private static final float TAIL_BASE = 0.35f;
    /**
     * Added per tick at full excitement on top of TAIL_BASE.
     */
    private static final float TAIL_RANGE = 0.55f;

    /**
     * Synced so the client can ease interestAnim; written through setInterested.
     */
    private static final EntityDataAccessor<Boolean> INTERESTED = SynchedEntityData.defineId(PetEntity.class,
            EntityDataSerializers.BOOLEAN);

    /** Wild (untamed) max health, captured so we can restore it after taming scales it. */
    private final float wildMaxHealth;

    // Client-only, eased animation trackers.
    private float sitAnim, sitAnimO;
    private float interestAnim, interestAnimO;
    private float tailPhase, tailPhaseO;

    protected PetEntity(EntityType<? extends PetEntity> type, Level level) {
        super(type, level);
        AttributeInstance maxHealth = getAttribute(Attributes.MAX_HEALTH);
        // Read once from the type's base value. Falls back to 8 only if the mob has no max-health
        // attribute.
        wildMaxHealth = maxHealth != null ? (float) maxHealth.getBaseValue() : 8.0f;
        // Start untamed.
        setTame(false, false);
    }

    /**
     * Builder for the attributes common to every pet. {@code health} is the wild value; once
     * tamed this is scaled by {@link #TAMED_HEALTH_MULTIPLIER} in {@link #applyTamingSideEffects()}.
     */
    public static AttributeSupplier.Builder createPetAttributes(double health, double speed, double damage) {
        // Follow range is fixed at 20 for every pet. Only health, speed and damage vary per
        // species.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, health)
                .add(Attributes.MOVEMENT_SPEED, speed)
                .add(Attributes.ATTACK_DAMAGE, damage)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    // --- Species hooks ------------------------------------------------------

    /** Items this species can be tamed with. */
    protected abstract boolean isTamingItem(ItemStack stack);

    /** Food items this species can be healed with once tamed. */
    protected abstract TagKey<Item> foodTag();

    /** 1-in-N chance of taming on each taming item used. */
    protected int tameChance() {
        // Must be at least 1, since it bounds random.nextInt. A value of 3 tames on about one use
        // in three.
        return 3;
    }

    /** How fast this species trots to catch up with its owner. */
    protected double followSpeed() {
        return 1.15;
    }

    /** Goals specific to the species; empty by default. */
    protected void addSpeciesGoals() {
    }

    /** Target goals specific to the species; empty by default. */
    protected void addTargetGoals() {
    }

    /** The species voice character as a median pitch around 1.0. */
    protected abstract float breedPitch();

    // --- Goals --------------------------------------------------------------

    @Override
    protected void registerGoals() {
        // Life needs, then companionship, then idle wandering.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new SitWhenOrderedToGoal(this));
        // Species goals run after sitting (1) and before following the owner (6), so priorities 2
        // to 5 are theirs to use.
        addSpeciesGoals();
        // Starts following beyond 10 blocks and stops within 2.
        goalSelector.addGoal(6, new FollowOwnerGoal(this, followSpeed(), 10.0f, 2.0f));
        goalSelector.addGoal(7, new BreedGoal(this, 1.0));
        goalSelector.addGoal(8, new TemptGoal(this, 1.2, this::isFood, false));
        goalSelector.addGoal(9, new FollowParentGoal(this, 1.2));
        goalSelector.addGoal(10, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(11, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(12, new RandomLookAroundGoal(this));

        addTargetGoals();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(INTERESTED, false);
    }

    // --- Taming and feeding -------------------------------------------------

    /** Swap in the tamed maxHealth bonus (wild base value drawn from {@link #wildMaxHealth}). */
    protected void applyTamingSideEffects() {
        AttributeInstance maxHealth = getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth != null) {
            // Untaming restores the captured wild value. For example, a wild 8 becomes 20 once
            // tamed.
            maxHealth.setBaseValue(isTame() ? wildMaxHealth * TAMED_HEALTH_MULTIPLIER : wildMaxHealth);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Recomputed after loading so max health matches the tame state just read.
        applyTamingSideEffects();
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The client only predicts the result. CONSUME if the server may act, else PASS; the
        // server decides what happens.
        if (level().isClientSide) {
            boolean willDoSomething = isTame() || isTamingItem(stack);
            return willDoSomething ? InteractionResult.CONSUME : InteractionResult.PASS;
        }

        if (isTame()) {
            // Feed to heal: pull the nutrition value off any foodTag item.
            if (isFood(stack) && getHealth() < getMaxHealth()) {
                FoodProperties food = stack.get(DataComponents.FOOD);
                usePlayerItem(player, hand, stack);
                // Heals by the item's nutrition, or 4 if the item has no food component.
                heal(food != null ? food.nutrition() : 4.0f);
                return InteractionResult.SUCCESS;
            }
            InteractionResult result = super.mobInteract(player, hand);
            // Read as (consumed and adult) or not the owner. Anyone but the owner gets the base
            // result, and an owner's action on a baby still toggles sitting.
            if (result.consumesAction() && !isBaby() || !isOwnedBy(player)) {
                return result;
            }
            // Toggle sit for the owner.
            setOrderedToSit(!isOrderedToSit());
            // Drops any jump, path and target so the pet settles where it stands.
            jumping = false;
            getNavigation().stop();
            setTarget(null);
            return InteractionResult.SUCCESS_NO_ITEM_USED;
        }

        if (isTamingItem(stack)) {
            usePlayerItem(player, hand, stack);
            // The taming item is used up whether or not this roll tames.
            if (random.nextInt(tameChance()) == 0) {
                tame(player);
                // Fills to whatever max health applies after tame(player).
                setHealth(getMaxHealth());
                getNavigation().stop();
                setTarget(null);
                setOrderedToSit(true);
                // Events 7 and 6 are the heart and smoke particles handled by TamableAnimal for
                // tame success and failure.
                level().broadcastEntityEvent(this, (byte) 7);
            } else {
                level().broadcastEntityEvent(this, (byte) 6);
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    public boolean isFood(ItemStack stack) {
        return stack.is(foodTag());
    }

    @Override
    public boolean canMate(Animal other) {
        // Both partners must be tame, standing and pets. Any other animal is refused before the
        // base checks.
        if (other == this || !isTame() || isInSittingPose()) {
            return false;
        }
        if (other instanceof PetEntity mate) {
            return mate.isTame() && !mate.isInSittingPose() && super.canMate(other);
        }
        return false;
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The child is the parent's own type. Null only if that type does not create a PetEntity.
        Entity child = getType().create(level);
        if (child instanceof PetEntity young) {
            UUID owner = getOwnerUUID();
            if (owner != null) {
                young.setOwnerUUID(owner);
                // Tamed with side effects so the child gets the tamed health. A parent without an
                // owner leaves the child wild.
                young.setTame(true, true);
            }
            return young;
        }
        return null;
    }

    // --- Animation ----------------------------------------------------------

    /** Synced interest flag. */
    public boolean isInterested() {
        return entityData.get(INTERESTED);
    }

    public void setInterested(boolean interested) {
        entityData.set(INTERESTED, interested);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            sitAnimO = sitAnim;
            float target = isInSittingPose() ? 1.0f : 0.0f;
            // Sits down faster (22% per tick) than it stands up (14%).
            sitAnim += (target - sitAnim) * (target > sitAnim ? 0.22f : 0.14f);

            interestAnimO = interestAnim;
            interestAnim += ((isInterested() ? 1.0f : 0.0f) - interestAnim) * 0.2f;

            // Tail frequency responds to gait speed (and is flicking extra-fast when interested).
            tailPhaseO = tailPhase;
            // Gait adds up to 1 and interest up to 0.8. Each tick the phase advances between 0.35
            // and 1.34.
            float excite = Mth.clamp(walkAnimation.speed() * 1.6f, 0.0f, 1.0f) + interestAnim * 0.8f;
            tailPhase += TAIL_BASE + excite * TAIL_RANGE;
        }
    }

    /** 0 = standing, 1 = fully sat. Eased on the client. */
    public float getSitAmount(float partialTick) {
        return sitAnimO + (sitAnim - sitAnimO) * partialTick;
    }

    /** 0 = indifferent, 1 = fully interested. Eased on the client. */
    public float getInterestAmount(float partialTick) {
        return interestAnimO + (interestAnim - interestAnimO) * partialTick;
    }

    /** Continuous tail-wag phase, interpolated. Advanced on the client. */
    public float getTailPhase(float partialTick) {
        return tailPhaseO + (tailPhase - tailPhaseO) * partialTick;
    }

    // --- Sound --------------------------------------------------------------

    @Override
    public float getVoicePitch() {
        // Babies sound 30% higher, then a random spread of plus or minus 0.05 is added.
        float pitch = breedPitch() * (isBaby() ? 1.3f : 1.0f);
        return pitch + (random.nextFloat() - 0.5f) * 0.1f;
    }

    @Override
    protected float getSoundVolume() {
        return 0.5f;
    }

    @Override
    public int getMaxHeadXRot() {
        // Limits how far the head may pitch up or down, in degrees.
        return 60;
    }
}
