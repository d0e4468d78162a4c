/*
 * Builds a turkey that now and then fans its tail in a display tracked by a synced strutting flag.
 * The server starts a strut at random and counts it down in customServerAiStep, writing the flag
 * only when it changes. Clients ease a fan value toward the flag, opening fast and closing slowly,
 * and getFan blends it between ticks for the model.
 */
package com.dalmevo.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** A turkey that now and then fans its tail and struts. */
public class TurkeyEntity extends Animal {

    /**
     * Synced strut flag, defined as false; only customServerAiStep on the server writes it.
     */
    private static final EntityDataAccessor<Boolean> STRUTTING =
            SynchedEntityData.defineId(TurkeyEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-side countdown of strut ticks; the flag is on while it is above 0.
     */
    private int strutTimer;
    /**
     * Client-only eased fan amount between 0 and 1; fanO holds the previous tick's value for
     * interpolation.
     */
    private float fan;
    private float fanO;

    public TurkeyEntity(EntityType<? extends TurkeyEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.22)
                .add(Attributes.FOLLOW_RANGE, 12.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // Passing this::isFood makes tempting use the same foods as breeding.
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(STRUTTING, false);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Uses the standard chicken food tag, the same one the silkie chicken uses.
        return stack.is(ItemTags.CHICKEN_FOOD);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.TURKEY.create(level);
    }

    public boolean isStrutting() {
        return entityData.get(STRUTTING);
    }

    @Override
    protected void customServerAiStep() {
        // Now and then an adult on the ground fans its tail and struts for 3 to 5 seconds.
        if (strutTimer > 0) {
            // A strut in progress always runs out, even if the turkey leaves the ground.
            strutTimer--;
        } else if (!isBaby() && onGround() && random.nextInt(400) == 0) {
            // The strut lasts 60 to 99 ticks: at 20 ticks a second, 3 seconds up to just under 5.
            strutTimer = 60 + random.nextInt(40);
        }
        boolean on = strutTimer > 0;
        // Written only on a change, so an unchanged flag is not resent.
        if (on != isStrutting()) {
            entityData.set(STRUTTING, on);
        }
        super.customServerAiStep();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide) {
            fanO = fan;
            float target = isStrutting() ? 1.0f : 0.0f;
            // From 0 toward 1 the first step is 0.3, and from 1 toward 0 it is 0.1 (to 0.9), so
            // the tail opens quickly and folds slowly.
            fan += (target - fan) * (target > fan ? 0.3f : 0.1f);
        }
    }

    public float getFan(float partialTick) {
        // Blends the last two eased values by the fraction of the current tick, from 0 to 1.
        return fanO + (fan - fanO) * partialTick;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        // Uses the chicken sounds, at a lower pitch than the chicken's own.
        return SoundEvents.CHICKEN_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.CHICKEN_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.CHICKEN_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // Adults land between 0.55 and 0.65 and babies between 0.95 and 1.05.
        return (isBaby() ? 1.0f : 0.6f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
