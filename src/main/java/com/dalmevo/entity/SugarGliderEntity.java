/*
 * Builds a sugar glider that cannot fall faster than a fixed glide speed and takes no fall damage.
 * travel caps the downward velocity whenever it is off the ground, then hands the move to the base
 * class. Honeycomb serves as its breeding and tempting food, and it uses the rabbit sounds at a
 * high pitch.
 */
package com.dalmevo.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A sugar glider. It glides down instead of falling and takes no fall damage; SugarGliderModel
 * spreads its membranes while it is off the ground.
 */
public class SugarGliderEntity extends Animal {

    /** Fastest descent while gliding, in blocks per tick. */
    private static final double GLIDE = 0.08;

    public SugarGliderEntity(EntityType<? extends SugarGliderEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // MOVEMENT_SPEED 0.28 is one of the higher base speeds among these animals.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 5.0)
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.FOLLOW_RANGE, 10.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // Panic at 1.5 times speed.
        goalSelector.addGoal(1, new PanicGoal(this, 1.5));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // Passing this::isFood makes tempting use the same food as breeding.
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public void travel(Vec3 travelVector) {
        // Off the ground no move goes down faster than the glide.
        Vec3 motion = getDeltaMovement();
        // Only vertical motion is clamped: a fall at -0.5 becomes -0.08, while -0.05 or any upward
        // motion such as a jump stays as it is.
        if (!onGround() && motion.y < -GLIDE) {
            // Horizontal motion is kept, so it drifts forward while it sinks.
            setDeltaMovement(motion.x, -GLIDE, motion.z);
        }
        // The cap is applied before super.travel, so this tick's movement starts from the capped
        // speed.
        super.travel(travelVector);
    }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Honeycomb is its only food.
        return stack.is(Items.HONEYCOMB);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // Creates a new sugar glider from the registered type; the mate is not used.
        return DalmevoEntities.SUGAR_GLIDER.create(level);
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
        // Adults land between 1.55 and 1.65 and babies between 1.85 and 1.95.
        return (isBaby() ? 1.9f : 1.6f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
