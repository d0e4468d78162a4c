/*
 * Tracks on the server how long a non-creative, non-spectator player has been gone, and syncs a
 * playing-dead flag while that countdown is above zero. While the flag is on, each server tick
 * cancels the path, pins the move target to its own position and clears horizontal velocity. Goals
 * that keep running therefore cannot move it, while vertical motion still applies. Clients ease a
 * float toward the flag for rendering, and getPlayDead blends the last two ticks. Ambient sound
 * also reads the flag.
 */
package com.dalmevo.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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

/** An opossum that plays dead while a player is close, and gets up once they leave. */
public class OpossumEntity extends Animal {

    /**
     * Written on the server and read on both sides through isPlayingDead.
     */
    private static final EntityDataAccessor<Boolean> PLAYING_DEAD =
            SynchedEntityData.defineId(OpossumEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-only countdown; above zero means playing dead.
     */
    private int deadTimer;
    /**
     * Client-only eased value from 0 to 1, with deadO as the previous tick.
     */
    private float dead;
    private float deadO;

    public OpossumEntity(EntityType<? extends OpossumEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.22)
                .add(Attributes.FOLLOW_RANGE, 10.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(PLAYING_DEAD, false);
    }

    @Override
    protected void customServerAiStep() {
        // A survival player within 4 blocks keeps the timer full; it lies still 60 ticks more.
        Player near = level().getNearestPlayer(getX(), getY(), getZ(), 4.0, EntitySelector.NO_CREATIVE_OR_SPECTATOR);
        if (near != null && !near.isCreative() && !near.isSpectator()) {
            // A player in range holds it at 60, so it counts down only after the last one leaves,
            // and the flag clears 60 ticks later.
            deadTimer = 60;
        } else if (deadTimer > 0) {
            deadTimer--;
        }
        boolean playing = deadTimer > 0;
        // Writes the synced flag only on a change.
        if (playing != isPlayingDead()) {
            entityData.set(PLAYING_DEAD, playing);
        }
        // Repeated every tick the flag is on, so any path a goal sets up is cancelled again before
        // it can move the body.
        if (playing) {
            // whatever the goals asked, it does not move
            getNavigation().stop();
            // the move control would still take this tick's step: want its own spot instead
            getMoveControl().setWantedPosition(getX(), getY(), getZ(), 0.0);
            // Vertical speed is kept, so it still falls or settles if it was in the air.
            setDeltaMovement(0.0, getDeltaMovement().y, 0.0);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            deadO = dead;
            // Eases by 0.3 of the gap each tick in both directions: 0, 0.3, 0.51, 0.657 when lying
            // down, and the same curve back up.
            dead += ((isPlayingDead() ? 1.0f : 0.0f) - dead) * 0.3f;
        }
    }

    /**
     * Reads the synced value, so server and client agree once the value has been sent.
     */
    public boolean isPlayingDead() { return entityData.get(PLAYING_DEAD); }

    public float getPlayDead(float partialTick) {
        // Linear blend of the last two eased values: partialTick 0 gives deadO and 1 gives dead.
        return deadO + (dead - deadO) * partialTick;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Apples only; FoodTemptGoal gets the same test, so apples both tempt and breed it.
        return stack.is(Items.APPLE);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is not used; the baby comes from the registered opossum type and may be null.
        return DalmevoEntities.OPOSSUM.create(level);
    }

    // silent while playing dead
    @Nullable @Override protected SoundEvent getAmbientSound() { return isPlayingDead() ? null : SoundEvents.CAT_STRAY_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.CAT_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.CAT_DEATH; }

    @Override
    public float getVoicePitch() {
        // Adults at 0.8 and babies at 1.1, each varied by up to ±0.05.
        return (isBaby() ? 1.1f : 0.8f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
