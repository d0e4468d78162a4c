/*
 * Sets a dog breed's numbers on DogEntity's behaviour: health 6, speed 0.30, attack damage 1,
 * breedPitch 1.6.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class YorkieEntity extends DogEntity {
    public YorkieEntity(EntityType<? extends YorkieEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() { return createDogAttributes(6.0D, 0.30D, 1.0D); }

    /**
     * Highest breedPitch of the shown breeds; GreatDaneEntity's is lowest.
     */
    @Override protected float breedPitch() { return 1.6F; }
}
