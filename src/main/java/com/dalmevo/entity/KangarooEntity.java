/*
 * Makes an animal that moves in bounds and fights back when hurt. On the server,
 * customServerAiStep counts a fixed 18-tick cooldown. When the cooldown runs out while the
 * kangaroo is grounded, dry and moving, it multiplies the horizontal velocity and sets an upward
 * speed. The synced AIRBORNE flag simply tracks being off the ground, so falls and ordinary jumps
 * also set it. Clients ease a 0..1 hop value toward that flag, and getHop interpolates it for
 * rendering. Retaliation comes from HurtByTargetGoal, which picks the attacker as target and
 * alerts others, together with MeleeAttackGoal, which chases and strikes that target.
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A kangaroo that moves in regular hops and fights back when hurt, calling
 * other kangaroos to join in. The airborne state is synced to the client for
 * animation.
 */
public class KangarooEntity extends Animal {

    /**
     * Server-side mirror of !onGround(), read on clients via isAirborne.
     */
    private static final EntityDataAccessor<Boolean> AIRBORNE =
            SynchedEntityData.defineId(KangarooEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Ticks between hop checks, counted from each reset.
     */
    private static final int HOP_INTERVAL = 18;
    private static final double HOP_UP = 0.48;
    /**
     * Multiplies the existing horizontal velocity, so faster walking gives longer hops; HOP_UP
     * replaces the vertical speed.
     */
    private static final double HOP_FORWARD = 2.6;

    /**
     * Starts at zero, so the first grounded, moving tick can already hop.
     */
    private int hopCooldown;
    private float hop;
    private float hopO;

    public KangarooEntity(EntityType<? extends KangarooEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.24)
                .add(Attributes.FOLLOW_RANGE, 20.0)
                .add(Attributes.ATTACK_DAMAGE, 5.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.30)
                // those hind legs take the impact of any fall
                .add(Attributes.SAFE_FALL_DISTANCE, 8.0)
                // step over 1-block ledges without having to pause
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // strikes back once it has a target
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true));
        goalSelector.addGoal(2, new PanicGoal(this, 1.6));
        goalSelector.addGoal(3, new BreedGoal(this, 1.0));
        goalSelector.addGoal(4, new TemptGoal(this, 1.1, this::isFood, false));
        goalSelector.addGoal(5, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 10.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        // setAlertOthers makes nearby kangaroos also take the attacker as their target.
        targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(AIRBORNE, false);
    }

    @Override
    protected void customServerAiStep() {
        if (hopCooldown > 0) {
            hopCooldown--;
        } else if (onGround() && !isInWater()) {
            Vec3 vel = getDeltaMovement();
            // Horizontal speed squared; 0.0012 is about 0.035 blocks per tick. Velocity (0.04, y,
            // 0.03) gives 0.0025 and becomes (0.104, 0.48, 0.078).
            if (vel.x * vel.x + vel.z * vel.z > 0.0012) {
                setDeltaMovement(vel.x * HOP_FORWARD, HOP_UP, vel.z * HOP_FORWARD);
                // Marks the velocity change so it is sent to clients.
                hasImpulse = true;
            }
            // Reset after every grounded check, moving or not, so a standing kangaroo re-checks
            // every 18 ticks rather than every tick.
            hopCooldown = HOP_INTERVAL;
        }

        // Any time off the ground counts, whether from a hop, a fall or a vanilla jump.
        boolean up = !onGround();
        if (up != entityData.get(AIRBORNE)) {
            entityData.set(AIRBORNE, up);
        }

        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // The eased value exists only on clients.
        if (level().isClientSide) {
            hopO = hop;
            float target = isAirborne() ? 1.0F : 0.0F;
            // Rises at half the gap per tick and falls at 40% of the gap (1, 0.6, 0.36), so the
            // landing pose returns almost as fast as takeoff.
            hop += (target - hop) * (target > hop ? 0.5F : 0.4F);
        }
    }

    public boolean isAirborne() {
        return entityData.get(AIRBORNE);
    }

    public float getHop(float partialTick) {
        // Linear blend of the last two ticks' values, with partialTick from 0 to 1.
        return hopO + (hop - hopO) * partialTick;
    }

    public boolean isFood(ItemStack stack) {
        return stack.is(Items.WHEAT);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is ignored; the child is always a new kangaroo from the registered type.
        return DalmevoEntities.KANGAROO.create(level);
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.RABBIT_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.RABBIT_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.RABBIT_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // Adults sound between 0.5 and 0.6 and babies between 0.85 and 0.95.
        return (isBaby() ? 0.9F : 0.55F) + (random.nextFloat() - 0.5F) * 0.1F;
    }

    @Override
    protected float getSoundVolume() {
        return 0.7F;
    }

    @Override
    public int getAmbientSoundInterval() {
        return 260;
    }
}
