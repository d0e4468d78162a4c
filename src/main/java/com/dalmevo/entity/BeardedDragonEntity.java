/*
 * Defines a bearded dragon mob whose puff state is decided on the server and eased on the client.
 * Each server AI step counts a timer down and writes the puffing flag into synced entity data only
 * when it changes. Each client step eases a float toward 0 or 1 from that flag and keeps the last
 * value, and getPuff blends the two for rendering. It also sets attributes, goals, food, offspring
 * and sounds.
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

/** A silent bearded dragon that puffs its beard at a survival player close by. */
public class BeardedDragonEntity extends Animal {

    /**
     * Synced to clients and written only by customServerAiStep; clients read it in aiStep to drive
     * the puff.
     */
    private static final EntityDataAccessor<Boolean> PUFFING =
            SynchedEntityData.defineId(BeardedDragonEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-side count of AI steps left to keep puffing; 0 means off.
     */
    private int puffTimer;
    /**
     * Client-side eased puff amount, moving between 0 and 1.
     */
    private float puff;
    /**
     * The value of puff one tick earlier, for getPuff's blend.
     */
    private float puffO;

    public BeardedDragonEntity(EntityType<? extends BeardedDragonEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FOLLOW_RANGE, 10.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.5));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    /**
     * The flag has to be defined here, starting false, before isPuffing or customServerAiStep can
     * read or set it.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(PUFFING, false);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.SPIDER_EYE);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.BEARDED_DRAGON.create(level);
    }

    public boolean isPuffing() {
        return entityData.get(PUFFING);
    }

    @Override
    protected void customServerAiStep() {
        // Puffs while a survival player is within 4 blocks, and 30 ticks after they leave.
        Player near = level().getNearestPlayer(getX(), getY(), getZ(), 4.0, EntitySelector.NO_CREATIVE_OR_SPECTATOR);
        // Any such player within 4 blocks sets the timer back to 30. Once the player leaves, the
        // timer drops to 29 on the next step and reaches 0, turning puffing off, on the 30th.
        if (near != null && !near.isCreative() && !near.isSpectator()) {
            puffTimer = 30;
        } else if (puffTimer > 0) {
            puffTimer--;
        }
        boolean on = puffTimer > 0;
        if (on != isPuffing()) {
            entityData.set(PUFFING, on);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            // Saved before the step so getPuff can blend from last tick's value.
            puffO = puff;
            float target = isPuffing() ? 1.0f : 0.0f;
            // Moves 30% of the gap per tick when rising and 10% when falling: from 0 toward 1 it
            // reads 0.3, 0.51, 0.657; from 1 toward 0 it reads 0.9, 0.81.
            puff += (target - puff) * (target > puff ? 0.3f : 0.1f);
        }
    }

    /**
     * Linear blend of the last two client ticks; with puffO 0.3, puff 0.51 and partialTick 0.5 it
     * returns 0.405.
     */
    public float getPuff(float partialTick) {
        return puffO + (puff - puffO) * partialTick;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        // Silent: no calls.
        return null;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.TURTLE_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.TURTLE_DEATH;
    }
}
