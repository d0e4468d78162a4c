/*
 * Builds the grizzly's cube mesh and animates it each frame with head look, a four-leg trot, body
 * and head bob, body roll and an idle tail sway. Leg timing is handed to Gaits.trot, while the bob
 * and roll in this model use the same limbSwing phase so they stay in step with the stride. Every
 * frame begins by resetting all parts, so each angle below is the full value for that frame.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.GrizzlyEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class GrizzlyModel extends HierarchicalModel<GrizzlyEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;
    private final ModelPart tail;

    /**
     * Only the tail is looked up through body; the head and legs hang from root, matching
     * createBodyLayer.
     */
    public GrizzlyModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
        this.tail = body.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The second box sits above the body's top face and is shorter along z than the main box.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4.5f, -5, -7, 9, 10, 16)
                        .texOffs(0, 28).addBox(-4, -7.5f, -6.25f, 8, 3, 8),
                PartPose.offset(0, 10, 0));
        // As a child of body, the tail follows the body's bob and roll.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(38, 47).addBox(-1, -1, -0.25f, 2, 2, 2),
                PartPose.offset(0, -2, 9));

        // The head is attached to root, not to body, so setupAnim adds its own bob to keep it
        // moving with the body.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(32, 28).addBox(-3.5f, -3.5f, -6.5f, 7, 6, 7)
                        .texOffs(0, 41).addBox(-2, -1.25f, -9.5f, 4, 4, 4)
                        .texOffs(18, 42).addBox(-3.25f, -5, -4, 2, 2, 1)
                        .texOffs(18, 42).addBox(1.25f, -5, -4, 2, 2, 1),
                PartPose.offset(0, 9, -7));

        // Front legs sit at z -4 and rear legs at z 6, the even-numbered ones on the negative x
        // side; all four share the same boxes and texture regions.
        root.addOrReplaceChild("leg0",
                CubeListBuilder.create()
                        .texOffs(0, 50).addBox(-2, -0.25f, -2, 4, 8, 4)
                        .texOffs(18, 47).addBox(-2, 8, -2.5f, 4, 1, 5),
                PartPose.offset(-2.25f, 15, -4));
        root.addOrReplaceChild("leg1",
                CubeListBuilder.create()
                        .texOffs(0, 50).addBox(-2, -0.25f, -2, 4, 8, 4)
                        .texOffs(18, 47).addBox(-2, 8, -2.5f, 4, 1, 5),
                PartPose.offset(2.25f, 15, -4));
        root.addOrReplaceChild("leg2",
                CubeListBuilder.create()
                        .texOffs(0, 50).addBox(-2, -0.25f, -2, 4, 8, 4)
                        .texOffs(18, 47).addBox(-2, 8, -2.5f, 4, 1, 5),
                PartPose.offset(-2.25f, 15, 6));
        root.addOrReplaceChild("leg3",
                CubeListBuilder.create()
                        .texOffs(0, 50).addBox(-2, -0.25f, -2, 4, 8, 4)
                        .texOffs(18, 47).addBox(-2, 8, -2.5f, 4, 1, 5),
                PartPose.offset(2.25f, 15, 6));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(GrizzlyEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // reset every part each frame so animation offsets never accumulate
        root().getAllParts().forEach(ModelPart::resetPose);

        // Scales every walk term below, so the bob and roll disappear while the bear stands still.
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -45f, 45f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD;

        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.7f, 0.9f);
        body.y += Mth.cos(limbSwing * 1.4f) * 0.8f * amount;
        body.zRot = Mth.cos(limbSwing * 0.7f) * 0.13f * amount;
        head.y += Mth.cos(limbSwing * 1.4f) * 0.6f * amount;
        // Added after the clamped pitch, so the head always has an extra 0.1 radian of pitch on
        // top of where it is looking.
        head.xRot += 0.1f;

        // Runs on ageInTicks rather than limbSwing, so the tail keeps its slow sway around -0.2
        // whether the bear walks or stands.
        tail.xRot = -0.2f + Mth.sin(ageInTicks * 0.05f) * 0.06f;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
