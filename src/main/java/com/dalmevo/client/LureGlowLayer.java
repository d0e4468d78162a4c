package com.dalmevo.client;

import com.dalmevo.Dalmevo;
import com.dalmevo.client.model.AnglerfishModel;
import com.dalmevo.entity.AnglerfishEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/** Glowing anglerfish lure: re-renders the model's lure with an emissive (eyes) render type,
 *  pulsing slowly at full brightness. */
public class LureGlowLayer extends RenderLayer<AnglerfishEntity, AnglerfishModel> {
    private static final ResourceLocation TEXTURE = Dalmevo.id("textures/entity/anglerfish.png");
    private static final float DIM = 0.55f; // lowest brightness of the pulse

    public LureGlowLayer(RenderLayerParent<AnglerfishEntity, AnglerfishModel> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AnglerfishEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        // Invisible fish get no glow, so the lure does not float alone.
        if (entity.isInvisible()) return;
        VertexConsumer vc = buffer.getBuffer(RenderType.eyes(TEXTURE));
        // Slow pulse between DIM and full alpha, so the lure never fades out completely.
        float pulse = DIM + (1f - DIM) * (0.5f + 0.5f * Mth.sin(ageInTicks * 0.09f));
        // The sine runs from -1 to 1, so pulse runs from 0.55 to 1.0 and alpha from 140 to 255;
        // one cycle takes about 70 ticks.
        int alpha = (int) (pulse * 255);
        // Alpha sits in the top byte; white RGB leaves the texture colours unchanged.
        int color = (alpha << 24) | 0xFFFFFF;
        // full-bright light, independent of the surrounding light level
        getParentModel().renderLure(poseStack, vc, 0xF000F0, OverlayTexture.NO_OVERLAY, color);
    }
}
