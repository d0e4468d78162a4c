/*
 * Builds a two-legged perching bird and poses it each frame. setupAnim restores every part to the
 * pose from createBodyLayer and aims the head. It then raises the whole model in a hop that also
 * bends both legs and lifts the wings, and adds a slow nod on top of the head pitch. Because the
 * hop moves the root itself, the reset at the start is what brings the bird back down each frame.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.ToucanEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A perching bird with a huge beak. It hops with both feet together and nods its head slowly
 * and deeply.
 */
public class ToucanModel extends HierarchicalModel<ToucanEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart wingL;
    private final ModelPart wingR;
    private final ModelPart legL;
    private final ModelPart legR;

    public ToucanModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.wingL = body.getChild("wing_l");
        this.wingR = body.getChild("wing_r");
        this.legL = root.getChild("leg_l");
        this.legR = root.getChild("leg_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Body tilted up at the front, as a perched bird sits.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-2, -2.5f, -3, 4, 5, 6),
                PartPose.offsetAndRotation(0, 17, 0, -0.3f, 0, 0));
        body.addOrReplaceChild("wing_l",
                CubeListBuilder.create()
                        .texOffs(0, 18).addBox(-1, 0, -2.5f, 1, 4, 5),
                PartPose.offset(-2, -2, 0));
        body.addOrReplaceChild("wing_r",
                CubeListBuilder.create()
                        .texOffs(12, 18).addBox(0, 0, -2.5f, 1, 4, 5),
                PartPose.offset(2, -2, 0));
        // The tail is pitched -0.6 rad relative to the body, which is itself pitched -0.3, so the
        // two tilts add.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(24, 0).addBox(-1.5f, 0, 0, 3, 1, 5),
                PartPose.offsetAndRotation(0, 1, 2.5f, -0.6f, 0, 0));
        // Head with the big beak.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 11).addBox(-1.5f, -3, -2, 3, 3, 3)
                        .texOffs(12, 11).addBox(-1, -2.5f, -7, 2, 2, 5),
                PartPose.offset(0, 15, -2.5f));
        // Legs from under the body (y 19.5) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(24, 6).addBox(-0.5f, 0, -0.5f, 1, 4.5f, 1);
        // Both legs share one builder and sit 2 units apart; they are root children, so the body's
        // tilt does not lean them.
        root.addOrReplaceChild("leg_l", leg, PartPose.offset(-1, 19.5f, 0.5f));
        root.addOrReplaceChild("leg_r", leg, PartPose.offset(1, 19.5f, 0.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(ToucanEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -60f, 60f) * Mth.DEG_TO_RAD;
        // The pitch is clamped to ±30° here, yet the nod added below reaches ±0.4 rad more, so the
        // final pitch can exceed that range.
        head.xRot = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD;

        // Hops on both feet: the legs move together and the whole bird leaves the ground.
        float hop = Math.abs(Mth.sin(limbSwing * 0.9f)) * amount;
        // Model y grows downward, so subtracting lifts the model.
        root.y -= hop * 2.5f;
        legL.xRot = hop * 0.6f;
        legR.xRot = hop * 0.6f;
        wingL.zRot = hop * 0.4f;
        wingR.zRot = -hop * 0.4f;

        // Slow, big nods of the beak.
        head.xRot += Mth.sin(ageInTicks * 0.06f) * 0.4f;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
