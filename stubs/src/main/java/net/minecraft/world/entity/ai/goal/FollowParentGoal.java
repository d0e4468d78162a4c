// Stand-in for the host: net.minecraft.world.entity.ai.goal.FollowParentGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

// Inert.
public class FollowParentGoal extends Goal {
    public FollowParentGoal(Animal animal, double speedModifier) {
    }

    @Override
    public boolean canUse() {
        // Always false here, so a baby never follows a parent, unlike the game's goal.
        return false;
    }
}
