package com.dalmevo.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * Shared posing helpers that turn a rig root about a point {@code bodyCentreY} away from
 * its pivot.
 */
public final class Poses {

    /**
     * Roll the rig root to {@code angle}, offsetting it by {@code bodyCentreY * sin} sideways and
     * {@code bodyCentreY * (1 - cos)} vertically so it turns about the body centre, plus
     * {@code settle} vertically.
     */
    public static void rollRoot(ModelPart root, float angle, float bodyCentreY, float settle) {
        // These assign x, y and zRot rather than adding to them. pitchRoot also assigns y, so
        // using both on one root keeps the later call's y. With angle π/2 and bodyCentreY 8, x = 8
        // and y = 8 + settle.
        root.zRot = angle;
        root.x = bodyCentreY * Mth.sin(angle);
        root.y = bodyCentreY * (1.0F - Mth.cos(angle)) + settle;
    }

    /**
     * Pitch the rig root to {@code angle}, offsetting {@code y} and {@code z} so it turns about
     * the body centre, plus {@code settle} vertically.
     */
    public static void pitchRoot(ModelPart root, float angle, float bodyCentreY, float settle) {
        root.xRot = angle;
        root.y = bodyCentreY * (1.0F - Mth.cos(angle)) + settle;
        root.z = -bodyCentreY * Mth.sin(angle);
    }

    private Poses() {
    }
}
