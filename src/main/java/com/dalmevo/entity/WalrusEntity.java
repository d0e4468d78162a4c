/*
 * Defines a walrus as a plain Animal that walks slowly on land and swims fast in water. The
 * constructor lets the pathfinder route freely through water, and registerGoals sets a passive,
 * breedable herbivore routine. travel hands movement to AquaticMovement.swim while the walrus is
 * in water and falls back to vanilla travel otherwise. Fish-tagged items serve both for breeding
 * and for tempting, and the sounds reuse polar bear sounds at a lower pitch.
 */
package com.dalmevo.entity;

import com.dalmevo.entity.ai.AquaticMovement;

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
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** A walrus that hauls itself slowly over land and swims fast in water. */
public class WalrusEntity extends Animal {

    public WalrusEntity(EntityType<? extends WalrusEntity> type, Level level) {
        super(type, level);
        // A malus of zero makes water and shore tiles cost no more than land, so the pathfinder
        // will plan routes straight through water instead of around it.
        setPathfindingMalus(PathType.WATER, 0.0f);
        setPathfindingMalus(PathType.WATER_BORDER, 0.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The low speed is its haul on land; travel() gives it a strong thrust in water.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.12)
                .add(Attributes.FOLLOW_RANGE, 14.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.3));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // FoodTemptGoal gets isFood as its predicate, so the tempting item and the breeding item
        // always stay the same set.
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public void travel(Vec3 travelVector) {
        // About twice its land pace in water.
        if (!AquaticMovement.swim(this, travelVector, 0.25f, 0.9, -0.004)) {
            // swim returns false when the walrus is out of water or its AI is not running on this
            // side, and only then does vanilla land and gravity movement run.
            super.travel(travelVector);
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(ItemTags.FISHES);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // EntityType.create can return null, which the @Nullable return type passes on to the
        // breeding code.
        return DalmevoEntities.WALRUS.create(level);
    }

    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.POLAR_BEAR_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.POLAR_BEAR_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.POLAR_BEAR_DEATH; }

    @Override
    public float getVoicePitch() {
        // The pitch is centred on 0.6 for adults and 1.1 for babies, with a random spread of
        // ±0.05; for example, nextFloat() = 0.8 gives 0.6 + 0.3 × 0.1 = 0.63 for an adult.
        return (isBaby() ? 1.1f : 0.6f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
