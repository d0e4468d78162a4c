package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The pug — a small, slow and gentle dog.
 */
public class PugEntity extends DogEntity {

    public PugEntity(EntityType<? extends PugEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Smaller than the pit bull and the poodle in every argument: 8, 0.24, 1.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createDogAttributes(8.0, 0.24, 1.0);
    }

    /**
     * Above the poodle's 1.2 and the pit bull's 1.0.
     */
    @Override
    protected float breedPitch() {
        return 1.45f; // Wheezy and high.
    }
}
