/*
 * Makes a pet watch the nearest player in range while that player holds food the pet accepts, or a
 * bone once tamed, marking the pet as interested meanwhile. canUse picks the player, start sets
 * the interest flag and a random look budget, tick turns the head and spends that budget, and
 * canContinueToUse ends the goal once the player dies, leaves range, drops the item or the budget
 * runs out; stop then clears the flag and the player.
 */
package com.dalmevo.entity.ai;

import com.dalmevo.entity.PetEntity;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Makes the pet look at a nearby player who is holding food it likes or,
 * once tame, a bone.
 */
public class PetBegGoal extends Goal {

    private final PetEntity pet;
    private final Level level;
    private final float lookDistance;
    private final TargetingConditions targeting;

    @Nullable
    private Player player;

    private int lookTime;

    public PetBegGoal(PetEntity pet, float lookDistance) {
        this.pet = pet;
        this.level = pet.level();
        this.lookDistance = lookDistance;
        // The range set here means canUse only finds players within lookDistance.
        this.targeting = TargetingConditions.forNonCombat().range(lookDistance);
        this.setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        this.player = this.level.getNearestPlayer(this.targeting, this.pet);
        return this.player != null && holdingSomethingInteresting(this.player);
    }

    @Override
    public boolean canContinueToUse() {
        if (this.player == null || !this.player.isAlive()) {
            return false;
        } else if (this.pet.distanceToSqr(this.player) > this.lookDistance * this.lookDistance) {
            return false;
        } else {
            return this.lookTime > 0 && holdingSomethingInteresting(this.player);
        }
    }

    @Override
    public void start() {
        this.pet.setInterested(true);
        // The budget is 40 to 79 ticks before adjustedTickDelay, giving each beg a varied length.
        this.lookTime = adjustedTickDelay(40 + this.pet.getRandom().nextInt(40));
    }

    @Override
    public void stop() {
        this.pet.setInterested(false);
        this.player = null;
    }

    @Override
    public void tick() {
        if (this.player == null) {
            return;
        }
        this.pet.getLookControl().setLookAt(
            this.player.getX(),
            this.player.getEyeY(),
            this.player.getZ(),
            10.0F,
            this.pet.getMaxHeadXRot()
        );
        this.lookTime--;
    }

    private boolean holdingSomethingInteresting(Player player) {
        // Both hands are checked, and an item in either one is enough.
        for (InteractionHand interactionHand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(interactionHand);
            // A bone only counts for a tame pet; food counts either way.
            if (this.pet.isTame() && stack.is(Items.BONE)) {
                return true;
            }
            if (this.pet.isFood(stack)) {
                return true;
            }
        }

        return false;
    }
}
