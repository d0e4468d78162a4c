/*
 * A tall, slow Animal that wanders on land but keeps out of water, and flees when hurt. Any item
 * in the LEAVES tag tempts and breeds it, through the one isFood. Its goals run by priority:
 * floating and panic first, then breeding, tempting, following a parent, wandering and looking
 * around. It plays goat sounds at a lowered pitch.
 */
package com.dalmevo.entity;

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

/** A savanna giraffe that browses leaves. It paces: GiraffeModel swings both legs of a side together. */
public class GiraffeEntity extends Animal {

    public GiraffeEntity(EntityType<? extends GiraffeEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Step height 1 lets it walk up whole-block ledges without jumping; follow range 20 sets how
     * far it seeks things such as a tempting player.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FOLLOW_RANGE, 20.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // It flees at 1.5 times its base speed of 0.2, which is 0.3.
        goalSelector.addGoal(1, new PanicGoal(this, 1.5));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // It is handed the same isFood that breeding uses, so every leaf item both lures and
        // breeds it.
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // When it picks a random spot to wander to, it avoids water.
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 10.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // A tag check, so it accepts whatever items the LEAVES tag holds, not a fixed list.
        return stack.is(ItemTags.LEAVES);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // The mate is ignored, and the result may be null.
        return DalmevoEntities.GIRAFFE.create(level);
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.GOAT_AMBIENT;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.GOAT_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.GOAT_DEATH;
    }

    /**
     * With the same ±0.05 jitter, babies land in 0.85 to 0.95.
     */
    @Override
    public float getVoicePitch() {
        // a low bleat: adults 0.55 to 0.65
        return (isBaby() ? 0.9f : 0.6f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
