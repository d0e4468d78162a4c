// Stand-in for the host: net.minecraft.world.entity.PathfinderMob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public boolean isPanicking() {
        return goalSelector.getRunningGoals().anyMatch(goal -> goal.getGoal() instanceof PanicGoal);
    }
}
