package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * An English Mastiff. Inherits its behaviour from {@link DogEntity} and only
 * changes its attributes and breeding sound pitch.
 */
public class MastiffEntity extends DogEntity {

    public MastiffEntity(EntityType<? extends MastiffEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Uses DogEntity's attribute helper. This breed differs only in the three values passed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // a big, heavy bruiser: tough and hits for heavy damage
        return createDogAttributes(22.0, 0.24, 6.0);
    }

    /**
     * A constant with no random spread; values below 1.0 lower the sound.
     */
    @Override
    protected float breedPitch() {
        // a deep, rumbling bark
        return 0.72F;
    }
}
