/*
 * Drives a grazing animal whose server-side state reaches clients through two synced booleans.
 * Each server AI step counts down the timer set in hurt and combines it with panicked pathing and
 * a nearby non-creative, non-spectator player into ALARMED. The same step copies whether the held
 * EatBlockGoal is mid-animation into GRAZING. On the client, aiStep eases tailUp toward the
 * ALARMED value and keeps the previous tick's value so getTailUp can interpolate by partial tick.
 * GRAZING can only become true once registerGoals has stored eatBlockGoal; until then the null
 * check keeps it false.
 */
package com.dalmevo.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Passive herbivore. Grazes on blocks, flees players, wolves and monsters, and
 * raises its flag tail when startled (client-side animation driven by a synced flag).
 */
public class DeerEntity extends Animal {

    /**
     * Alarm flag computed on the server and read on both sides through isAlarmed. The client uses
     * it only as the target for the tail animation.
     */
    private static final EntityDataAccessor<Boolean> ALARMED =
            SynchedEntityData.defineId(DeerEntity.class, EntityDataSerializers.BOOLEAN);
    /** Server-driven: deer is head-down, eating grass. */
    private static final EntityDataAccessor<Boolean> GRAZING =
            SynchedEntityData.defineId(DeerEntity.class, EntityDataSerializers.BOOLEAN);
    /** Game ticks the alarm persists after being hurt. */
    private static final int ALARM_TICKS = 60;

    /** Game ticks remaining in the current alarm state (server side). */
    private int alarmTimer;
    /** Client render animation: 0 = flag tail down, 1 = held straight up in alarm. */
    private float tailUp;
    /**
     * Holds tailUp as it was at the start of the current client tick, the lower end of getTailUp's
     * interpolation.
     */
    private float tailUpO;

    /** Held so its eat-animation tick is readable for the GRAZING synced flag. */
    private EatBlockGoal eatBlockGoal;

    public DeerEntity(EntityType<? extends DeerEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Health 12 and speed 0.30. SAFE_FALL_DISTANCE 6 lets it drop six blocks without taking fall
     * damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.30)
                .add(Attributes.FOLLOW_RANGE, 24.0)
                // Step up 1-block ledges when wandering.
                .add(Attributes.STEP_HEIGHT, 1.0)
                .add(Attributes.SAFE_FALL_DISTANCE, 6.0);
    }

    @Override
    protected void registerGoals() {
        // Created before it is added at priority 6, so the field holds the exact goal instance the
        // selector runs, which customServerAiStep reads.
        eatBlockGoal = new EatBlockGoal(this);
        goalSelector.addGoal(0, new FloatGoal(this));
        // Lower numbers take precedence: floating and panic outrank fleeing, which outranks
        // breeding, tempting and grazing.
        goalSelector.addGoal(1, new PanicGoal(this, 1.8));
        // Fear response — flee players, wolves and monsters
        goalSelector.addGoal(2, new AvoidEntityGoal<>(this, Player.class, 10.0f, 1.4, 1.8));
        // Wolves trigger flight from farther away than players (12 versus 10) and at the fastest
        // sprint multiplier, 1.9. The three avoid goals share priority 2, so none can interrupt
        // another while it is running.
        goalSelector.addGoal(2, new AvoidEntityGoal<>(this, Wolf.class, 12.0f, 1.5, 1.9));
        goalSelector.addGoal(2, new AvoidEntityGoal<>(this, Monster.class, 8.0f, 1.4, 1.8));
        goalSelector.addGoal(3, new BreedGoal(this, 1.0));
        // Moves toward a player holding a food item at 1.2 speed.
        goalSelector.addGoal(4, new TemptGoal(this, 1.2, this::isFood, false));
        goalSelector.addGoal(5, new FollowParentGoal(this, 1.2));
        goalSelector.addGoal(6, eatBlockGoal);
        goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 10.0f));
        goalSelector.addGoal(9, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ALARMED, false);
        builder.define(GRAZING, false);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Apples and wheat are accepted. The same check drives both tempting and breeding, so
        // changing it affects both.
        return stack.is(Items.APPLE) || stack.is(Items.WHEAT);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob other) {
        // Offspring are always a new deer regardless of the mate. create may return null, which
        // the nullable return allows.
        return DalmevoEntities.DEER.create(level);
    }

    public boolean isAlarmed() {
        return entityData.get(ALARMED);
    }

    public boolean isGrazing() {
        return entityData.get(GRAZING);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // The alarm window starts only when super.hurt accepts the damage, so rejected hits leave
        // alarmTimer unchanged.
        if (super.hurt(source, amount)) {
            alarmTimer = ALARM_TICKS;
            return true;
        }
        return false;
    }

    @Override
    protected void customServerAiStep() {
        // Counts down one per server tick, so ALARM_TICKS of 60 keeps the alarm up for three
        // seconds at 20 ticks per second.
        if (alarmTimer > 0) alarmTimer--;
        // Counts as fleeing only while panicking and still following a path. Panic without
        // movement does not count.
        boolean fleeing = getNavigation().isInProgress() && isPanicking();
        // Any player within 8 blocks who is not in creative or spectator mode keeps the deer
        // alarmed, even without damage.
        Player near = level().getNearestPlayer(getX(), getY(), getZ(), 8.0, EntitySelector.NO_CREATIVE_OR_SPECTATOR);
        boolean alarmed = alarmTimer > 0 || fleeing
                || (near != null && !near.isCreative() && !near.isSpectator());
        // Writes only when the value changes, so the synced flag is set once per transition rather
        // than every tick.
        if (alarmed != isAlarmed()) {
            entityData.set(ALARMED, alarmed);
        }
        // Mirror the eating animation to the client.
        boolean eating = eatBlockGoal != null && eatBlockGoal.getEatAnimationTick() > 0;
        // Stays true while EatBlockGoal's animation countdown is above 0 and clears on the first
        // step after it reaches 0.
        if (eating != isGrazing()) {
            entityData.set(GRAZING, eating);
        }
        // Vanilla server AI runs only after both flags have been updated for this tick.
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // tailUp is client-only animation state that the server never changes.
        if (level().isClientSide) {
            tailUpO = tailUp;
            float target = isAlarmed() ? 1f : 0f;
            // Snap quickly when alarmed, settle slowly back down
            float rate = target > tailUp ? 0.45f : 0.06f;
            // For example, when alarmed from rest, tailUp goes 0, 0.45, 0.6975. When calm from 1,
            // it goes 0.94, 0.8836, so lowering takes many more ticks than raising.
            tailUp += (target - tailUp) * rate;
        }
    }

    public float getTailUp(float partialTick) {
        // Blends linearly between the last and current tick with partialTick from 0 to 1. With
        // tailUpO 0.45, tailUp 0.6975 and partialTick 0.5, it returns 0.57375.
        return tailUpO + (tailUp - tailUpO) * partialTick;
    }

    // --- Audio: goat bleat ---
    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.GOAT_AMBIENT;
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.GOAT_HURT;
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.GOAT_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Plays the goat step quieter (0.35) and a little higher (1.2) than normal.
        this.playSound(SoundEvents.GOAT_STEP, 0.35f, 1.2f);
    }

    @Override
    public float getVoicePitch() {
        // Babies get a base pitch of 1.5 and adults 1.15, each shifted by up to 0.05 either way,
        // since nextFloat lies in [0, 1).
        return (this.isBaby() ? 1.5f : 1.15f) + (this.random.nextFloat() - 0.5f) * 0.1f;
    }

    @Override
    protected float getSoundVolume() {
        // Sets the volume at half for this mob's sounds.
        return 0.5f;
    }
}
