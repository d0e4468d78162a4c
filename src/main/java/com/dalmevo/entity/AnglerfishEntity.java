/*
 * Keeps a water-only fish alive and moving. Navigation is limited to water, travel first goes to
 * AquaticMovement.swim and falls back to vanilla movement only when that returns false, and
 * baseTick replaces the usual air handling with a drying-out countdown. The server rolls a random
 * gape into a synced flag, which the client smooths into a float read through getGape. A static
 * spawn predicate confines natural spawns to deep water.
 */
package com.dalmevo.entity;

import com.dalmevo.entity.ai.AquaticMovement;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Deep-water fish that now and then gapes its mouth open; the gape state is
 * synced to the client for animation. Out of water it slowly dries out and
 * takes damage. Breeds when fed fish.
 */
public class AnglerfishEntity extends Animal {

    /**
     * Set only by the server in customServerAiStep and registered in defineSynchedData.
     */
    private static final EntityDataAccessor<Boolean> GAPING =
            SynchedEntityData.defineId(AnglerfishEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-side count of gape ticks still to run.
     */
    private int gapeTimer;
    private float gape;
    /**
     * Last tick's gape value, kept so getGape can blend between ticks.
     */
    private float gapeO;
    private static final float SWIM_FACTOR = 0.01f;
    /**
     * These two constants, with 0.9, are the tuning arguments passed to AquaticMovement.swim in
     * travel.
     */
    private static final double NEUTRAL = -0.005d;

    public AnglerfishEntity(EntityType<? extends AnglerfishEntity> type, Level level) {
        super(type, level);
        this.moveControl = new SmoothSwimmingMoveControl(this, 70, 8, 0.02f, 0.06f, true);
        this.lookControl = new SmoothSwimmingLookControl(this, 8);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.FOLLOW_RANGE, 12.0)
                .add(Attributes.ATTACK_DAMAGE, 3.0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Paths are planned only through water, so the swim and tempt goals do not route the fish
        // onto land.
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new BreedGoal(this, 1.0d));
        this.goalSelector.addGoal(1, new TemptGoal(this, 1.1d, this::isFood, false));
        // The 40 is the goal's interval, so a new random swim target is tried about once per 40
        // ticks on average.
        this.goalSelector.addGoal(2, new RandomSwimmingGoal(this, 1.0d, 40));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 8.0f));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(GAPING, false);
    }

    @Override
    public boolean isPushedByFluid() {
        // Currents do not push it, so it holds its place in flowing water.
        return false;
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader level) {
        // Only collisions are checked; unlike the default check, standing inside liquid does not
        // block the spawn.
        return level.isUnobstructed(this);
    }

    @Override
    public int getMaxAirSupply() {
        return 4800;
    }

    @Override
    protected int increaseAirSupply(int air) {
        // Returning the maximum refills air in one step whenever the game would add air.
        return this.getMaxAirSupply();
    }

    @Override
    public void baseTick() {
        // Air is read before super.baseTick so that any change made there is overwritten: out of
        // water the count drops by exactly one from this saved value, and in water it is reset to
        // 4800.
        int air = this.getAirSupply();
        super.baseTick();
        if (this.isAlive() && !this.isInWaterOrBubble()) {
            this.setAirSupply(air - 1);
            // Starting full, air reaches 0 after 4800 ticks on land and -20 twenty ticks later; it
            // is then set back to 0, so 2 damage lands every 20 ticks until the fish is back in
            // water or dies.
            if (this.getAirSupply() == -20) {
                this.setAirSupply(0);
                this.hurt(this.damageSources().dryOut(), 2.0f);
            }
        } else {
            this.setAirSupply(this.getMaxAirSupply());
        }
    }

    @Override
    public void travel(Vec3 travelVector) {
        // When the helper returns false, vanilla travel moves the fish instead.
        if (!AquaticMovement.swim(this, travelVector, SWIM_FACTOR, 0.9d, NEUTRAL)) {
            super.travel(travelVector);
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(ItemTags.FISHES);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.ANGLERFISH.create(level);
    }

    public boolean isGaping() {
        return this.entityData.get(GAPING);
    }

    @Override
    protected void customServerAiStep() {
        // Occasionally open the mouth for 30 ticks.
        if (this.gapeTimer > 0) {
            this.gapeTimer--;
        } else if (this.random.nextInt(160) == 0) {
            // On an idle tick there is a 1 in 160 chance to start; the timer then keeps the flag
            // true for 30 ticks, counting 30 down to 1, before it clears.
            this.gapeTimer = 30;
        }
        boolean gape = this.gapeTimer > 0;
        if (gape != this.isGaping()) {
            this.entityData.set(GAPING, gape);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.level().isClientSide) {
            this.gapeO = this.gape;
            float target = this.isGaping() ? 1.0f : 0.0f;
            // Opening closes 40% of the gap per tick and closing 12%, so from 0 it reads 0.4,
            // 0.64, 0.784, while from 1 it drops to 0.88 then about 0.774.
            this.gape += (target - this.gape) * (target > this.gape ? 0.4f : 0.12f);
        }
    }

    public float getGape(float partialTick) {
        return Mth.lerp(partialTick, this.gapeO, this.gape);
    }

    /** Anglerfish live in the deep: submerged and well below sea level. */
    public static boolean checkAnglerfishSpawnRules(EntityType<AnglerfishEntity> type,
            LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Both the spawn block and the one above must hold water, and the block must sit more than
        // 20 below sea level; with sea level 63 that means Y 42 or lower.
        return level.getFluidState(pos).is(Fluids.WATER)
                && level.getFluidState(pos.above()).is(Fluids.WATER)
                && pos.getY() < level.getSeaLevel() - 20;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.PUFFER_FISH_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.PUFFER_FISH_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.PUFFER_FISH_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // Pitch varies from 0.6 to 0.8 around a base of 0.7.
        return 0.7f + (this.random.nextFloat() - 0.5f) * 0.2f;
    }

    @Override
    protected float getSoundVolume() {
        return 0.4f;
    }

    @Override
    public int getAmbientSoundInterval() {
        // Ambient sounds come at least 300 ticks, 15 seconds, apart.
        return 300;
    }
}
