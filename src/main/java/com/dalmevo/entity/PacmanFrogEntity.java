/*
 * Moves by timed launches instead of walking. Each server tick, once the cooldown is spent and a
 * navigation path is still active, it sets a jump velocity along its current yaw and restarts the
 * cooldown. travel removes walking input, and clears horizontal sliding whenever it sits on dry
 * ground. A synced flag records whether it is off the ground, and clients ease a float toward it,
 * blended by getHop for rendering.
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** A pacman frog, mostly mouth. It never walks: it only moves by hops along its heading. */
public class PacmanFrogEntity extends Animal {

    /**
     * Written on the server from onGround and read by clients for the hop pose.
     */
    private static final EntityDataAccessor<Boolean> AIRBORNE =
            SynchedEntityData.defineId(PacmanFrogEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * With the cooldown set to 14 and a launch needing it at 0, hops come at most every 15 ticks.
     */
    private static final int HOP_INTERVAL = 14;
    /**
     * Vertical launch speed per hop; HOP_FORWARD is the horizontal speed along the heading.
     */
    private static final double HOP_UP = 0.38;
    private static final double HOP_FORWARD = 0.28;

    /**
     * Server-only; counts down one per tick, in the air as well.
     */
    private int hopCooldown;
    /**
     * Client-only eased value with hopO as the previous tick.
     */
    private float hop;
    private float hopO;

    public PacmanFrogEntity(EntityType<? extends PacmanFrogEntity> type, Level level) {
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
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(AIRBORNE, false);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Slime balls only, for breeding and tempting.
        return stack.is(Items.SLIME_BALL);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is not used; the baby comes from the registered frog type and may be null.
        return DalmevoEntities.PACMAN_FROG.create(level);
    }

    public boolean isAirborne() {
        return entityData.get(AIRBORNE);
    }

    @Override
    protected void customServerAiStep() {
        if (hopCooldown > 0) {
            hopCooldown--;
        } else if (onGround() && !isInWater() && !getNavigation().isDone()) {
            // While it has somewhere to go it hops along its heading.
            float yaw = getYRot() * Mth.DEG_TO_RAD;
            // Yaw 0 gives (0, 0.38, 0.28), a hop toward +Z; yaw 90 gives about (-0.28, 0.38, 0),
            // toward -X.
            setDeltaMovement(-Mth.sin(yaw) * HOP_FORWARD, HOP_UP, Mth.cos(yaw) * HOP_FORWARD);
            // Flags the velocity change so it is sent to clients.
            hasImpulse = true;
            // Set only after a hop, so while it is grounded with no path the cooldown stays at 0
            // and it hops as soon as a path appears.
            hopCooldown = HOP_INTERVAL;
        }
        // Uses onGround, so anything that leaves it off the ground, not only a hop, sets the flag.
        boolean up = !onGround();
        if (up != isAirborne()) {
            entityData.set(AIRBORNE, up);
        }
        super.customServerAiStep();
    }

    @Override
    public void travel(Vec3 travelVector) {
        // In water or in the air the normal travel runs untouched.
        if (onGround() && !isInWater()) {
            // It never walks: no walking input on the ground, and no sliding once a hop lands.
            if (getDeltaMovement().y <= 0.0) {
                // The hop is set earlier in this same tick while it still reads as grounded, and
                // its upward 0.38 skips this reset, so the forward push survives. Once it lands
                // with vertical speed at or below 0, horizontal speed is cleared.
                setDeltaMovement(0.0, getDeltaMovement().y, 0.0);
            }
            // With no walking input, the goals' movement orders cannot push it along the ground;
            // only hops move it.
            travelVector = Vec3.ZERO;
        }
        super.travel(travelVector);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            hopO = hop;
            float target = isAirborne() ? 1.0f : 0.0f;
            // Rises by half the gap and falls by 0.4 of it: 0, 0.5, 0.75 on take-off, and 1, 0.6,
            // 0.36 after landing.
            hop += (target - hop) * (target > hop ? 0.5f : 0.4f);
        }
    }

    public float getHop(float partialTick) {
        // Linear blend of the previous and current eased values by partialTick.
        return hopO + (hop - hopO) * partialTick;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.FROG_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.FROG_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.FROG_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // Adults at 0.8 and babies at 1.2, each varied by up to ±0.05.
        return (isBaby() ? 1.2f : 0.8f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
