/*
 * Keeps a server-side countdown that is refilled while a non-creative, non-spectator player is
 * near, and publishes whether it is above zero as a synced boolean. Each client reads that flag in
 * aiStep and eases a private float toward 1 or 0. It also keeps last tick's value, so getWatch can
 * blend the two by partial tick for rendering. The rest is ordinary animal setup: attributes, a
 * fixed goal list, spider-eye food, same-type offspring and rabbit sounds at a raised pitch.
 */
package com.dalmevo.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySelector;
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

import org.jetbrains.annotations.Nullable;

/** A meerkat that stands up on its hind legs to watch a nearby player. */
public class MeerkatEntity extends Animal {

    /**
     * Written on the server and carried to clients; the client never works out the watching state
     * itself.
     */
    private static final EntityDataAccessor<Boolean> WATCHING =
            SynchedEntityData.defineId(MeerkatEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-only ticks left to keep watching; 0 means not watching.
     */
    private int watchTimer;
    /**
     * Client-only eased value from 0 to 1; watchO holds the previous tick's value for
     * interpolation.
     */
    private float watch;
    private float watchO;

    public MeerkatEntity(EntityType<? extends MeerkatEntity> type, Level level) {
        super(type, level);
    }

    /**
     * The goal speeds below multiply the 0.3 movement speed, so panicking at 1.6 moves at 0.48.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 12.0);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win, so floating and panic come before breeding, being tempted by food,
        // following a parent and idle wandering or looking.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.6));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // Uses the same isFood test as breeding, so only spider eyes tempt it.
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(WATCHING, false);
    }

    @Override
    protected void customServerAiStep() {
        // Watch while a survival player is within 6 blocks, and for 40 ticks after they leave.
        Player near = level().getNearestPlayer(getX(), getY(), getZ(), 6.0, EntitySelector.NO_CREATIVE_OR_SPECTATOR);
        if (near != null && !near.isCreative() && !near.isSpectator()) {
            // Refilled every tick a player stays in range, so the countdown only starts once the
            // last one leaves.
            watchTimer = 40;
        } else if (watchTimer > 0) {
            watchTimer--;
        }
        boolean watching = watchTimer > 0;
        // Writes the synced value only when it changes.
        if (watching != entityData.get(WATCHING)) entityData.set(WATCHING, watching);
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Client only; the server has no use for the eased value.
        if (level().isClientSide) {
            watchO = watch;
            // Example rising from 0: 0.4, then 0.64, then 0.784; falling from 1: 0.85, then
            // 0.7225. It closes part of the gap each tick without quite reaching the target.
            float target = entityData.get(WATCHING) ? 1.0f : 0.0f;
            // Pops up quickly, drops back down slowly.
            watch += (target - watch) * (target > watch ? 0.4f : 0.15f);
        }
    }

    public float getWatch(float partialTick) {
        // Blends the last two ticks: partialTick 0.5 between 0.4 and 0.64 gives 0.52.
        return Mth.lerp(partialTick, watchO, watch);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.SPIDER_EYE);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is ignored; the baby is a new meerkat from the registered type, or null if
        // creation fails.
        return DalmevoEntities.MEERKAT.create(level);
    }

    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.RABBIT_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.RABBIT_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.RABBIT_DEATH; }

    @Override
    public float getVoicePitch() {
        // Babies start at 1.6 and adults at 1.3, each shifted by up to ±0.075 at random.
        return (isBaby() ? 1.6f : 1.3f) + (random.nextFloat() - 0.5f) * 0.15f;
    }
}
