/*
 * Sets a dog breed's numbers on DogEntity's behaviour: health 14, speed 0.32, attack damage 3,
 * breedPitch 1.1.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class GoldendoodleEntity extends DogEntity {
    public GoldendoodleEntity(EntityType<? extends GoldendoodleEntity> type, Level level) { super(type, level); }

    /**
     * Same stats as GoldenRetrieverEntity, whose breedPitch is 1.05.
     */
    public static AttributeSupplier.Builder createAttributes() { return createDogAttributes(14.0D, 0.32D, 3.0D); }

    @Override protected float breedPitch() { return 1.1F; }
}
