/*
 * Dog variant that differs from DogEntity only in the arguments it passes to createDogAttributes
 * and the value breedPitch returns.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class ChihuahuaEntity extends DogEntity {
    public ChihuahuaEntity(EntityType<? extends ChihuahuaEntity> type, Level level) { super(type, level); }

    /**
     * The first and third arguments, 6.0D and 1.0D, are the smallest that the dog variants pass.
     */
    public static AttributeSupplier.Builder createAttributes() { return createDogAttributes(6.0D, 0.32D, 1.0D); }

    @Override protected float breedPitch() { return 1.7F; }
}
