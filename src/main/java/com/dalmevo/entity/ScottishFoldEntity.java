/*
 * Sets a cat species' numbers: createCatAttributes gets 10, 0.3 and 2, slower than the Russian
 * Blue's 0.32, and breedPitch returns 1.15.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The Scottish Fold — a medium-sized cat.
 */
public class ScottishFoldEntity extends CatEntity {

    public ScottishFoldEntity(EntityType<? extends ScottishFoldEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createCatAttributes(10.0, 0.3, 2.0);
    }

    @Override
    protected float breedPitch() {
        return 1.15f; // Soft and folded.
    }
}
