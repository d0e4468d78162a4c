/*
 * Builds a four-legged big cat and poses it each frame. setupAnim first restores every part to the
 * pose from createBodyLayer, then turns the head, hands the legs to Gaits.trot and lowers body and
 * head in proportion to the walking amount. The legs hang from the root, not the body, so sinking
 * the body does not move them; the tail is a child of the body and follows its offset.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.TigerEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A big cat that prowls low: walking drops the body and head toward the ground. */
public class TigerModel extends HierarchicalModel<TigerEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;

    public TigerModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.tail = body.getChild("tail");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Box y -4 to 3 around the pivot at 13 puts the trunk between y 9 and 16, where the legs
        // begin.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3.5f, -4, -7, 7, 7, 14),
                PartPose.offset(0, 13, 0));
        // Long tail hanging back and down.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(24, 34).addBox(-0.5f, -0.5f, 0, 1, 1, 10),
                PartPose.offsetAndRotation(0, -3, 7, -0.9f, 0, 0));
        // Skull, a muzzle below and ahead of it, and two ear boxes on top; the head is a root
        // child, so head turns do not move the body.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 21).addBox(-3.5f, -3.5f, -4, 7, 6, 5)
                        .texOffs(24, 21).addBox(-2, 0, -6, 4, 3, 2)
                        .texOffs(36, 21).addBox(-3, -5, -1, 2, 2, 1)
                        .texOffs(42, 21).addBox(1, -5, -1, 2, 2, 1),
                PartPose.offset(0, 11, -7));
        // Legs from the body's underside (y 16) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(0, 34).addBox(-1.5f, 0, -1.5f, 3, 8, 3);
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-2, 16, -5));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(2, 16, -5));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-2, 16, 5));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(2, 16, 5));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(TigerEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -50f, 50f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD;

        // Long, slow stalking strides.
        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.7f, 0.8f);

        // Prowl: the body sinks between the shoulders and the head hangs low and level ahead.
        body.y += 1.5f * amount + Mth.cos(limbSwing * 1.4f) * 0.3f * amount;
        body.xRot = 0.05f * amount;
        head.y += 2.5f * amount;
        head.z -= 1f * amount;
        // Added after the clamp, so while walking the pitch can go past the 30° limit.
        head.xRot += 0.15f * amount;

        // An idle sway on age plus a walk term on limbSwing. The += on xRot below builds on the
        // -0.9 rest pitch that resetPose restored, so amount 1 gives -0.6.
        tail.yRot = Mth.sin(ageInTicks * 0.05f) * 0.2f + Mth.cos(limbSwing * 0.7f) * 0.2f * amount;
        // The tip lifts a little while it prowls.
        tail.xRot += 0.3f * amount;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
