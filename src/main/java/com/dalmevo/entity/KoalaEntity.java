/*
 * Makes a slow, leaf-eating animal that climbs trees. Tree climbing is run by a ClimbTreeGoal kept
 * in a field. Each server tick, customServerAiStep first releases that goal's grip if noPhysics is
 * still set while the goal is no longer running. It then copies the goal's isGripping into the
 * synced CLIMBING flag. Clients ease a 0..1 climb value toward that flag, and getClimb
 * interpolates it for rendering. Separately, onClimbable lets vanilla climbing movement work only
 * when the koala is pressed sideways against something with a log or leaves beside it.
 */
package com.dalmevo.entity;

import com.dalmevo.entity.ai.ClimbTreeGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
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
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * A slow koala that eats leaves and climbs tree trunks. The climbing state is
 * synced to the client for animation.
 */
public class KoalaEntity extends Animal {

    /**
     * Server mirror of climbGoal.isGripping(), read on clients via isClimbing.
     */
    private static final EntityDataAccessor<Boolean> CLIMBING =
            SynchedEntityData.defineId(KoalaEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Set in registerGoals; the null checks below guard ticks where it is not yet assigned.
     */
    private ClimbTreeGoal climbGoal;

    /**
     * Client-side eased value; climbO keeps the previous tick's value for interpolation.
     */
    private float climb;
    private float climbO;

    public KoalaEntity(EntityType<? extends KoalaEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 12.0)
                // an idle marsupial — when it does move, it ambles
                .add(Attributes.MOVEMENT_SPEED, 0.15)
                .add(Attributes.FOLLOW_RANGE, 10.0)
                .add(Attributes.SAFE_FALL_DISTANCE, 6.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.0));
        // climbing a tree to rest shares priority with breeding
        climbGoal = new ClimbTreeGoal(this, 1.0, 12, 600, 3, false);
        goalSelector.addGoal(2, climbGoal);
        // Same priority as climbing; with equal priority neither can interrupt the other once it
        // is running.
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new TemptGoal(this, 1.1, this::isFood, false));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // a trudge across the ground between rests
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CLIMBING, false);
    }

    @Override
    protected void customServerAiStep() {
        // noPhysics still set while the climb goal is no longer running — release the grip
        if (noPhysics && climbGoal != null && !climbGoal.isRunning()) {
            climbGoal.forceRelease();
        }

        // Reflects whether the goal is holding on, not whether onClimbable is true.
        boolean climbing = climbGoal != null && climbGoal.isGripping();
        if (climbing != entityData.get(CLIMBING)) {
            entityData.set(CLIMBING, climbing);
        }

        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Only clients keep the eased value.
        if (level().isClientSide) {
            climbO = climb;
            // Moves 15% of the gap each tick in both directions, e.g. 0, 0.15, 0.278, 0.386 when
            // starting to climb.
            climb += ((isClimbing() ? 1.0F : 0.0F) - climb) * 0.15F;
        }
    }

    public float getClimb(float partialTick) {
        return climbO + (climb - climbO) * partialTick;
    }

    /**
     * Trees are climbable: whenever the koala is pressed up against a log or a
     * leaf block, at its feet or one block above, it can climb.
     */
    @Override
    public boolean onClimbable() {
        // Without sideways contact there is nothing to climb, so the block lookups are skipped.
        if (isInWater() || !horizontalCollision) {
            return false;
        }

        // blockPosition is the block at the koala's feet; each of the four horizontal neighbours
        // is tested at feet and head height.
        BlockPos pos = blockPosition();
        for (Direction side : Direction.Plane.HORIZONTAL) {
            // the face must border a log or leaves
            if (isTreeSide(pos, side) || isTreeSide(pos.above(), side)) {
                return true;
            }
        }
        return false;
    }

    private boolean isTreeSide(BlockPos pos, Direction side) {
        BlockPos at = pos.relative(side);
        // Either the log or the leaves tag is enough.
        return level().getBlockState(at).is(BlockTags.LOGS)
                || level().getBlockState(at).is(BlockTags.LEAVES);
    }

    public boolean isClimbing() {
        return entityData.get(CLIMBING);
    }

    public boolean isFood(ItemStack stack) {
        // Any item in the leaves tag works for tempting and breeding.
        return stack.is(ItemTags.LEAVES);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is ignored; the child is always a new koala from the registered type.
        return DalmevoEntities.KOALA.create(level);
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.PANDA_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.PANDA_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.PANDA_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Same quiet, low step regardless of which block is walked on.
        playSound(SoundEvents.PANDA_STEP, 0.25F, 0.7F);
    }

    @Override
    public float getVoicePitch() {
        // Adults sound between 0.625 and 0.775 and babies between 1.125 and 1.275.
        return (isBaby() ? 1.2F : 0.7F) + (random.nextFloat() - 0.5F) * 0.15F;
    }

    @Override
    protected float getSoundVolume() {
        return 0.6F;
    }
}
