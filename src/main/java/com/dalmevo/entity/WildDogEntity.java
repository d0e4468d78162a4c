/*
 * Defines a pack-hunting land predator as a plain Animal. Its goals put melee attack above panic,
 * and its target selectors hunt rabbits and chickens on sight and strike back at any attacker.
 * Through setAlertOthers, a hurt dog also sets nearby dogs of the same type on its attacker. Raw
 * meats serve for both breeding and tempting. Wolf sounds play at a raised pitch.
 */
package com.dalmevo.entity;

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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** An African wild dog. Packs hunt rabbits and chickens, and the pack answers when one is hurt. */
public class WildDogEntity extends Animal {

    public WildDogEntity(EntityType<? extends WildDogEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // ATTACK_DAMAGE has to be added here, because createMobAttributes does not include it and
        // MeleeAttackGoal deals its hits through that attribute.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 14.0)
                .add(Attributes.MOVEMENT_SPEED, 0.32)
                .add(Attributes.FOLLOW_RANGE, 24.0)
                .add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // outranks panic, so a dog with prey or an attacker keeps after it
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.3, true));
        goalSelector.addGoal(2, new PanicGoal(this, 1.5));
        goalSelector.addGoal(3, new BreedGoal(this, 1.0));
        goalSelector.addGoal(4, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(5, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // setAlertOthers makes nearby wild dogs take the attacker as their target as well, which
        // is how the pack joins in. It runs at priority 1, so retaliation beats prey.
        targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // Rabbits and chickens share priority 2, and the true means the dog must be able to see
        // the prey to pick it as a target.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Rabbit.class, true));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Chicken.class, true));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only these five raw meats count, and cooked meat does not. The same check drives both
        // breeding and FoodTemptGoal.
        return stack.is(Items.BEEF) || stack.is(Items.PORKCHOP) || stack.is(Items.MUTTON)
                || stack.is(Items.CHICKEN) || stack.is(Items.RABBIT);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // Each new pup is a fresh WILD_DOG, created the same way whichever mate took part.
        return DalmevoEntities.WILD_DOG.create(level);
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.WOLF_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.WOLF_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.WOLF_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // Adults sit around 1.2 and pups around 1.5, each ±0.05, which puts them above the wolf's
        // usual pitch.
        return (isBaby() ? 1.5f : 1.2f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
