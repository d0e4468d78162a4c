package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The Russian Blue — a medium-sized, quick cat.
 */
public class RussianBlueEntity extends CatEntity {

    public RussianBlueEntity(EntityType<? extends RussianBlueEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Same values as the Scottish Fold except the second, 0.32 against 0.3.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createCatAttributes(10.0, 0.32, 2.0);
    }

    /**
     * Below the Scottish Fold's 1.15 and the sphynx's 1.25.
     */
    @Override
    protected float breedPitch() {
        return 1.0f; // Casual and unhurried.
    }
}
