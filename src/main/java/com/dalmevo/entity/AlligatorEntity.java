/*
 * Server and client halves of a gape behaviour share one synced boolean. customServerAiStep
 * re-arms a countdown whenever a qualifying player is within 5 blocks and publishes whether it is
 * still running. On the client, aiStep eases a float toward 0 or 1 from that flag, and a renderer
 * reads the smoothed value through getAnim. Alongside this the class sets water pathing costs,
 * attributes, goals, breeding food and ravager sounds at a lower, slightly random pitch.
 */
package com.dalmevo.entity;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;

import org.jetbrains.annotations.Nullable;

/**
 * Swamp alligator that moves freely through water and gapes its mouth at
 * nearby players. The gape state is synced to the client for animation.
 */
public class AlligatorEntity extends Animal {

    /**
     * Written only on the server and read on both sides; it must be registered in
     * defineSynchedData before get or set is used.
     */
    private static final EntityDataAccessor<Boolean> GAPING =
            SynchedEntityData.defineId(AlligatorEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-only countdown in ticks; the alligator gapes while it is above zero.
     */
    private int gapingTimer;
    /** Client-side gape animation state. */
    private float anim;
    /**
     * Last tick's anim value, kept so getAnim can blend between ticks.
     */
    private float animO;

    public AlligatorEntity(EntityType<? extends AlligatorEntity> type, Level level) {
        super(type, level);
        // A malus of 0 makes water and water-edge cells cost nothing extra to the pathfinder, so
        // routes cross water as readily as land.
        this.setPathfindingMalus(PathType.WATER, 0.0f);
        this.setPathfindingMalus(PathType.WATER_BORDER, 0.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.22)
                .add(Attributes.FOLLOW_RANGE, 18.0)
                .add(Attributes.ATTACK_DAMAGE, 7.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // At priority 1 the melee goal outranks panic at 2 whenever both can run, so a hurt
        // alligator with a target from HurtByTargetGoal fights rather than flees; the true flag
        // keeps it chasing a target it cannot see.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.1d, true));
        this.goalSelector.addGoal(2, new PanicGoal(this, 1.0d));
        this.goalSelector.addGoal(3, new BreedGoal(this, 1.0d));
        // Uses the same test as isFood, so fish, raw chicken and porkchop both lure it and breed
        // it.
        this.goalSelector.addGoal(4, new TemptGoal(this, 1.1d, this::isFood, false));
        this.goalSelector.addGoal(5, new FollowParentGoal(this, 1.1d));
        this.goalSelector.addGoal(6, new RandomStrollGoal(this, 1.0d));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(GAPING, false);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(ItemTags.FISHES)
                || stack.is(Items.CHICKEN)
                || stack.is(Items.PORKCHOP);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.ALLIGATOR.create(level);
    }

    public boolean isGaping() {
        return this.entityData.get(GAPING);
    }

    @Override
    protected void customServerAiStep() {
        // Gape while a survival-mode player is within 5 blocks, and keep
        // gaping for 40 ticks after they leave. Babies never gape.
        Player target = this.level().getNearestPlayer(this.getX(), this.getY(), this.getZ(), 5.0d,
                EntitySelector.NO_CREATIVE_OR_SPECTATOR);
        if (!this.isBaby() && target != null
                && !target.isCreative() && !target.isSpectator()) {
            // Set back to 40 on every tick a player qualifies; once none does it counts down, so
            // the flag stays true 39 more ticks and clears on the 40th. A baby always takes the
            // else branch, so it only runs down a count it already had.
            this.gapingTimer = 40;
        } else if (this.gapingTimer > 0) {
            this.gapingTimer--;
        }
        boolean gape = this.gapingTimer > 0;
        // Writing only when the value flips keeps the synced data from being set every tick.
        if (gape != this.entityData.get(GAPING)) {
            this.entityData.set(GAPING, gape);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.level().isClientSide) {
            this.animO = this.anim;
            float target = this.entityData.get(GAPING) ? 1.0f : 0.0f;
            // Eases anim by a fraction of the remaining gap each tick, opening faster than
            // closing: from 0 it goes 0.35 then 0.5775, while from 1 it goes 0.9 then 0.81.
            this.anim += (target - this.anim) * (target > this.anim ? 0.35f : 0.1f);
        }
    }

    public float getAnim(float partialTick) {
        // partialTick, from 0 to 1, blends last tick's and this tick's values so frames between
        // ticks move smoothly.
        return Mth.lerp(partialTick, this.animO, this.anim);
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
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.RAVAGER_STEP, 0.25f, 0.6f);
    }

    @Override
    public float getVoicePitch() {
        // Adults sound at 0.6 and babies at 0.9, each shifted by a random amount within ±0.075.
        return (this.isBaby() ? 0.9f : 0.6f) + (this.random.nextFloat() - 0.5f) * 0.15f;
    }

    @Override
    protected float getSoundVolume() {
        return 0.9f;
    }
}
