/*
 * Defines a small water bird that walks on land, swims through AquaticMovement when in water, and
 * now and then takes a dabbling pose. The server decides dabbling in customServerAiStep using
 * dabbleTimer and writes the synced DABBLING flag only when it changes. Clients ease dabble toward
 * 1 or 0 in aiStep, and getDabble interpolates it for each frame. Zero path costs for water let
 * its pathfinding route through water as freely as over land.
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

/** A mallard: floats and swims, and now and then tips forward to dabble while in water. */
public class MallardEntity extends Animal {

    /**
     * Synced so that clients can pose the bird; only the server writes it.
     */
    private static final EntityDataAccessor<Boolean> DABBLING =
            SynchedEntityData.defineId(MallardEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-side count of dabbling ticks left, where 0 means not dabbling.
     */
    private int dabbleTimer;
    /**
     * Client-side pose amount from 0 to 1; dabbleO keeps the previous tick's value.
     */
    private float dabble;
    private float dabbleO;

    public MallardEntity(EntityType<? extends MallardEntity> type, Level level) {
        super(type, level);
        // A malus of 0 makes water cells cost the same as dry ground to the pathfinder, so strolls
        // and tempt paths can cross ponds.
        setPathfindingMalus(PathType.WATER, 0.0f);
        // The same applies to the edge cells beside water.
        setPathfindingMalus(PathType.WATER_BORDER, 0.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FOLLOW_RANGE, 12.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // A plain RandomStrollGoal, so stroll targets in water are allowed.
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts out not dabbling; it is defined here so the flag exists before any read.
        builder.define(DABBLING, false);
    }

    /**
     * When AquaticMovement.swim returns true it has moved the bird itself, and when it returns
     * false the same input goes to the inherited land movement.
     */
    @Override
    public void travel(Vec3 travelVector) {
        // A positive sink makes it buoyant, so it rises back to the surface and floats there.
        if (!AquaticMovement.swim(this, travelVector, 0.1f, 0.85, 0.01)) {
            super.travel(travelVector);
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Any item in the CHICKEN_FOOD tag breeds it and lures it.
        return stack.is(ItemTags.CHICKEN_FOOD);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // Always a mallard duckling, whatever the mate.
        return DalmevoEntities.MALLARD.create(level);
    }

    public boolean isDabbling() {
        // Reads the synced flag, so it gives the same answer on client and server.
        return entityData.get(DABBLING);
    }

    @Override
    protected void customServerAiStep() {
        // Now and then it dabbles in water for 1.5 to 3 seconds; leaving the water ends it.
        if (!isInWater()) {
            // Clearing the timer here also means a new dabble has to wait for a fresh roll after
            // the bird returns to water.
            dabbleTimer = 0;
        } else if (dabbleTimer > 0) {
            // No new roll is made while a dabble is running.
            dabbleTimer--;
        } else if (random.nextInt(200) == 0) {
            // Reached on the 1 in 200 roll; nextInt(30) gives 0 to 29, so the timer lands at 30 to
            // 59 ticks and the flag turns on in this same call.
            dabbleTimer = 30 + random.nextInt(30);
        }
        boolean on = dabbleTimer > 0;
        // Writing only on a change keeps the synced data from being re-sent every tick.
        if (on != isDabbling()) {
            entityData.set(DABBLING, on);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Only the client animates dabble.
        if (level().isClientSide) {
            dabbleO = dabble;
            float target = isDabbling() ? 1.0f : 0.0f;
            // Moves 30 percent of the gap when tipping forward and 10 percent when rising back:
            // from 0 it reads 0.3 then 0.51, and from 1 it reads 0.9 then 0.81.
            dabble += (target - dabble) * (target > dabble ? 0.3f : 0.1f);
        }
    }

    public float getDabble(float partialTick) {
        // A linear blend of the last two tick values; for example, partialTick 0.5 with dabbleO
        // 0.3 and dabble 0.51 gives 0.405.
        return dabbleO + (dabble - dabbleO) * partialTick;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        // Parrot sounds serve as its voice.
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
        // Adults get 0.75 to 0.85 and ducklings 1.05 to 1.15.
        return (isBaby() ? 1.1f : 0.8f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
