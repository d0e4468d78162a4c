/*
 * Builds and animates a four-legged cat whose head and legs hang from the root and whose tail
 * hangs from the body. setupAnim resets to the layer pose and sets the clamped look. It then
 * drives the legs through Gaits.trot and bobs the body and head together. Last, it adds a
 * burst-gated twitch on top of the tail's built-in pitch.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.BobcatEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A lynx-built cat on four legs; the bob tail hangs off the body and twitches in bursts. */
public class BobcatModel extends HierarchicalModel<BobcatEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;

    public BobcatModel(ModelPart root) {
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

        // The box spans y 11 to 17 around the offset 14, so its underside meets the leg pivots.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3, -3, -6, 6, 6, 12),
                PartPose.offset(0, 14, 0));
        // Short bob tail, tipped up.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(36, 0).addBox(-1, -1, 0, 2, 2, 3),
                PartPose.offsetAndRotation(0, -2, 6, 0.6f, 0, 0));
        // Head with muzzle and tufted ears.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 18).addBox(-2.5f, -3, -4, 5, 5, 5)
                        .texOffs(20, 18).addBox(-1.5f, 0, -5, 3, 2, 1)
                        .texOffs(20, 22).addBox(-2.5f, -5, -1.5f, 1, 2, 1)
                        .texOffs(24, 22).addBox(1.5f, -5, -1.5f, 1, 2, 1),
                PartPose.offset(0, 13, -6));
        // Legs from the body's underside (y 17) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 30).addBox(-1, 0, -1, 2, 7, 2);
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-1.75f, 17, -4));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(1.75f, 17, -4));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-1.75f, 17, 4.5f));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(1.75f, 17, 4.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(BobcatEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Resetting first matters because body.y, head.y and tail.xRot are added to below. It also
        // brings the tail back to its built-in 0.6 rad pitch each frame.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -50f, 50f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD;

        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.9f, 1.0f);
        body.y += Mth.cos(limbSwing * 1.8f) * 0.4f * amount;
        // The head is a root child, not a body child, so it gets its own bob in the same phase, at
        // 0.3 against the body's 0.4, so the head moves less.
        head.y += Mth.cos(limbSwing * 1.8f) * 0.3f * amount;

        // The bob tail twitches: fast flicks gated by a slow wave, so they come in bursts.
        float burst = Mth.clamp(Mth.sin(ageInTicks * 0.07f) * 3f - 2f, 0f, 1f);
        // burst stays zero until the slow sine passes 2/3 and reaches 1 at its peak. In each cycle
        // of about 90 ticks, the twitch runs for roughly 24 ticks, with a flick about every 4.8
        // ticks.
        tail.xRot += Mth.sin(ageInTicks * 1.3f) * 0.35f * burst;
        // xRot is added to the reset 0.6 rad, so the flick swings around the tipped-up pose. yRot
        // is set outright because the tail has no built-in yaw.
        tail.yRot = Mth.cos(ageInTicks * 1.3f) * 0.2f * burst;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
