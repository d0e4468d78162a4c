package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The pit bull — a sturdy, hard-hitting dog.
 */
public class PitbullEntity extends DogEntity {

    public PitbullEntity(EntityType<? extends PitbullEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Larger than the poodle and the pug in every argument: 18, 0.33, 5.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createDogAttributes(18.0, 0.33, 5.0);
    }

    /**
     * Below the poodle's 1.2 and the pug's 1.45.
     */
    @Override
    protected float breedPitch() {
        return 1.0f; // A deep, full bark.
    }
}
