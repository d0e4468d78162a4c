/*
 * Mob renderer that returns one texture for every entity and applies one uniform size factor to
 * the model and to its shadow. The factor is baseScale for adults and baseScale times babyScale
 * for babies; the five-argument constructor fixes baseScale at 1.
 */
package com.dalmevo.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Animal;

/** Shared animal renderer with a fixed texture and a per-mob baby-scale multiplier. */
public class AnimalRenderer<T extends Animal, M extends EntityModel<T>> extends MobRenderer<T, M> {
    private final ResourceLocation texture;
    private final float babyScale;
    private final float baseScale;

    public AnimalRenderer(EntityRendererProvider.Context ctx, M model, float shadow,
                          ResourceLocation texture, float babyScale) {
        this(ctx, model, shadow, texture, babyScale, 1.0f);
    }

    /** {@code baseScale} scales adults too; babies scale further by {@code babyScale}. */
    public AnimalRenderer(EntityRendererProvider.Context ctx, M model, float shadow,
                          ResourceLocation texture, float babyScale, float baseScale) {
        super(ctx, model, shadow);
        this.texture = texture;
        this.babyScale = babyScale;
        this.baseScale = baseScale;
    }

    /**
     * Example: baseScale 1.2 and babyScale 0.5 give 1.2 for an adult and 0.6 for a baby.
     */
    private float scaleFor(T entity) {
        return entity.isBaby() ? baseScale * babyScale : baseScale;
    }

    @Override
    protected void scale(T entity, PoseStack poseStack, float partialTick) {
        float s = scaleFor(entity);
        // The scale goes onto the pose stack before the model and its layers are drawn, so every
        // part grows or shrinks together.
        if (s != 1.0f) poseStack.scale(s, s, s);
    }

    @Override
    protected float getShadowRadius(T entity) {
        // The shadow follows the same factor, e.g. a 0.5 radius becomes 0.3 for the baby above.
        return super.getShadowRadius(entity) * scaleFor(entity);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return texture;
    }
}
