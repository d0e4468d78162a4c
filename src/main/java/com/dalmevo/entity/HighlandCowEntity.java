/*
 * Defines a grazing animal that breeds on wheat and gives milk when a player uses an empty bucket
 * on an adult. mobInteract checks the held stack first and passes to the inherited interaction
 * only when the bucket case does not apply. That way wheat feeding and breeding still reach the
 * base Animal handling. Its sounds are those of the vanilla cow.
 */
package com.dalmevo.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** A shaggy highland cow that gives milk for a bucket, as a cow does. */
public class HighlandCowEntity extends Animal {

    public HighlandCowEntity(EntityType<? extends HighlandCowEntity> type, Level level) {
        super(type, level);
    }

    /**
     * 14 health and 0.2 speed, with no attack attribute.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 14.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FOLLOW_RANGE, 12.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // Panic speed 1.8 is the highest speed in this goal list, so a hurt cow runs hard.
        goalSelector.addGoal(1, new PanicGoal(this, 1.8));
        goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        goalSelector.addGoal(3, new FoodTemptGoal(this, 1.1, this::isFood));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        // Looks at players within 6 blocks.
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    /**
     * Runs on both client and server. The bucket branch does the same work on each side, and
     * sidedSuccess yields SUCCESS on the client, which swings the arm, and CONSUME on the server.
     */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Babies give no milk, so a baby given a bucket, like any other item, falls through to
        // super.
        if (stack.is(Items.BUCKET) && !isBaby()) {
            // One bucket from the hand becomes a milk bucket.
            player.playSound(SoundEvents.COW_MILK, 1.0f, 1.0f);
            // createFilledResult takes one bucket from the stack and returns what belongs in the
            // hand. That is the milk bucket if it was the last bucket, and otherwise the remaining
            // empties, with the milk bucket going to the inventory.
            player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.MILK_BUCKET)));
            return InteractionResult.sidedSuccess(level().isClientSide);
        }
        // Other items, such as wheat for feeding and breeding, use the inherited interaction.
        return super.mobInteract(player, hand);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Wheat is its breeding and lure food.
        return stack.is(Items.WHEAT);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // Always a highland cow calf, regardless of the mate.
        return DalmevoEntities.HIGHLAND_COW.create(level);
    }

    /**
     * Plain cow sounds.
     */
    @Nullable @Override protected SoundEvent getAmbientSound() { return SoundEvents.COW_AMBIENT; }
    @Nullable @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.COW_HURT; }
    @Nullable @Override protected SoundEvent getDeathSound() { return SoundEvents.COW_DEATH; }

    @Override
    public float getVoicePitch() {
        // Adults get 0.775 to 0.925 and calves 1.225 to 1.375.
        return (isBaby() ? 1.3f : 0.85f) + (random.nextFloat() - 0.5f) * 0.15f;
    }
}
