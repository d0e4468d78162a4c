package com.dalmevo.client.model;

import com.dalmevo.entity.PenguinEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The penguin: an upright body that waddles side to side on two short feet, flippers at its
 * sides. While it slides (getAnim) the whole rig tips forward onto its belly, head raised to look
 * ahead, flippers held out and feet trailing behind.
 */
public class PenguinModel extends HierarchicalModel<PenguinEntity> {
    /** Model y of the body centre, which the slide turns about. */
    private static final float BODY_CENTRE = 18f;
    /** Drops the turned body until its belly (2.5 px in front of the centre) is on the ground. */
    private static final float BELLY_SETTLE = 3.5f;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart flipL;
    private final ModelPart flipR;
    private final ModelPart footL;
    private final ModelPart footR;

    /** Set by prepareMobModel, read in setupAnim for the slide. */
    private float partialTick;

    public PenguinModel(ModelPart root) {
        this.root = root;
        body = root.getChild("body");
        head = body.getChild("head");
        flipL = body.getChild("flip_l");
        flipR = body.getChild("flip_r");
        footL = root.getChild("foot_l");
        footR = root.getChild("foot_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Pivoted at its base, so the waddle rocks it over the feet.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-3f, -10f, -2.5f, 6f, 10f, 5f)
                .texOffs(18, 15).addBox(-1f, -1f, 2.5f, 2f, 1f, 2f), PartPose.offset(0f, 23f, 0f));
        body.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(22, 0).addBox(-2.5f, -4f, -2.5f, 5f, 4f, 5f)
                .texOffs(42, 0).addBox(-0.5f, -2f, -4.5f, 1f, 1f, 2f), PartPose.offset(0f, -10f, 0f));
        body.addOrReplaceChild("flip_l", CubeListBuilder.create()
                .texOffs(0, 15).addBox(-1f, 0f, -1.5f, 1f, 7f, 3f), PartPose.offset(-3f, -9f, 0f));
        body.addOrReplaceChild("flip_r", CubeListBuilder.create()
                .texOffs(0, 15).addBox(0f, 0f, -1.5f, 1f, 7f, 3f), PartPose.offset(3f, -9f, 0f));

        root.addOrReplaceChild("foot_l", footBox(), PartPose.offset(-1.5f, 23f, 0f));
        root.addOrReplaceChild("foot_r", footBox(), PartPose.offset(1.5f, 23f, 0f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    private static CubeListBuilder footBox() {
        return CubeListBuilder.create().texOffs(8, 15).addBox(-1f, 0f, -3f, 2f, 1f, 3f);
    }

    @Override
    public void prepareMobModel(PenguinEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(PenguinEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root().getAllParts().forEach(ModelPart::resetPose);
        float slide = entity.getAnim(partialTick);
        float stand = 1f - slide;
        float amount = Gaits.amount(limbSwingAmount) * stand;

        // Waddle: the body rocks over the feet, which step in turn.
        float step = Mth.cos(limbSwing * 1.2f);
        body.zRot = step * 0.18f * amount;
        footL.xRot = step * 0.6f * amount;
        footR.xRot = -step * 0.6f * amount;

        // Flippers flap a little with each step; spread wide on the slide.
        float flap = 0.12f + Mth.abs(step) * 0.2f * amount + 0.4f * slide;
        flipL.zRot = flap;
        flipR.zRot = -flap;

        head.yRot = Mth.clamp(netHeadYaw, -60f, 60f) * Mth.DEG_TO_RAD * stand;
        // Lying down, the head tips back to look where it goes.
        head.xRot = Mth.lerp(slide, Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD, -1.2f);

        // Belly slide: the rig turns forward about the body centre until it lies flat.
        if (slide > 0f) {
            Poses.pitchRoot(root, slide * Mth.HALF_PI, BODY_CENTRE, BELLY_SETTLE * slide);
        }
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
