/*
 * Makes a small animal that climbs walls and pounces forward at random intervals while walking. On
 * the server, customServerAiStep counts down a random cooldown. When the cooldown runs out while
 * the spider is grounded, dry, adult and moving, it boosts the current horizontal velocity, sets a
 * fixed upward speed and opens a 12-tick pounce window. The window is mirrored into the synced
 * POUNCING flag. Each client eases a local 0..1 pounce value toward that flag in aiStep, and
 * getPounce interpolates it by partial tick for rendering. Wall movement comes from
 * SpiderNavigation paths together with onClimbable.
 */
package com.dalmevo.entity;

import com.dalmevo.entity.ai.SpiderNavigation;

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
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A small spider that climbs walls and, every few seconds while walking, leaps
 * forward in a pounce. The pounce state is synced to the client for animation.
 */
public class JumpingSpiderEntity extends Animal {

    /**
     * Written only by the server in customServerAiStep; clients read it through isPouncing.
     */
    private static final EntityDataAccessor<Boolean> POUNCING =
            SynchedEntityData.defineId(JumpingSpiderEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Together with JUMP_MAX, gives a cooldown of JUMP_MIN + nextInt(120), so 60 to 179 ticks
     * inclusive.
     */
    private static final int JUMP_MIN = 60;
    private static final int JUMP_MAX = 180;

    /** Horizontal speed multiplier and vertical speed of a pounce. */
    private static final double HOP_FORWARD = 3.2;
    /**
     * Replaces the vertical velocity rather than adding to it, so every pounce starts with the
     * same upward speed.
     */
    private static final double HOP_UP = 0.36;

    /**
     * Each spider starts with its own random delay in the same 60 to 179 tick range used on every
     * reset.
     */
    private int jumpCooldown = JUMP_MIN + random.nextInt(JUMP_MAX - JUMP_MIN);
    /**
     * Server-only countdown; POUNCING stays true while it is above zero.
     */
    private int pounceTicks;
    /**
     * Client-side eased value; pounceO holds the previous tick's value for interpolation.
     */
    private float pounce;
    private float pounceO;

    public JumpingSpiderEntity(EntityType<? extends JumpingSpiderEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.30)
                .add(Attributes.FOLLOW_RANGE, 12.0)
                // especially fearless on vertical drops
                .add(Attributes.SAFE_FALL_DISTANCE, 12.0);
    }

    /** Spider-style navigation so it can path up walls. */
    @Override
    protected PathNavigation createNavigation(Level level) {
        return new SpiderNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // panic burst once hurt
        goalSelector.addGoal(1, new PanicGoal(this, 1.6));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new TemptGoal(this, 1.2, this::isFood, false));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.2));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 5.0F));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(POUNCING, false);
    }

    @Override
    public boolean onClimbable() {
        // Any block pressed against sideways counts, not just particular blocks; water turns
        // climbing off.
        return horizontalCollision && !isInWater();
    }

    @Override
    protected void customServerAiStep() {
        // Decremented before a new pounce may set it, so a pounce set to 12 reports true on that
        // tick and the next 11, then false on the 12th.
        if (pounceTicks > 0) {
            pounceTicks--;
        }

        if (jumpCooldown > 0) {
            jumpCooldown--;
        } else if (onGround() && !isInWater() && !isBaby()) {
            Vec3 vel = getDeltaMovement();
            // Squared horizontal speed; 0.0015 is about 0.039 blocks per tick. For example,
            // velocity (0.05, y, 0.02) gives 0.0029, which passes, and becomes (0.16, 0.36,
            // 0.064).
            double moving = vel.x * vel.x + vel.z * vel.z;
            if (moving > 0.0015) {
                setDeltaMovement(vel.x * HOP_FORWARD, HOP_UP, vel.z * HOP_FORWARD);
                pounceTicks = 12;
            }
            // Reset even when too slow to pounce, so a standing spider waits a full new interval
            // before the next try.
            jumpCooldown = JUMP_MIN + random.nextInt(JUMP_MAX - JUMP_MIN);
        }

        boolean now = pounceTicks > 0;
        if (now != entityData.get(POUNCING)) {
            entityData.set(POUNCING, now);
        }

        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // The eased value exists only on clients; the server never updates it.
        if (level().isClientSide) {
            pounceO = pounce;
            float target = isPouncing() ? 1.0F : 0.0F;
            // Rises by half the remaining gap each tick (0, 0.5, 0.75, 0.875) but falls by only
            // 12% (1, 0.88, 0.774), so the pose snaps in and relaxes slowly.
            pounce += (target - pounce) * (target > pounce ? 0.5F : 0.12F);
        }
    }

    public boolean isPouncing() {
        return entityData.get(POUNCING);
    }

    public float getPounce(float partialTick) {
        // Linear blend between last tick and this tick, with partialTick from 0 to 1.
        return pounceO + (pounce - pounceO) * partialTick;
    }

    public boolean isFood(ItemStack stack) {
        return stack.is(Items.SPIDER_EYE);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is ignored; the child is always a new spider from the registered type.
        return DalmevoEntities.JUMPING_SPIDER.create(level);
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.SPIDER_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.SPIDER_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.SPIDER_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // Yields a pitch between 1.7 and 1.9.
        return 1.8F + (random.nextFloat() - 0.5F) * 0.2F;
    }

    @Override
    protected float getSoundVolume() {
        return 0.25F;
    }

    @Override
    public int getAmbientSoundInterval() {
        return 400;
    }
}
