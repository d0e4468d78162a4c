/*
 * Anglerfish renderer with AnimalRenderer's fixed texture and scaling, plus a LureGlowLayer that
 * draws the lure again after the body.
 */
package com.dalmevo.client;

import com.dalmevo.client.model.AnglerfishModel;
import com.dalmevo.entity.AnglerfishEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/** Anglerfish renderer: adds the lure glow overlay. */
public class AnglerfishRenderer extends AnimalRenderer<AnglerfishEntity, AnglerfishModel> {

    public AnglerfishRenderer(EntityRendererProvider.Context ctx, AnglerfishModel model, float shadow,
                              ResourceLocation texture, float babyScale) {
        super(ctx, model, shadow, texture, babyScale);
        // Layers render after the main model, so the glowing lure lies over the body.
        addLayer(new LureGlowLayer(this));
    }
}
