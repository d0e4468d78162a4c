/*
 * Defines a beaver mob that moves through water as readily as on land. The constructor zeroes the
 * pathfinding cost of water and its border. travel hands each movement step to
 * AquaticMovement.swim and falls back to ordinary travel when that returns false, and a plain
 * random stroll lets it wander without avoiding water. The rest sets attributes, goals, sapling
 * food, offspring and rabbit sounds.
 */
package com.dalmevo.entity;

import com.dalmevo.entity.ai.AquaticMovement;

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

/** A beaver that swims through rivers; BeaverModel slaps its tail on the water. */
public class BeaverEntity extends Animal {

    public BeaverEntity(EntityType<? extends BeaverEntity> type, Level level) {
        super(type, level);
        // With a malus of 0, paths through water and along its edge cost no more than dry ground.
        setPathfindingMalus(PathType.WATER, 0.0f);
        setPathfindingMalus(PathType.WATER_BORDER, 0.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.18)
                .add(Attributes.FOLLOW_RANGE, 12.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // A plain RandomStrollGoal, so unlike the water-avoiding stroll used by the other animals
        // here, its wander targets are not steered away from water.
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public void travel(Vec3 travelVector) {
        // Swims at the surface in water, walks on land.
        if (!AquaticMovement.swim(this, travelVector, 0.1f, 0.9, 0.0)) {
            super.travel(travelVector);
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Any item in the vanilla saplings tag counts as food.
        return stack.is(ItemTags.SAPLINGS);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.BEAVER.create(level);
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.RABBIT_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.RABBIT_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.RABBIT_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // Babies sit at 1.0 and adults at 0.7, each jittered by up to ±0.05, so an adult ranges
        // from 0.65 to 0.75.
        return (isBaby() ? 1.0f : 0.7f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
