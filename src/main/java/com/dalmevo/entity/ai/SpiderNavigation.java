package com.dalmevo.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.level.Level;

/**
 * A {@link WallClimberNavigation} that skips ticking once its path is done,
 * unless the mob is pressed against something horizontally.
 */
public class SpiderNavigation extends WallClimberNavigation {

    public SpiderNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    public void tick() {
        // With a finished path, the navigation only ticks while pressed against something, so wall
        // climbing can still proceed.
        if (this.isDone() && !this.mob.horizontalCollision) {
            return;
        }
        super.tick();
    }
}
