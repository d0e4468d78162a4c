// Stand-in for the host: net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

// No path finding: the mob heads straight for the target through its move control.
public abstract class PathNavigation {
    protected final Mob mob;
    protected double targetX, targetY, targetZ;
    protected double speedModifier;
    @Nullable private Entity targetEntity;
    private boolean inProgress;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        targetX = x;
        targetY = y;
        targetZ = z;
        this.speedModifier = speedModifier;
        targetEntity = null;
        inProgress = true;
        return true;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
        targetEntity = entity;
        return true;
    }

    public void setSpeedModifier(double speedModifier) {
        this.speedModifier = speedModifier;
    }

    public boolean isDone() {
        return !inProgress;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    // Ends the walk; the mob stops moving sideways.
    public void stop() {
        if (inProgress) {
            mob.setDeltaMovement(0.0, mob.getDeltaMovement().y, 0.0);
        }
        inProgress = false;
        targetEntity = null;
    }

    public void tick() {
        if (!inProgress) {
            return;
        }
        if (targetEntity != null) {
            targetX = targetEntity.getX();
            targetY = targetEntity.getY();
            targetZ = targetEntity.getZ();
        }
        // Within half a block sideways counts as there; height is left to the move control.
        double dx = targetX - mob.getX(), dz = targetZ - mob.getZ();
        if (dx * dx + dz * dz < 0.25) {
            stop();
        } else {
            mob.getMoveControl().setWantedPosition(targetX, targetY, targetZ, speedModifier);
        }
    }
}
