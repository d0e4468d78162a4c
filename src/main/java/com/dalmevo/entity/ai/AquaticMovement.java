package com.dalmevo.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

/** In-water travel shared by the swimming species. */
public final class AquaticMovement {

    private AquaticMovement() {}

    /**
     * Moves the mob itself while it is in water and returns true. Returns false otherwise, so the
     * caller falls back to land travel.
     */
    public static boolean swim(Mob mob, Vec3 travelVector, float speedFactor, double drag, double sink) {
        if (!mob.isEffectiveAi() || !mob.isInWater()) {
            return false;
        }
        mob.moveRelative(speedFactor, travelVector);
        mob.move(MoverType.SELF, mob.getDeltaMovement());
        mob.setDeltaMovement(mob.getDeltaMovement().scale(drag));
        // With nothing to chase it drifts slowly down (or up, for a positive sink).
        if (mob.getTarget() == null) {
            mob.setDeltaMovement(mob.getDeltaMovement().add(0.0, sink, 0.0));
        }
        return true;
    }
}
