package com.dalmevo.entity;

import com.dalmevo.entity.ai.PetBegGoal;
import com.dalmevo.entity.ai.PetSitOnBlockGoal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Shared behaviour for every cat-type pet: fed and tamed with cat food,
 * shy of untamed strangers, and a hunter of small prey.
 */
public abstract class CatEntity extends PetEntity {

    /** Distance within which an untamed cat avoids players. */
    private static final float SHY_DISTANCE = 16.0F;

    protected CatEntity(EntityType<? extends CatEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Passes straight through to createPetAttributes; no attribute here is cat-specific.
     */
    public static AttributeSupplier.Builder createCatAttributes(double health, double speed, double damage) {
        return createPetAttributes(health, speed, damage);
    }

    // --- species wiring -------------------------------------------------------

    @Override protected boolean isTamingItem(ItemStack stack) { return stack.is(ItemTags.CAT_FOOD); }
    /**
     * Uses the same tag isTamingItem checks, so change both together to keep taming and food items
     * in step.
     */
    @Override protected TagKey<Item> foodTag() { return ItemTags.CAT_FOOD; }
    @Override protected double followSpeed() { return 1.0D; }

    /**
     * Lower numbers win in the goal selector. Fleeing at 2 therefore outranks leaping, melee and
     * sitting. The 1.2 and 1.5 values are walk and sprint speed modifiers while fleeing. Tamed
     * cats never flee. An untamed cat stops fleeing from a player holding food in either hand, so
     * it can be approached and tamed.
     */
    @Override
    protected void addSpeciesGoals() {
        // Skittish around people while still untamed, unless they are offering food.
        goalSelector.addGoal(2, new AvoidEntityGoal<>(this, Player.class, SHY_DISTANCE, 1.2D, 1.5D,
            living -> !isTame() && !offeredFoodBy(living)));
        goalSelector.addGoal(3, new LeapAtTargetGoal(this, 0.3F));
        goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.2D, true));
        goalSelector.addGoal(5, new PetSitOnBlockGoal(this, 1.0D));
        goalSelector.addGoal(8, new PetBegGoal(this, 8.0F));
    }

    /**
     * These goals only run while the cat is untamed. The false value means the prey need not be in
     * sight, and the null filter accepts any rabbit or chicken. Rabbits are preferred over
     * chickens.
     */
    @Override
    protected void addTargetGoals() {
        // Untamed cats hunt small prey.
        targetSelector.addGoal(1, new NonTameRandomTargetGoal<>(
            this, Rabbit.class, false, null));
        targetSelector.addGoal(2, new NonTameRandomTargetGoal<>(
            this, Chicken.class, false, null));
    }

    /** True when the approaching player is holding food - that's an offer, not a threat. */
    private boolean offeredFoodBy(LivingEntity living) {
        // Only players can make an offer; every other entity gets false.
        if (living instanceof Player player) {
            return isFood(player.getMainHandItem()) || isFood(player.getOffhandItem());
        }
        return false;
    }

    // --- feline quirks --------------------------------------------------------

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        // Cats land on their feet - take a fair bit off any fall.
        return super.causeFallDamage(distance - 3.0F, multiplier, source);
    }

    /**
     * Strays always use the stray sound. Tamed cats purr one time in four and use the normal meow
     * otherwise.
     */
    @Nullable @Override protected SoundEvent getAmbientSound() {
        if (!isTame()) return SoundEvents.CAT_STRAY_AMBIENT;
        return this.random.nextInt(4) == 0 ? SoundEvents.CAT_PURR : SoundEvents.CAT_AMBIENT;
    }

    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.CAT_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.CAT_DEATH; }
    /**
     * Three times the default 80-tick gap, about 12 seconds at 20 ticks per second.
     */
    @Override public int getAmbientSoundInterval() { return 240; }
}
