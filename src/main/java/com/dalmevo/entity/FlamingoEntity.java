/*
 * An Animal with two poses set by the server and smoothed on the client: a tucked leg after it
 * stands still, and a dipped head while it drinks by water. customServerAiStep judges stillness,
 * counts idle ticks up to TUCK_AFTER, and now and then starts a 60-tick drink when it stands
 * facing water. It publishes both states through synced flags. aiStep on the client eases tuck and
 * dip toward those flags, and getTuck and getDip blend the last two values by partial tick for
 * rendering. Kelp tempts and breeds it.
 */
package com.dalmevo.entity;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** A flamingo that tucks up a leg when it stands idle and dips its head to drink by water. */
public class FlamingoEntity extends Animal {

    /**
     * Written on the server in customServerAiStep and read on the client in aiStep.
     */
    private static final EntityDataAccessor<Boolean> TUCKED =
            SynchedEntityData.defineId(FlamingoEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DRINKING =
            SynchedEntityData.defineId(FlamingoEntity.class, EntityDataSerializers.BOOLEAN);
    // Ticks of standing still after which a leg is tucked.
    private static final int TUCK_AFTER = 100;

    /**
     * Server-only count of ticks spent still in a row, capped at TUCK_AFTER.
     */
    private int idleTicks;
    /**
     * Server-only ticks left in the current drink.
     */
    private int drinkTimer;
    /**
     * Client-only pose amounts from 0 to 1; tuckO and dipO hold the previous tick's values for
     * blending.
     */
    private float tuck;
    private float tuckO;
    private float dip;
    private float dipO;

    public FlamingoEntity(EntityType<? extends FlamingoEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 12.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.5));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // Flamingos wade, so the stroll does not avoid water.
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(TUCKED, false);
        builder.define(DRINKING, false);
    }

    @Override
    protected void customServerAiStep() {
        Vec3 vel = getDeltaMovement();
        // It only counts as still when its path is done and its horizontal speed squared is under
        // 1.0E-4, under 0.01 blocks per tick. Vertical motion is left out.
        boolean still = getNavigation().isDone() && vel.x * vel.x + vel.z * vel.z < 1.0E-4;
        // Any movement resets the count to 0, and the cap stops it from growing without end, so a
        // tuck needs 100 still ticks in a row.
        idleTicks = still ? Math.min(idleTicks + 1, TUCK_AFTER) : 0;
        // Now and then, while standing by water, drink for 60 ticks.
        if (drinkTimer > 0) {
            drinkTimer--;
        } else if (still && random.nextInt(80) == 0 && waterInFront()) {
            drinkTimer = 60;
        }
        boolean tucked = idleTicks >= TUCK_AFTER;
        // Each flag is written only when it changes.
        if (tucked != entityData.get(TUCKED)) entityData.set(TUCKED, tucked);
        boolean drinking = drinkTimer > 0;
        if (drinking != entityData.get(DRINKING)) entityData.set(DRINKING, drinking);
        super.customServerAiStep();
    }

    // Water in the block it faces, at its feet or one below.
    private boolean waterInFront() {
        // getDirection gives its horizontal facing, so front is the next block at foot level;
        // checking the block below as well also finds water one level down.
        BlockPos front = blockPosition().relative(getDirection());
        return level().getFluidState(front).is(Fluids.WATER)
                || level().getFluidState(front.below()).is(Fluids.WATER);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            tuckO = tuck;
            dipO = dip;
            // The tuck moves 10% of the gap per tick: from 0 it goes 0.1, 0.19, 0.271.
            tuck += ((entityData.get(TUCKED) ? 1.0f : 0.0f) - tuck) * 0.1f;
            // The dip moves twice as fast, 20% of the gap per tick: from 0 it goes 0.2, 0.36,
            // 0.488.
            dip += ((entityData.get(DRINKING) ? 1.0f : 0.0f) - dip) * 0.2f;
        }
    }

    public float getTuck(float partialTick) {
        // Blends from last tick's value to this tick's: tuckO 0.1, tuck 0.19 and partialTick 0.5
        // give 0.145.
        return Mth.lerp(partialTick, tuckO, tuck);
    }

    public float getDip(float partialTick) {
        return Mth.lerp(partialTick, dipO, dip);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Kelp is the one item that tempts or breeds it.
        return stack.is(Items.KELP);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.FLAMINGO.create(level);
    }

    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.PARROT_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.PARROT_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.PARROT_DEATH; }

    @Override
    public float getVoicePitch() {
        // The jitter here is wider, ±0.075: an adult lands in 0.725 to 0.875 and a baby in 1.125
        // to 1.275.
        return (isBaby() ? 1.2f : 0.8f) + (random.nextFloat() - 0.5f) * 0.15f;
    }
}
