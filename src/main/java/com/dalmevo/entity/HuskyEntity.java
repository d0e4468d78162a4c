/*
 * Sets a dog breed's numbers on DogEntity's behaviour: health 16, speed 0.34, attack damage 4,
 * breedPitch 0.9.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class HuskyEntity extends DogEntity {
    public HuskyEntity(EntityType<? extends HuskyEntity> type, Level level) { super(type, level); }

    /**
     * Second fastest, after GermanShepherdEntity's 0.35.
     */
    public static AttributeSupplier.Builder createAttributes() { return createDogAttributes(16.0D, 0.34D, 4.0D); }

    @Override protected float breedPitch() { return 0.9F; }
}
