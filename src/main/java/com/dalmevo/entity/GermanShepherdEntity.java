/*
 * Sets a dog breed's numbers on DogEntity's behaviour: health 18, speed 0.35, attack damage 5,
 * breedPitch 0.85.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class GermanShepherdEntity extends DogEntity {
    public GermanShepherdEntity(EntityType<? extends GermanShepherdEntity> type, Level level) { super(type, level); }

    /**
     * Fastest of the shown dog breeds.
     */
    public static AttributeSupplier.Builder createAttributes() { return createDogAttributes(18.0D, 0.35D, 5.0D); }

    @Override protected float breedPitch() { return 0.85F; }
}
