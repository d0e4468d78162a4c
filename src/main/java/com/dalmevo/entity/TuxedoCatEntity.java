/*
 * Defines a cat species that takes all of its behaviour from CatEntity and supplies only its own
 * attribute values and a breeding pitch of 1.1.
 */
package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The tuxedo cat — an ordinary, medium-sized black-and-white cat.
 */
public class TuxedoCatEntity extends CatEntity {

    public TuxedoCatEntity(EntityType<? extends TuxedoCatEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createCatAttributes(10.0, 0.32, 2.0);
    }

    @Override
    protected float breedPitch() {
        return 1.1f; // An everyday meow.
    }
}
