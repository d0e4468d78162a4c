package com.dalmevo.entity;

import com.dalmevo.entity.ai.PetBegGoal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Shared behaviour for every dog breed: tamed with a bone, fed any meat,
 * begs for food and fights back when hurt.
 */
public abstract class DogEntity extends PetEntity {

    protected DogEntity(EntityType<? extends DogEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Passes straight through to createPetAttributes; no attribute here is dog-specific.
     */
    public static AttributeSupplier.Builder createDogAttributes(double health, double speed, double damage) {
        return createPetAttributes(health, speed, damage);
    }

    // --- species wiring -------------------------------------------------------

    @Override protected boolean isTamingItem(ItemStack stack) { return stack.is(Items.BONE); }
    // Any meat, even rotten flesh.
    @Override protected TagKey<Item> foodTag() { return ItemTags.MEAT; }

    @Override
    protected void addSpeciesGoals() {
        goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2D, true));
        // Below breeding (7), so a pet in love still mates while its owner holds food.
        goalSelector.addGoal(8, new PetBegGoal(this, 8.0F));
    }

    /** A dog never starts a fight; it only answers whoever hurt it. */
    @Override
    protected void addTargetGoals() {
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
    }

    // --- sound ----------------------------------------------------------------

    /**
     * Growls while it has a target. Otherwise pants one time in three, or whines instead if it is
     * tame and below half health.
     */
    @Nullable @Override protected SoundEvent getAmbientSound() {
        if (getTarget() != null) return SoundEvents.WOLF_GROWL;
        if (this.random.nextInt(3) != 0) return SoundEvents.WOLF_AMBIENT;
        return isTame() && getHealth() < getMaxHealth() / 2 ? SoundEvents.WOLF_WHINE : SoundEvents.WOLF_PANT;
    }

    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.WOLF_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.WOLF_DEATH; }
}
