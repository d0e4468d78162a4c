/*
 * Sets a dog breed's numbers on DogEntity's behaviour: health 24, speed 0.30, attack damage 6,
 * breedPitch 0.75.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class GreatDaneEntity extends DogEntity {
    public GreatDaneEntity(EntityType<? extends GreatDaneEntity> type, Level level) { super(type, level); }

    /**
     * Most health and damage of the shown breeds.
     */
    public static AttributeSupplier.Builder createAttributes() { return createDogAttributes(24.0D, 0.30D, 6.0D); }

    @Override protected float breedPitch() { return 0.75F; }
}
