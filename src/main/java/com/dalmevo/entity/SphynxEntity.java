/*
 * Sets a cat species' numbers: createCatAttributes gets 8, 0.32 and 2, the lowest health among the
 * cats here, and breedPitch returns 1.25, their highest pitch.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The sphynx cat — a small, quick, hairless cat.
 */
public class SphynxEntity extends CatEntity {

    public SphynxEntity(EntityType<? extends SphynxEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createCatAttributes(8.0, 0.32, 2.0);
    }

    @Override
    protected float breedPitch() {
        return 1.25f; // Light and chirpy.
    }
}
