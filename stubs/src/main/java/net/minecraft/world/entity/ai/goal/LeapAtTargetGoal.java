// Stand-in for the host: net.minecraft.world.entity.ai.goal.LeapAtTargetGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

// Inert.
public class LeapAtTargetGoal extends Goal {
    public LeapAtTargetGoal(Mob mob, float yd) {
    }

    @Override
    public boolean canUse() {
        // Always false here, so the mob never leaps at its target as the game's goal does.
        return false;
    }
}
