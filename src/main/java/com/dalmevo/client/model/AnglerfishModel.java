package com.dalmevo.client.model;

import com.dalmevo.entity.AnglerfishEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The anglerfish: a squat body, a large head with a hinged lower jaw, a tail,
 * two pectoral fins, and the lure hanging off the top of the skull.
 *
 * Posed in {@code setupAnim}: the body sways, the whole creature bobs on a
 * slow clock, the side fins paddle, and the jaw opens with the gape. The lure
 * swings on its own, faster clock.
 */
public class AnglerfishModel extends HierarchicalModel<AnglerfishEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart lure;
    private final ModelPart tail;
    private final ModelPart finL;
    private final ModelPart finR;

    /**
     * Set by prepareMobModel and read in setupAnim to sample the gape.
     */
    private float partialTick;

    public AnglerfishModel(ModelPart root) {
        this.root = root;
        body = root.getChild("body");
        // The lure hangs under head, which hangs under body, which hangs under root. renderLure
        // must apply that same chain.
        head = body.getChild("head");
        jaw = head.getChild("jaw");
        lure = head.getChild("lure");
        tail = body.getChild("tail");
        finL = body.getChild("fin_l");
        finR = body.getChild("fin_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                        // The body, with a small dorsal ridge on top.
                        .texOffs(0, 30).addBox(-2.5f, -2.5f, -2.25f, 5f, 4f, 5f)
                        .texOffs(34, 12).addBox(-0.5f, -4.25f, -1.5f, 1f, 2f, 3f),
                PartPose.offset(0f, 19f, 0f));

        PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3.5f, -3.5f, -6f, 7f, 4f, 6f)
                        .texOffs(0, 20).addBox(-3f, -1f, -5.5f, 6f, 4f, 5f)
                        .texOffs(22, 20).addBox(-2.5f, -0.5f, -5.75f, 5f, 2f, 1f),
                PartPose.offset(0f, -0.5f, -2f));
        head.addOrReplaceChild("jaw", CubeListBuilder.create()
                .texOffs(0, 12).addBox(-3.5f, 0f, -5f, 7f, 2f, 5f)
                .texOffs(22, 26).addBox(-2.5f, -0.75f, -3.75f, 5f, 1f, 1f), PartPose.offset(0f, 2.5f, -2f));

        // The lure: a stalk rising from the skull, bending forward to the bulb.
        head.addOrReplaceChild("lure", CubeListBuilder.create()
                        .texOffs(38, 0).addBox(-0.5f, -3.75f, -0.5f, 1f, 4f, 1f)
                        .texOffs(38, 6).addBox(-0.25f, -4f, -2.25f, 1f, 1f, 2f)
                        .texOffs(44, 0).addBox(-1f, -4.75f, -4f, 2f, 2f, 2f),
                PartPose.offset(0f, -3.5f, -5.25f));

        body.addOrReplaceChild("tail", CubeListBuilder.create()
                .texOffs(28, 0).addBox(-0.5f, -2.75f, -0.25f, 1f, 5f, 3f),
            PartPose.offset(0f, 0f, 2.75f));

        // The pectoral fins, one on each side of the body.
        body.addOrReplaceChild("fin_l", CubeListBuilder.create()
                .texOffs(28, 10).addBox(-0.5f, -1f, -1f, 1f, 2f, 2f), PartPose.offset(-2.5f, -0.25f, 0f));
        body.addOrReplaceChild("fin_r", CubeListBuilder.create()
                .texOffs(28, 10).addBox(-0.5f, -1f, -1f, 1f, 2f, 2f), PartPose.offset(2.5f, -0.25f, 0f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(AnglerfishEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(AnglerfishEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset first so the additive root.y bob does not build up across frames.
        root().getAllParts().forEach(ModelPart::resetPose);

        float gape = entity.getGape(this.partialTick);

        // Ambient drift: the body sways side to side, the tail lags it and
        // whips wider, the head sways a little, and the whole creature rolls
        // and bobs. The sway grows the faster it moves.
        float swim = ageInTicks * 0.09f;
        // Ranges from 0.6 at rest to 1.4 at full speed; speed is capped at 1.
        float sway = 0.6f + Math.min(limbSwingAmount, 1f) * 0.8f;
        // Phase offsets 0, -0.5 and -1.1 make the body lag the head and the tail lag the body.
        head.yRot = Mth.sin(swim) * 0.05f * sway;
        body.yRot = Mth.sin(swim - 0.5f) * 0.09f * sway;
        tail.yRot = Mth.sin(swim - 1.1f) * 0.34f * sway;
        body.zRot = Mth.sin(swim * 0.6f) * 0.05f;

        // Bobs ±0.5px on a period of about 2π / 0.0405 ≈ 155 ticks.
        root.y += Mth.sin(swim * 0.45f) * 0.5f;

        // The pectoral fins paddle in mirror of each other.
        float paddle = Mth.sin(swim * 0.8f) * 0.18f;
        // Resting spread of ±0.20 with paddle ±0.18, so finL swings between 0.02 and 0.38.
        finL.zRot = 0.20f + paddle;
        finR.zRot = -0.20f - paddle;

        // The lure swings on its own clocks rather than with the body.
        lure.xRot = Mth.sin(ageInTicks * 0.071f) * 0.22f;
        lure.zRot = Mth.cos(ageInTicks * 0.043f) * 0.18f;

        // Gape: the lower jaw hinges open and the head tips up with it.
        jaw.xRot = GAPE_MAX * gape;
        // Negative pitch lifts the head as the jaw drops.
        head.xRot = -0.20f * gape;
    }

    private static final float GAPE_MAX = 1.10f;

    /**
     * Renders only the lure, transformed through root, body and head so it
     * sits where the posed model has it.
     */
    public void renderLure(PoseStack pose, VertexConsumer buffer, int light, int overlay, int colour) {
        // Call after setupAnim for the same frame, since it reads the parts' current poses.
        // push/pop leaves the caller's stack unchanged.
        pose.pushPose();
        root.translateAndRotate(pose);
        body.translateAndRotate(pose);
        head.translateAndRotate(pose);
        lure.render(pose, buffer, light, overlay, colour);
        pose.popPose();
    }

    public ModelPart root() {
        return root;
    }
}
