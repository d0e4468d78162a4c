/*
 * Defines a land-and-water animal whose synced SLIDING flag switches on after an adult keeps
 * walking on land long enough. The server counts ticks of land movement in slidingTimer each AI
 * step and writes the flag only when its value changes. The client eases a 0-to-1 anim value
 * toward that flag each aiStep, and renderers read it through getAnim. Movement first tries
 * AquaticMovement.swim and falls back to normal travel when that returns false. Fish tempt it, and
 * its sounds reuse parrot events at a raised pitch.
 */
package com.dalmevo.entity;

import com.dalmevo.entity.ai.AquaticMovement;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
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
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** A penguin that slides on its belly after walking on land for a while. */
public class PenguinEntity extends Animal {

    /**
     * Synced so clients can animate the slide; only customServerAiStep writes it.
     */
    private static final EntityDataAccessor<Boolean> SLIDING =
            SynchedEntityData.defineId(PenguinEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-side tick counter that customServerAiStep keeps between 0 and 40; sliding turns on at
     * 30.
     */
    private int slidingTimer;
    /**
     * Client-side eased slide amount and its value from the previous tick, kept for interpolation
     * between ticks.
     */
    private float anim;
    private float animO;

    public PenguinEntity(EntityType<? extends PenguinEntity> type, Level level) {
        super(type, level);
        // Water costs nothing to path through, so they swim freely.
        setPathfindingMalus(PathType.WATER, 0.0f);
        setPathfindingMalus(PathType.WATER_BORDER, 0.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FOLLOW_RANGE, 14.0);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take priority, so floating and panicking outrank breeding, chasing food,
        // following parents and idle wandering.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new TemptGoal(this, 1.1, this::isFood, false));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SLIDING, false);
    }

    @Override
    public void travel(Vec3 travelVector) {
        // A true result means swim handled this tick's movement, so the default land travel is
        // skipped.
        if (!AquaticMovement.swim(this, travelVector, 0.14f, 0.9, -0.004)) {
            super.travel(travelVector);
        }
    }

    public boolean isFood(ItemStack stack) {
        return stack.is(ItemTags.FISHES);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.PENGUIN.create(level);
    }

    public boolean isSliding() {
        return entityData.get(SLIDING);
    }

    @Override
    protected void customServerAiStep() {
        // Adults walking on land build up the timer; otherwise it drains three times as fast.
        boolean moving = !getNavigation().isDone() && onGround() && !isInWater();
        // Example: from 0, thirty ticks of walking reach 30 and switch sliding on. Once the
        // penguin stops, the capped 40 falls to 37, 34, 31 and then 28, so sliding ends on the
        // fourth tick.
        if (moving && !isBaby()) {
            slidingTimer = Math.min(slidingTimer + 1, 40);
        } else {
            slidingTimer = Math.max(slidingTimer - 3, 0);
        }
        boolean on = slidingTimer >= 30;
        if (on != entityData.get(SLIDING)) {
            entityData.set(SLIDING, on);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            animO = anim;
            float target = entityData.get(SLIDING) ? 1.0f : 0.0f;
            // Eases into a slide faster than out of it. From 0 toward 1 the value goes 0.35, then
            // 0.5775. From 1 toward 0 it goes 0.9, then 0.81.
            anim += (target - anim) * (target > anim ? 0.35f : 0.1f);
        }
    }

    /** Interpolated sliding amount, 0 to 1. Client only. */
    public float getAnim(float partialTick) {
        // Blends the previous and current tick values by partialTick, so a partialTick of 0.5
        // gives their midpoint.
        return animO + (anim - animO) * partialTick;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.PARROT_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.PARROT_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.PARROT_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // The random term spans plus or minus 0.075, so adults range from 1.025 to 1.175 and
        // babies from 1.325 to 1.475.
        return (isBaby() ? 1.4f : 1.1f) + (random.nextFloat() - 0.5f) * 0.15f;
    }

    @Override
    protected float getSoundVolume() {
        return 0.6f;
    }
}
