// Stand-in for the host: net.minecraft.world.entity.ai.goal.RandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

// Inert.
public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
    }

    @Override
    public boolean canUse() {
        // The host's starts at random intervals.
        return false;
    }
}
