package com.dalmevo.entity;

import com.dalmevo.entity.ai.ClimbTreeGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Chimpanzee: a climber. Fights in melee on the ground and uses
 * {@link ClimbTreeGoal} to climb trees.
 */
public class ChimpanzeeEntity extends Animal {

    /**
     * Written only on the server in customServerAiStep. Clients read it to drive the climb pose.
     * It starts false in defineSynchedData.
     */
    private static final EntityDataAccessor<Boolean> CLIMBING =
        SynchedEntityData.defineId(ChimpanzeeEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Set in registerGoals. customServerAiStep still checks it for null before use.
     */
    private ClimbTreeGoal climbGoal;

    // Smoothed "climb pose" progress (0->1) for the renderer's climb pitch.
    private float climb;
    /**
     * Previous tick's value of climb, kept so getClimb can interpolate between ticks.
     */
    private float climbO;

    public ChimpanzeeEntity(EntityType<? extends ChimpanzeeEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 20.0D)
            .add(Attributes.MOVEMENT_SPEED, 0.30D)
            .add(Attributes.FOLLOW_RANGE, 20.0D)
            .add(Attributes.ATTACK_DAMAGE, 4.0D)
            .add(Attributes.KNOCKBACK_RESISTANCE, 0.3D)
            .add(Attributes.STEP_HEIGHT, 1.0D)
            // Short falls while climbing are common - be forgiving.
            .add(Attributes.SAFE_FALL_DISTANCE, 6.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Outranks PanicGoal, so a chimp that has a target fights back instead of fleeing.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, true));   // hop/punch on the ground
        this.goalSelector.addGoal(2, new PanicGoal(this, 1.5D));
        // Kept in a field so customServerAiStep can query and release it.
        this.climbGoal = new ClimbTreeGoal(this, 1.15D, 14, 160, 3, true);
        this.goalSelector.addGoal(3, this.climbGoal);
        // Shares priority 3 with climbing. Equal priority never pre-empts, so if their flags
        // clash, whichever starts first keeps running.
        this.goalSelector.addGoal(3, new BreedGoal(this, 1.0D));
        this.goalSelector.addGoal(4, new TemptGoal(this, 1.1D, this::isFood, false));
        this.goalSelector.addGoal(5, new FollowParentGoal(this, 1.1D));
        this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // Troop together: when one is struck it alerts the rest of its kind.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this)
            .setAlertOthers());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CLIMBING, false);
    }

    @Override
    protected void customServerAiStep() {
        // Safety net: if we're noPhysics but no longer climbing, put physics back.
        if (this.noPhysics && this.climbGoal != null && !this.climbGoal.isRunning()) {
            this.climbGoal.forceRelease();
        }
        // Server-authoritative climbing flag, used for the renderer's climb pitch.
        boolean climbing = this.climbGoal != null && this.climbGoal.isGripping();
        if (climbing != this.entityData.get(CLIMBING)) this.entityData.set(CLIMBING, climbing);
        // The physics release and flag update happen before the rest of the server AI step.
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Only the client needs this smoothing, because the renderer is its only user.
        if (this.level().isClientSide) {
            // Ease the climb-pose pitch toward 1 while climbing, 0 otherwise, with
            // a little inertia so the body eases into / out of the pitch.
            this.climbO = this.climb;
            // Moves 15% of the remaining gap each tick. From 0, that gives 0.15 after one tick and
            // 0.2775 after two. It reaches about 0.9 after 14 ticks and never quite reaches 1.
            this.climb += ((this.isClimbing() ? 1f : 0f) - this.climb) * 0.15f;
        }
    }

    /** 0 (upright) -> 1 (fully pitched to the wall), eased - for the renderer. */
    public float getClimb(float partialTick) {
        // Blends last tick and this tick. For example, climbO 0.15, climb 0.2775 and partialTick
        // 0.5 give 0.21375.
        return this.climbO + (this.climb - this.climbO) * partialTick;
    }

    /**
     * Counts as climbable when out of water and pressed against a log or leaves
     * block beside its feet or head, so the vanilla climb physics apply there.
     */
    @Override
    public boolean onClimbable() {
        // It must be pushing into a block. Being in water rules climbing out so swimming isn't
        // turned into climbing.
        if (this.isInWater() || !this.horizontalCollision) return false;
        BlockPos pos = this.blockPosition();
        // One matching side at feet or head height is enough.
        for (Direction d : Direction.Plane.HORIZONTAL) {
            if (isTreeSide(pos, d) || isTreeSide(pos.above(), d)) return true;
        }
        return false;
    }

    private boolean isTreeSide(BlockPos pos, Direction d) {
        BlockPos at = pos.relative(d);
        return level().getBlockState(at).is(BlockTags.LOGS)
            || level().getBlockState(at).is(BlockTags.LEAVES);
    }

    public boolean isClimbing() { return this.entityData.get(CLIMBING); }

    public boolean isFood(ItemStack stack) {
        // TemptGoal uses this, and so does Animal's own food check for feeding and breeding.
        return stack.is(Items.MELON_SLICE) || stack.is(Items.SWEET_BERRIES) || stack.is(Items.APPLE);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is ignored, so the offspring is always a chimpanzee.
        return DalmevoEntities.CHIMPANZEE.create(level);
    }

    // Panda sounds, pitched up in getVoicePitch.
    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.PANDA_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.PANDA_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.PANDA_DEATH; }

    /**
     * Raised pitch for every sound this mob makes, with a little random
     * variation. Babies sound higher still.
     */
    @Override
    public float getVoicePitch() {
        // The offset lies in [-0.075, 0.075), so adults land between 1.275 and 1.425 and babies
        // between 1.525 and 1.675.
        float base = this.isBaby() ? 1.60F : 1.35F;
        return base + (this.random.nextFloat() - 0.5F) * 0.15F;
    }

    /**
     * Slightly quieter than the default of 1.0.
     */
    @Override
    protected float getSoundVolume() { return 0.8F; }
}
