/*
 * Dog breed that builds its attributes through the shared createDogAttributes helper with
 * breed-specific numbers and overrides breedPitch with a fixed 1.35.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class DachshundEntity extends DogEntity {

    public DachshundEntity(EntityType<? extends DachshundEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createDogAttributes(8.0, 0.28, 2.0);
    }

    @Override
    protected float breedPitch() {
        return 1.35f;
    }
}
