package com.dalmevo.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * A Maine Coon. Inherits its behaviour from {@link CatEntity} and only changes
 * its attributes and voice pitch.
 */
public class MaineCoonEntity extends CatEntity {

    public MaineCoonEntity(EntityType<? extends MaineCoonEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Uses CatEntity's attribute helper. This breed differs only in the three values passed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createCatAttributes(12.0, 0.30, 3.0);
    }

    /**
     * A constant with no random spread, unlike the voice pitch of the other animals.
     */
    @Override
    protected float breedPitch() {
        // a rumbly, low-pitched meow
        return 0.85F;
    }
}
