/*
 * Moves through water by way of AquaticMovement.swim, and falls back to regular travel when that
 * call returns false. A server-side countdown starts random dives while in water and is cleared on
 * leaving it; a synced flag carries the diving state. That flag picks the swim call's last
 * argument and disables the float goal. On the client it drives an eased float for a
 * floating-on-its-back pose. The constructor removes the pathfinding cost of water.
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
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** An otter that floats on its back at the surface and now and then dives. */
public class OtterEntity extends Animal {

    /**
     * Written on the server and read on both sides through isDiving.
     */
    private static final EntityDataAccessor<Boolean> DIVING =
            SynchedEntityData.defineId(OtterEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-only ticks of dive left; 0 means not diving.
     */
    private int diveTimer;
    /** Client: 0 upright, 1 floating on its back. */
    private float back;
    /**
     * Previous tick's value of back, for interpolation.
     */
    private float backO;

    public OtterEntity(EntityType<? extends OtterEntity> type, Level level) {
        super(type, level);
        // A zero malus makes water and shoreline cells cost no more than land when paths are
        // planned.
        setPathfindingMalus(PathType.WATER, 0.0f);
        setPathfindingMalus(PathType.WATER_BORDER, 0.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 14.0);
    }

    @Override
    protected void registerGoals() {
        // no bobbing up during a dive
        goalSelector.addGoal(0, new FloatGoal(this) {
            @Override
            public boolean canUse() {
                // Checks the synced flag first, so during a dive the goal cannot start and nothing
                // holds the otter at the surface.
                return !isDiving() && super.canUse();
            }
        });
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // A plain RandomStrollGoal rather than the water-avoiding one, so wandering can lead into
        // water.
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DIVING, false);
    }

    @Override
    public void travel(Vec3 travelVector) {
        // rises to float at the surface, sinks while diving
        if (!AquaticMovement.swim(this, travelVector, 0.14f, 0.9, isDiving() ? -0.03 : 0.01)) {
            // Used whenever swim returns false; the dive's sinking argument only affects the swim
            // path.
            super.travel(travelVector);
        }
    }

    @Override
    protected void customServerAiStep() {
        if (!isInWater()) {
            // Leaving water ends any dive at once.
            diveTimer = 0;
        } else if (diveTimer > 0) {
            // On the tick a dive reaches 0 no new roll is made; rolling resumes on the next tick.
            diveTimer--;
        } else if (random.nextInt(200) == 0) {
            // The chance is 1 in 200 per idle tick in water, about 200 ticks on average. The dive
            // then lasts 60 to 119 ticks, since nextInt(60) returns 0 to 59.
            diveTimer = 60 + random.nextInt(60);
        }
        boolean diving = diveTimer > 0;
        // Only a change is written to the synced data.
        if (diving != isDiving()) {
            entityData.set(DIVING, diving);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            backO = back;
            // The target is 1 only when in water and not diving; it closes a fifth of the gap each
            // tick: 0, 0.2, 0.36, 0.488.
            back += ((isInWater() && !isDiving() ? 1.0f : 0.0f) - back) * 0.2f;
        }
    }

    public boolean isDiving() { return entityData.get(DIVING); }

    public float getBack(float partialTick) {
        // Linear blend of backO and back by partialTick.
        return backO + (back - backO) * partialTick;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Any item in the fishes tag, for both breeding and tempting.
        return stack.is(ItemTags.FISHES);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is not used; the baby comes from the registered otter type and may be null.
        return DalmevoEntities.OTTER.create(level);
    }

    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.PARROT_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.PARROT_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.PARROT_DEATH; }

    @Override
    public float getVoicePitch() {
        // Adults at 1.3 and babies at 1.6, each varied by up to ±0.05.
        return (isBaby() ? 1.6f : 1.3f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
