/*
 * Builds and animates a duck whose head, tail and both wings are children of the body, while the
 * two legs hang separately off the root. prepareMobModel stores the frame's partial tick so that
 * setupAnim, which the renderer calls after it, can read the entity's interpolated dabble.
 * setupAnim resets the pose, aims the head and uses isInWater to choose between a paddle and a
 * waddle. It then blends in the dabble, which turns the body and so carries every body child with
 * it.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.MallardEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A duck. Head, tail and wings hang off the body, so when it dabbles the whole body tips forward,
 * bill down and tail up, while the feet paddle.
 */
public class MallardModel extends HierarchicalModel<MallardEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart wingL;
    private final ModelPart wingR;
    private final ModelPart legL;
    private final ModelPart legR;
    /**
     * This is 0 until prepareMobModel first runs, and only setupAnim reads it.
     */
    private float partialTick;

    public MallardModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        // Head, tail and wings are looked up on body rather than root, so any body rotation
        // carries them along.
        this.head = body.getChild("head");
        this.tail = body.getChild("tail");
        this.wingL = body.getChild("wing_l");
        this.wingR = body.getChild("wing_r");
        this.legL = root.getChild("leg_l");
        this.legR = root.getChild("leg_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The box spans y 16.5 to 20.5 about the pivot at 19, ending where the legs begin.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-2.5f, -2.5f, -4, 5, 4, 8),
                PartPose.offset(0, 19, 0));
        // Neck and head in one, with the flat bill.
        body.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 12).addBox(-1.5f, -4.5f, -1.5f, 3, 4.5f, 3)
                        .texOffs(12, 12).addBox(-1, -3, -4, 2, 1, 2.5f),
                PartPose.offset(0, -2, -3.5f));
        // The tail starts pitched 0.4 rad; after the reset restores that, setupAnim adds the
        // dabble tilt to it.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(12, 16).addBox(-1.5f, 0, 0, 3, 1, 2),
                PartPose.offsetAndRotation(0, -1.5f, 4, 0.4f, 0, 0));
        body.addOrReplaceChild("wing_l",
                CubeListBuilder.create()
                        .texOffs(0, 20).addBox(-1, 0, -3, 1, 3, 6),
                PartPose.offset(-2.5f, -2, 0));
        body.addOrReplaceChild("wing_r",
                CubeListBuilder.create()
                        .texOffs(14, 20).addBox(0, 0, -3, 1, 3, 6),
                PartPose.offset(2.5f, -2, 0));
        // Legs from under the body (y 20.5) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(26, 0).addBox(-0.5f, 0, -0.5f, 1, 3.5f, 1)
                .texOffs(30, 0).addBox(-1, 3, -2, 2, 0.5f, 2);
        // Both legs reuse one builder whose foot plate sits 3 to 3.5 px below the pivot, so it
        // rests on the ground at y 24.
        root.addOrReplaceChild("leg_l", leg, PartPose.offset(-1.25f, 20.5f, 0.5f));
        root.addOrReplaceChild("leg_r", leg, PartPose.offset(1.25f, 20.5f, 0.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(MallardEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(MallardEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The reset is needed because head, tail and legs are adjusted with += further down.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -60f, 60f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -35f, 35f) * Mth.DEG_TO_RAD;

        // Waddle on land; in water the folded feet paddle instead.
        float step = Mth.cos(limbSwing * 1.2f) * amount;
        // With step 0.8, a swimming duck gets leg angles 1.0 and 0.2 around a 0.6 rad backward
        // fold, while on land they are 0.8 and -0.8; the side-to-side body roll is applied only on
        // land.
        if (entity.isInWater()) {
            legL.xRot = 0.6f + step * 0.5f;
            legR.xRot = 0.6f - step * 0.5f;
        } else {
            legL.xRot = step;
            legR.xRot = -step;
            body.zRot = Mth.cos(limbSwing * 1.2f) * 0.12f * amount;
        }

        // Dabbling: the body tips forward until the bill is under and the tail points up;
        // the feet kick to hold it there.
        float dabble = entity.getDabble(partialTick);
        // This line assigns rather than adds, so at dabble 1 the body pitches 1.3 rad whatever the
        // gait set; head and tail then tilt further on top of what the body gives them.
        body.xRot = 1.3f * dabble;
        head.xRot += 0.4f * dabble;
        tail.xRot += 0.3f * dabble;
        // The kick is added to one leg and taken from the other, so the feet alternate; with
        // dabble 0 both the kick and the wing flare below are zero.
        float kick = Mth.sin(ageInTicks * 0.6f) * 0.5f * dabble;
        legL.xRot += kick;
        legR.xRot -= kick;
        wingL.zRot = 0.1f * dabble;
        wingR.zRot = -0.1f * dabble;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
