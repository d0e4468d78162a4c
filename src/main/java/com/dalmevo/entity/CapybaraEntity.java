/*
 * An Animal that walks into water freely and, once in water, is held still each server AI step.
 * The constructor clears the water pathfinding malus so paths may lead into water. The stroll goal
 * only starts on land, and customServerAiStep cancels whatever movement any goal asked for while
 * it is in water. Its isFood both tempts it and lets it breed, and a birth makes a new capybara
 * from DalmevoEntities.CAPYBARA.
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
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

import org.jetbrains.annotations.Nullable;

/** A capybara. It sits in water and does nothing; CapybaraModel sits it down there. */
public class CapybaraEntity extends Animal {

    public CapybaraEntity(EntityType<? extends CapybaraEntity> type, Level level) {
        super(type, level);
        // it walks into water as readily as on land
        setPathfindingMalus(PathType.WATER, 0.0f);
    }

    /**
     * Health 16, speed 0.18 and follow range 12 are added on top of the Mob defaults; the low
     * speed makes it the slowest walker of the animals here.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.18)
                .add(Attributes.FOLLOW_RANGE, 12.0);
    }

    @Override
    protected void registerGoals() {
        // When goals compete for the same control, the lower number wins, so floating and panic
        // outrank breeding, tempting and wandering.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.3));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // It is handed the same isFood that breeding uses, so any item that makes it breed also
        // lures it.
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // wanders on land and into water, never out of it
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0) {
            @Override
            public boolean canUse() {
                // isInWater is tested first, so while it floats super.canUse is never called and
                // no wander target is picked.
                return !isInWater() && super.canUse();
            }
        });
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void customServerAiStep() {
        // In water it stays put, whatever a goal asked of the navigation.
        if (isInWater()) {
            getNavigation().stop();
            // and the move control does not take the step already asked for this tick
            getMoveControl().setWantedPosition(getX(), getY(), getZ(), 0.0);
        }
        // The base step still runs after the halt, so nothing else in it is skipped.
        super.customServerAiStep();
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.MELON_SLICE) || stack.is(Items.WHEAT);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is not used; create may return null, which the @Nullable return type allows.
        return DalmevoEntities.CAPYBARA.create(level);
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
    public float getVoicePitch() {
        // The base pitch gets a jitter of up to ±0.05 from nextFloat in [0, 1): an adult lands in
        // 0.75 to 0.85, a baby in 1.15 to 1.25.
        return (isBaby() ? 1.2f : 0.8f) + (random.nextFloat() - 0.5f) * 0.1f;
    }

    @Override
    protected float getSoundVolume() {
        // Half of the usual volume of 1.0, so it is quieter than most mobs.
        return 0.5f;
    }
}
