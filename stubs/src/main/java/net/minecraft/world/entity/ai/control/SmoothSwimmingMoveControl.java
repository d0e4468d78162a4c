// Stand-in for the host: net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingMoveControl extends MoveControl {
    // Turn rates and speed modifiers are not modelled; in water the mob steers in three dimensions.
    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier,
            float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
    }

    @Override
    protected boolean steersVertically() {
        return mob.isInWater();
    }
}
