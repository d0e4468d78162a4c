/*
 * An Animal that honks and stretches its neck while a player who is not in creative or spectator
 * mode is close. The server decides the state and the client animates it. customServerAiStep looks
 * for such a player within 4 blocks, keeps a 40-tick timer full while one is there and counts it
 * down otherwise, then publishes the result through the synced HONKING flag. aiStep on the client
 * eases anim toward that flag, and getAnim blends the last two values for rendering. Chicken food
 * tempts and breeds it, and it plays chicken sounds at a low pitch.
 */
package com.dalmevo.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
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
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** A goose that stretches its neck to honk at a nearby player. */
public class GooseEntity extends Animal {

    /**
     * Written on the server in customServerAiStep and read on the client in aiStep.
     */
    private static final EntityDataAccessor<Boolean> HONKING =
            SynchedEntityData.defineId(GooseEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-only ticks of honking left; it is refilled to 40 each tick a player is near.
     */
    private int honkTimer;
    /**
     * Client-only neck stretch from 0 to 1; animO holds the previous tick's value for blending.
     */
    private float anim;
    private float animO;

    public GooseEntity(EntityType<? extends GooseEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 12.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // A plain stroll, so it may wander into water.
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(HONKING, false);
    }

    @Override
    protected void customServerAiStep() {
        // Honk while a survival player is within 4 blocks, and for 40 ticks after they leave.
        Player near = level().getNearestPlayer(getX(), getY(), getZ(), 4.0, EntitySelector.NO_CREATIVE_OR_SPECTATOR);
        // Babies never start a honk, but a timer that is already running still counts down for
        // them.
        if (!isBaby() && near != null && !near.isCreative() && !near.isSpectator()) {
            // It is refilled every tick the player stays close, so the countdown only begins once
            // they leave: 40 ticks, about two seconds.
            honkTimer = 40;
        } else if (honkTimer > 0) {
            honkTimer--;
        }
        boolean honk = honkTimer > 0;
        // The flag is written only when it changes.
        if (honk != entityData.get(HONKING)) entityData.set(HONKING, honk);
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            animO = anim;
            // The neck rises 30% of the gap per tick and falls 10%: from 0 it goes 0.3, 0.51, and
            // from 1 it goes 0.9, 0.81.
            float target = entityData.get(HONKING) ? 1.0f : 0.0f;
            // Stretches out quickly, settles back slowly.
            anim += (target - anim) * (target > anim ? 0.3f : 0.1f);
        }
    }

    public float getAnim(float partialTick) {
        // Blends from last tick's value to this tick's: animO 0.3, anim 0.51 and partialTick 0.5
        // give 0.405.
        return Mth.lerp(partialTick, animO, anim);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // A tag check, so any item in CHICKEN_FOOD tempts and breeds it.
        return stack.is(ItemTags.CHICKEN_FOOD);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is ignored, and the result may be null.
        return DalmevoEntities.GOOSE.create(level);
    }

    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.CHICKEN_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.CHICKEN_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.CHICKEN_DEATH; }

    /**
     * With a jitter of ±0.05, an adult lands in 0.55 to 0.65 and a baby in 0.95 to 1.05.
     */
    @Override
    public float getVoicePitch() {
        // Low and harsh for a honk.
        return (isBaby() ? 1.0f : 0.6f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
