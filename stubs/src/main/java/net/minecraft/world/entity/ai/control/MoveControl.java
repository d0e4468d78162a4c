// Stand-in for the host: net.minecraft.world.entity.ai.control.MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ;
    protected double speedModifier;
    private boolean hasWanted;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        this.speedModifier = speedModifier;
        hasWanted = true;
    }

    // Sets the motion straight toward the wanted position at speedModifier * MOVEMENT_SPEED, once per request.
    public void tick() {
        if (!hasWanted) {
            return;
        }
        hasWanted = false;
        boolean vertical = steersVertically();
        double dx = wantedX - mob.getX();
        double dy = vertical ? wantedY - mob.getY() : 0.0;
        double dz = wantedZ - mob.getZ();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-4) {
            return;
        }
        double step = Math.min(dist, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)) / dist;
        // The real control sets the mob's speed and forward input for travel, and jumps up steps;
        // this one writes the motion itself.
        mob.setDeltaMovement(dx * step, vertical ? dy * step : mob.getDeltaMovement().y, dz * step);
        mob.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f);
        mob.yBodyRot = mob.getYRot();
    }

    protected boolean steersVertically() {
        return false;
    }
}
