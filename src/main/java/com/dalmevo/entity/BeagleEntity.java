/*
 * Dog variant that differs from DogEntity only in the arguments it passes to createDogAttributes
 * and the value breedPitch returns.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class BeagleEntity extends DogEntity {
    public BeagleEntity(EntityType<? extends BeagleEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() { return createDogAttributes(10.0D, 0.32D, 2.0D); }

    /**
     * Returns 1.25F, between the Borzoi's 0.95F and the Chihuahua's 1.7F.
     */
    @Override protected float breedPitch() { return 1.25F; }
}
