/*
 * Defines a heavy animal whose open-mouth state is decided on the server and eased smoothly on
 * clients. customServerAiStep holds gapeTimer at 40 while a qualifying player is close, counts it
 * down afterwards, and writes the synced GAPING flag only when it changes. On the client, aiStep
 * then moves anim toward 1 or 0 each tick, and getAnim blends the last two anim values for each
 * frame. It breeds on melon slices, and its stroll goal, unlike the water-avoiding one, may pick
 * spots in water.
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
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** A hippo that gapes its mouth at a nearby player, as the alligator does. */
public class HippoEntity extends Animal {

    /**
     * Synced flag that tells clients whether to open the mouth; the server is its only writer.
     */
    private static final EntityDataAccessor<Boolean> GAPING =
            SynchedEntityData.defineId(HippoEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-side countdown in ticks: it is 40 while a player is near, then drops by one per tick.
     */
    private int gapeTimer;
    /**
     * Client-side mouth opening, from 0 for shut to 1 for open; animO holds the previous tick's
     * value for interpolation.
     */
    private float anim;
    private float animO;

    public HippoEntity(EntityType<? extends HippoEntity> type, Level level) {
        super(type, level);
    }

    /**
     * 40 health and 0.6 knockback resistance, so knockback is cut to 40 percent; there is no
     * attack damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FOLLOW_RANGE, 14.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.3));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // A plain random stroll with no water avoidance.
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts closed, and the flag has to be defined here before any get or set of GAPING.
        builder.define(GAPING, false);
    }

    @Override
    protected void customServerAiStep() {
        // Gape while a survival player is within 6 blocks, and for 40 ticks after they leave.
        Player near = level().getNearestPlayer(getX(), getY(), getZ(), 6.0, EntitySelector.NO_CREATIVE_OR_SPECTATOR);
        // Babies, and creative or spectator players, never refresh the timer; when no one
        // qualifies, the timer falls by one per tick until it reaches 0.
        if (!isBaby() && near != null && !near.isCreative() && !near.isSpectator()) {
            gapeTimer = 40;
        } else if (gapeTimer > 0) {
            gapeTimer--;
        }
        // For example, once the player steps away the timer goes 40, 39 and so on, and the mouth
        // shuts on the 40th tick after.
        boolean gape = gapeTimer > 0;
        // Setting the flag only on a change keeps the synced data from being marked dirty every
        // tick.
        if (gape != entityData.get(GAPING)) entityData.set(GAPING, gape);
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Only clients animate; the server never touches anim.
        if (level().isClientSide) {
            animO = anim;
            // Opening from shut, anim goes 0.3, 0.51, 0.657 over three ticks. Closing from 1 it
            // drops by 10 percent of the gap each tick, 0.9 then 0.81, so it approaches 0 but
            // never exactly reaches it.
            float target = entityData.get(GAPING) ? 1.0f : 0.0f;
            // Snaps open, sags shut.
            anim += (target - anim) * (target > anim ? 0.3f : 0.1f);
        }
    }

    public float getAnim(float partialTick) {
        // Blends the previous and current tick values by partialTick, from 0 to 1, for smooth
        // motion between frames.
        return Mth.lerp(partialTick, animO, anim);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Melon slices breed it and lure it.
        return stack.is(Items.MELON_SLICE);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // Always a hippo calf, whatever the mate.
        return DalmevoEntities.HIPPO.create(level);
    }

    /**
     * Ravager sounds for ambient, hurt and death.
     */
    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.RAVAGER_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.RAVAGER_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.RAVAGER_DEATH; }

    @Override
    public float getVoicePitch() {
        // Adults get 0.45 to 0.55 and babies 0.85 to 0.95.
        return (isBaby() ? 0.9f : 0.5f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
