/*
 * Defines a large, peaceful fish-like Animal that lives only in water. It swaps in smooth swimming
 * move and look controls plus water-bound navigation, so its goals steer it through water the way
 * fish move. travel uses AquaticMovement.swim with a weak thrust and a slightly stronger sink than
 * the walrus. It never drowns, is not pushed by currents, and spawns only in water at least two
 * blocks deep, more than 20 blocks below sea level. Its sounds are pufferfish sounds at a very low
 * pitch, played less often than the vanilla default.
 */
package com.dalmevo.entity;

import com.dalmevo.entity.ai.AquaticMovement;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** A huge, harmless filter-feeding shark of the deep ocean. */
public class WhaleSharkEntity extends Animal {

    public WhaleSharkEntity(EntityType<? extends WhaleSharkEntity> type, Level level) {
        super(type, level);
        // The smooth controls limit how far it turns each tick and scale its speed differently in
        // and out of water, so the large body steers gradually instead of snapping toward each new
        // heading.
        moveControl = new SmoothSwimmingMoveControl(this, 40, 6, 0.02f, 0.06f, true);
        lookControl = new SmoothSwimmingLookControl(this, 6);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 60.0)
                .add(Attributes.MOVEMENT_SPEED, 0.6)
                .add(Attributes.FOLLOW_RANGE, 16.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Water-bound navigation plans paths only through water, so RandomSwimmingGoal and the
        // tempt goal never send it onto land.
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        // No attack goals: it never fights.
        goalSelector.addGoal(0, new BreedGoal(this, 1.0));
        goalSelector.addGoal(1, new FoodTemptGoal(this, 1.1, this::isFood));
        // The 60 is the interval: on average it picks a new swim target about once every 60 ticks.
        goalSelector.addGoal(2, new RandomSwimmingGoal(this, 1.0, 60));
        goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 8.0f));
    }

    @Override
    public boolean canBreatheUnderwater() {
        // Returning true stops its air supply from running down, so it never drowns while
        // underwater.
        return true;
    }

    @Override
    public boolean isPushedByFluid() {
        // Without this, flowing water would shove the shark along, working against its own slow
        // thrust.
        return false;
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader level) {
        // Skips the usual no-liquid test so it can spawn in water.
        return level.isUnobstructed(this);
    }

    @Override
    public void travel(Vec3 travelVector) {
        // A thrust of 0.02 is far below the walrus's 0.25, and sink is -0.005, so an idle shark
        // with no target drifts down a little faster than an idle walrus.
        if (!AquaticMovement.swim(this, travelVector, 0.02f, 0.9, -0.005)) {
            super.travel(travelVector);
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(ItemTags.FISHES);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.WHALE_SHARK.create(level);
    }

    /** Water at and above the block, well below sea level: the deep. */
    public static boolean checkWhaleSharkSpawnRules(EntityType<WhaleSharkEntity> type,
            LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Both the spawn block and the block above it must be water, so it needs at least two
        // blocks of depth. With a sea level of 63 the position must have y < 43, so y = 42 passes
        // and y = 43 fails.
        return level.getFluidState(pos).is(Fluids.WATER)
                && level.getFluidState(pos.above()).is(Fluids.WATER)
                && pos.getY() < level.getSeaLevel() - 20;
    }

    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.PUFFER_FISH_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.PUFFER_FISH_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.PUFFER_FISH_DEATH; }

    @Override
    public float getVoicePitch() {
        // Always low: 0.4 ± 0.05, so between 0.35 and 0.45.
        return 0.4f + (random.nextFloat() - 0.5f) * 0.1f;
    }

    @Override
    public int getAmbientSoundInterval() {
        // Ambient sounds come at most about every 400 ticks, which is five times the vanilla mob
        // default of 80.
        return 400;
    }
}
