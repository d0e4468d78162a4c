/*
 * Builds a red panda whose tree climbing is decided on the server by a ClimbTreeGoal and sent to
 * clients as a synced boolean, which each client eases into a smooth 0 to 1 climb value for the
 * model. Each server tick customServerAiStep first releases any grip left after the goal stopped,
 * then copies the goal's gripping state into the flag before the base step runs. On the client,
 * aiStep moves the eased value toward that flag and getClimb blends it between ticks. onClimbable
 * lets ordinary movement treat logs or leaves beside it as something to climb.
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

/** A red panda that climbs trees to sleep up there. The climb is synced for the model. */
public class RedPandaEntity extends Animal {

    /**
     * Synced climbing flag, defined as false in defineSynchedData; only customServerAiStep on the
     * server writes it, and clients read it through isClimbing.
     */
    private static final EntityDataAccessor<Boolean> CLIMBING =
            SynchedEntityData.defineId(RedPandaEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Kept so customServerAiStep can ask the goal whether it is running or gripping; it is null
     * until registerGoals assigns it, so every use checks for null first.
     */
    private ClimbTreeGoal climbGoal;
    /**
     * Client-only eased climb amount, starting at 0 and moving 15% of the way toward the synced
     * flag each tick, so it stays between 0 and 1.
     */
    private float climb;
    /**
     * Previous tick's climb value, kept so getClimb can blend between two ticks.
     */
    private float climbO;

    public RedPandaEntity(EntityType<? extends RedPandaEntity> type, Level level) {
        super(type, level);
    }

    /**
     * STEP_HEIGHT 1.0 lets it walk up one full block without jumping, and SAFE_FALL_DISTANCE 6.0
     * makes longer drops, such as from a perch, harmless.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.22)
                .add(Attributes.FOLLOW_RANGE, 12.0)
                .add(Attributes.SAFE_FALL_DISTANCE, 6.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // Panic outranks climbing, so a hurt panda flees before it starts or keeps a climb.
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        // a long perch: it sleeps up in the tree
        climbGoal = new ClimbTreeGoal(this, 1.0, 12, 1200, 4, false);
        // Climbing and breeding share priority 2.
        goalSelector.addGoal(2, climbGoal);
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // Passing this::isFood makes tempting use the same foods as breeding.
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CLIMBING, false);
    }

    @Override
    protected void customServerAiStep() {
        // grip left over after the goal stopped: release it
        if (noPhysics && climbGoal != null && !climbGoal.isRunning()) {
            // Runs before the gripping state is read below, so the flag synced this tick already
            // reflects the release.
            climbGoal.forceRelease();
        }
        boolean climbing = climbGoal != null && climbGoal.isGripping();
        // Compared with the synced value so the flag is written only when it changes.
        if (climbing != isClimbing()) {
            entityData.set(CLIMBING, climbing);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // The eased value exists only on clients, where the model reads it.
        if (level().isClientSide) {
            // Saved before the update so getClimb can blend the old and new values.
            climbO = climb;
            // Starting from 0 with the flag on, the value goes 0.15, then 0.2775, and so on,
            // closing 15% of the remaining gap each tick.
            climb += ((isClimbing() ? 1.0f : 0.0f) - climb) * 0.15f;
        }
    }

    /**
     * partialTick is the fraction of the current tick, from 0 to 1; with climbO 0.15, climb 0.2775
     * and partialTick 0.5 this returns 0.21375.
     */
    public float getClimb(float partialTick) {
        return climbO + (climb - climbO) * partialTick;
    }

    /**
     * On a client this is the last value the server sent.
     */
    public boolean isClimbing() { return entityData.get(CLIMBING); }

    // pressed against a log or leaves beside its feet or head, out of water
    @Override
    public boolean onClimbable() {
        // It must be pushing into a block horizontally, and being in water rules out climbing
        // altogether.
        if (isInWater() || !horizontalCollision) {
            return false;
        }
        BlockPos pos = blockPosition();
        // Checks the four horizontal neighbours at foot level and one block higher, so a trunk
        // beside its head still counts when the block beside its feet does not.
        for (Direction side : Direction.Plane.HORIZONTAL) {
            if (isTree(pos.relative(side)) || isTree(pos.above().relative(side))) {
                return true;
            }
        }
        return false;
    }

    private boolean isTree(BlockPos pos) {
        // A block is a tree if it is tagged as a log or as leaves.
        return level().getBlockState(pos).is(BlockTags.LOGS) || level().getBlockState(pos).is(BlockTags.LEAVES);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Bamboo and sweet berries serve for both breeding and tempting.
        return stack.is(Items.BAMBOO) || stack.is(Items.SWEET_BERRIES);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // Creates a new red panda from the registered type; the mate is not used.
        return DalmevoEntities.RED_PANDA.create(level);
    }

    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.PANDA_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.PANDA_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.PANDA_DEATH; }

    /**
     * Adults land between 1.325 and 1.475 and babies between 1.625 and 1.775, since the random
     * term ranges from -0.075 to 0.075.
     */
    @Override
    public float getVoicePitch() {
        // much higher than the giant panda
        return (isBaby() ? 1.7f : 1.4f) + (random.nextFloat() - 0.5f) * 0.15f;
    }
}
