// Stand-in for the host: net.minecraft.world.entity.ai.goal.FollowOwnerGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

// Inert.
public class FollowOwnerGoal extends Goal {
    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
    }

    @Override
    public boolean canUse() {
        // Always false here, so a tame animal never follows its owner, unlike the game's goal.
        return false;
    }
}
