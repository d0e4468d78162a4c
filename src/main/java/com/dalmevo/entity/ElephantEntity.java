/*
 * A large Animal that fights back instead of fleeing and draws nearby elephants into the fight.
 * HurtByTargetGoal with setAlertOthers makes the attacker the target of this elephant and of other
 * elephants near it. MeleeAttackGoal at priority 1 then chases and strikes that target ahead of
 * breeding and wandering. Hay blocks tempt and breed it, and it plays ravager sounds at a low
 * pitch.
 */
package com.dalmevo.entity;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** An elephant that never flees: when one is hurt, the herd comes for the attacker. */
public class ElephantEntity extends Animal {

    public ElephantEntity(EntityType<? extends ElephantEntity> type, Level level) {
        super(type, level);
    }

    /**
     * ATTACK_DAMAGE 10 is what each melee hit deals, knockback resistance 0.9 cuts knockback by
     * 90%, and step height 1 lets it walk up whole-block ledges without jumping.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 60.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FOLLOW_RANGE, 20.0)
                .add(Attributes.ATTACK_DAMAGE, 10.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.9)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void registerGoals() {
        // No PanicGoal: a hurt elephant turns on its attacker instead.
        goalSelector.addGoal(0, new FloatGoal(this));
        // It only runs while there is a target, so in peacetime the lower goals are free; the true
        // flag keeps it chasing a target it can no longer see.
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // It wanders at 0.8 times its base speed, about 0.16, which is slower than it charges.
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 10.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // Targets are only set by being hurt, so it never picks a fight on its own.
        targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Hay blocks are the one item that tempts or breeds it.
        return stack.is(Items.HAY_BLOCK);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        return DalmevoEntities.ELEPHANT.create(level);
    }

    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.RAVAGER_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.RAVAGER_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.RAVAGER_DEATH; }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Each step plays the ravager step at volume 0.4 and pitch 0.5.
        playSound(SoundEvents.RAVAGER_STEP, 0.4f, 0.5f);
    }

    @Override
    public float getVoicePitch() {
        // With a jitter of ±0.05, an adult lands in 0.65 to 0.75 and a baby in 0.95 to 1.05.
        return (isBaby() ? 1.0f : 0.7f) + (random.nextFloat() - 0.5f) * 0.1f;
    }
}
