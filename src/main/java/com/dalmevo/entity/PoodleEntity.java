/*
 * Sets a dog species' numbers: createDogAttributes gets 12, 0.32 and 3, each between the pug's and
 * the pit bull's, and breedPitch returns 1.2.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The poodle — a quick, mid-sized dog.
 */
public class PoodleEntity extends DogEntity {

    public PoodleEntity(EntityType<? extends PoodleEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createDogAttributes(12.0, 0.32, 3.0);
    }

    @Override
    protected float breedPitch() {
        return 1.2f; // Light and yappy.
    }
}
