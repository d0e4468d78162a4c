/*
 * An Animal that starts a short dance at random on the server and eases into and out of a dancing
 * pose on the client. customServerAiStep counts a dance timer and publishes whether it runs
 * through the synced DANCING flag. aiStep on the client moves a 0-to-1 value toward that flag each
 * tick, and getDance blends its last two values for rendering. defineSynchedData registers
 * DANCING, and isDancing reads it. Chicken tempts and breeds it, and it plays fox sounds.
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

/** A ferret that now and then does its war dance: it arches and bounces. */
public class FerretEntity extends Animal {

    /**
     * The server writes it and the client reads it, so the pose follows the server's timer.
     */
    private static final EntityDataAccessor<Boolean> DANCING =
            SynchedEntityData.defineId(FerretEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-only count of dance ticks left; zero means not dancing.
     */
    private int danceTimer;
    /**
     * Client-only pose amount from 0, not dancing, to 1, full dance.
     */
    private float dance;
    /**
     * The previous tick's pose amount, kept for blending between ticks.
     */
    private float danceO;

    public FerretEntity(EntityType<? extends FerretEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 12.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.6));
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
        // Every ferret starts out not dancing.
        builder.define(DANCING, false);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.CHICKEN);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.FERRET.create(level);
    }

    public boolean isDancing() {
        return entityData.get(DANCING);
    }

    @Override
    protected void customServerAiStep() {
        // Now and then a ferret on the ground dances for 2 to 3.5 seconds.
        if (danceTimer > 0) {
            danceTimer--;
        } else if (onGround() && random.nextInt(600) == 0) {
            // 40 plus 0 to 29 gives 40 to 69 ticks; a start has a 1 in 600 chance on each tick it
            // is on the ground and not dancing.
            danceTimer = 40 + random.nextInt(30);
        }
        boolean on = danceTimer > 0;
        // Only a change is written to the synced data.
        if (on != isDancing()) {
            entityData.set(DANCING, on);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            danceO = dance;
            float target = isDancing() ? 1.0f : 0.0f;
            // It moves 30% of the gap per tick when rising and 10% when falling: from 0 it goes
            // 0.3, 0.51, 0.657, while from 1 it goes 0.9, 0.81.
            dance += (target - dance) * (target > dance ? 0.3f : 0.1f);
        }
    }

    public float getDance(float partialTick) {
        // partialTick runs from 0 to 1 between ticks: with danceO 0.3, dance 0.51 and partialTick
        // 0.5 the result is 0.405.
        return danceO + (dance - danceO) * partialTick;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.FOX_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.FOX_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.FOX_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // With a jitter of ±0.05, an adult lands in 1.25 to 1.35 and a baby in 1.55 to 1.65.
        return (isBaby() ? 1.6f : 1.3f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
