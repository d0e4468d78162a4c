/*
 * Builds a rhino that raises a synced "threatening" flag while an adult has a survival player
 * within 6 blocks. The flag stays on for a short hold after the player leaves. The server keeps a
 * countdown in customServerAiStep and writes the flag only when it changes. Clients ease a threat
 * value toward the flag, rising fast and falling slowly, and getThreat blends it between ticks for
 * the model. None of its goals attacks, so the threat only changes how it looks.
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

/** A rhino that lifts its head to threaten a survival player close by. */
public class RhinoEntity extends Animal {

    /**
     * Synced threat flag, defined as false; only customServerAiStep on the server writes it.
     */
    private static final EntityDataAccessor<Boolean> THREATENING =
            SynchedEntityData.defineId(RhinoEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-side countdown of ticks left in the threat; the flag is on while it is above 0.
     */
    private int threatTimer;
    /**
     * Client-only eased threat amount between 0 and 1; threatO holds the previous tick's value for
     * interpolation.
     */
    private float threat;
    private float threatO;

    public RhinoEntity(EntityType<? extends RhinoEntity> type, Level level) {
        super(type, level);
    }

    /**
     * KNOCKBACK_RESISTANCE 0.8 cancels most knockback from hits.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.22)
                .add(Attributes.FOLLOW_RANGE, 16.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.3));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // Passing this::isFood makes tempting use the same food as breeding.
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 10.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(THREATENING, false);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.WHEAT);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.RHINO.create(level);
    }

    public boolean isThreatening() {
        return entityData.get(THREATENING);
    }

    @Override
    protected void customServerAiStep() {
        // Adults threaten while a survival player is within 6 blocks, and stop 40 ticks after
        // they leave.
        Player near = level().getNearestPlayer(getX(), getY(), getZ(), 6.0, EntitySelector.NO_CREATIVE_OR_SPECTATOR);
        // near is null when no matching player is within 6 blocks; babies never start the timer,
        // but a timer already running still counts down.
        if (!isBaby() && near != null && !near.isCreative() && !near.isSpectator()) {
            // Reset every tick a player is near, so the countdown only begins once they are gone:
            // the flag stays on for 39 more ticks and turns off on the 40th tick without a player.
            threatTimer = 40;
        } else if (threatTimer > 0) {
            threatTimer--;
        }
        boolean on = threatTimer > 0;
        // Written only on a change, so an unchanged flag is not resent.
        if (on != isThreatening()) {
            entityData.set(THREATENING, on);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            threatO = threat;
            float target = isThreatening() ? 1.0f : 0.0f;
            // The rate depends on direction: from 0 toward 1 the first step is 0.3, but from 1
            // toward 0 it is 0.1 (to 0.9), so the head lifts quickly and lowers slowly.
            threat += (target - threat) * (target > threat ? 0.3f : 0.1f);
        }
    }

    public float getThreat(float partialTick) {
        // Blends the last two eased values by the fraction of the current tick, from 0 to 1.
        return threatO + (threat - threatO) * partialTick;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.RAVAGER_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.RAVAGER_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.RAVAGER_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // Adults land between 0.75 and 0.85 and babies between 1.05 and 1.15.
        return (isBaby() ? 1.1f : 0.8f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
