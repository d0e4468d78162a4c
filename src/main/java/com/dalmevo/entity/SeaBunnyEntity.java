/*
 * Defines a water-bound animal that swims slowly along water-only paths, ignores currents and
 * dries out on land. baseTick keeps its air full in water and counts it down by one per tick
 * outside, turning each drop to -20 into a dry-out hit. travel tries AquaticMovement.swim before
 * default movement. A static spawn rule limits where it appears, and sponge or seagrass draw it
 * through the tempt goal and breeding.
 */
package com.dalmevo.entity;

import com.dalmevo.entity.ai.AquaticMovement;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * The sea bunny, a small sea slug that lives in water. It eats sponge or seagrass,
 * is not pushed by currents, and slowly dries out and takes damage when out of water.
 */
public class SeaBunnyEntity extends Animal {

    public SeaBunnyEntity(EntityType<? extends SeaBunnyEntity> type, Level level) {
        super(type, level);
        // Slow, smooth swimming and turning.
        this.moveControl = new SmoothSwimmingMoveControl(this, 60, 8, 0.02f, 0.05f, true);
        this.lookControl = new SmoothSwimmingLookControl(this, 5);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 8.0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Water-bound navigation plans paths through water only, so no goal can lead it onto land.
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new BreedGoal(this, 1.0));
        goalSelector.addGoal(1, new TemptGoal(this, 1.2, this::isFood, false));
        // The 80 is the goal's interval, so new random swim targets are picked only now and then.
        goalSelector.addGoal(2, new RandomSwimmingGoal(this, 1.0, 80));
        goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 4.0f));
    }

    @Override
    public boolean isPushedByFluid() {
        return false;
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader level) {
        // Relies only on isUnobstructed, with no liquid check, so water-filled spots can pass.
        return level.isUnobstructed(this);
    }

    @Override
    public int getMaxAirSupply() {
        // At 20 ticks per second this gives about four minutes out of water before the first
        // dry-out hit.
        return 4800;
    }

    @Override
    protected int increaseAirSupply(int air) {
        // Any refill jumps straight to full instead of stepping up gradually.
        return getMaxAirSupply();
    }

    @Override
    public void baseTick() {
        // Captured before super.baseTick so the inherited air handling cannot change the value
        // this tick counts down from.
        int air = getAirSupply();
        super.baseTick();
        if (!isAlive() || isInWaterOrBubble()) {
            setAirSupply(getMaxAirSupply());
        } else {
            setAirSupply(air - 1);
            // Example: from 4800, air reaches -20 after 4820 dry ticks, is reset to 0 and deals 2
            // damage. Each further 20 dry ticks repeats the hit.
            if (getAirSupply() == -20) {
                setAirSupply(0);
                hurt(damageSources().dryOut(), 2.0f);
            }
        }
    }

    @Override
    public void travel(Vec3 travelVector) {
        // A false result means swim did not handle this tick, so default travel runs instead.
        if (!AquaticMovement.swim(this, travelVector, 0.008f, 0.85, -0.008)) {
            super.travel(travelVector);
        }
    }

    public boolean isFood(ItemStack stack) {
        return stack.is(Items.SPONGE) || stack.is(Items.SEAGRASS);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.SEA_BUNNY.create(level);
    }

    /**
     * Needs water at the block and the block above, and a Y no lower than 14 below sea level. With
     * a sea level of 63, that allows Y 49 and up.
     */
    public static boolean checkSeaBunnySpawnRules(EntityType<SeaBunnyEntity> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return level.getFluidState(pos).is(Fluids.WATER) &&
                level.getFluidState(pos.above()).is(Fluids.WATER) &&
                pos.getY() >= level.getSeaLevel() - 14;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.SQUID_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.SQUID_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.SQUID_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // The random term spans plus or minus 0.1, so the pitch falls between 1.4 and 1.6.
        return 1.5f + (random.nextFloat() - 0.5f) * 0.2f;
    }

    @Override
    protected float getSoundVolume() {
        return 0.3f;
    }

    @Override
    public int getAmbientSoundInterval() {
        // Ticks used by the ambient sound timer; a larger value makes the squid sounds rarer.
        return 300;
    }
}
