/*
 * Builds a zebra mesh and poses it each frame. Body, neck and legs are children of the root, the
 * tail hangs off the body and the head off the neck, so the head follows every neck turn, nod and
 * bob. setupAnim resets all parts to their layer pose, splits the look between neck and head, runs
 * a trot, bobs body and neck together, nods and sways the neck and swings the tail.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.ZebraEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The neck is its own part with a real rotation, and the head hangs off its top, so turning and
 * nodding swing the whole neck.
 */
public class ZebraModel extends HierarchicalModel<ZebraEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;

    public ZebraModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.neck = root.getChild("neck");
        this.head = neck.getChild("head");
        this.tail = body.getChild("tail");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The body spans y 7 to 15 about its pivot at y 11, so the leg pivots at y 15 sit on its
        // underside.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4, -4, -8, 8, 8, 16),
                PartPose.offset(0, 11, 0));
        // The pivot is at the rear face, z 8; the 0.3 rad pitch tilts the hanging tail back.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(44, 28).addBox(-0.5f, 0, -0.5f, 1, 8, 1),
                PartPose.offsetAndRotation(0, -3, 8, 0.3f, 0, 0));
        // Neck with its upright mane, leaning forward from the withers.
        PartDefinition neck = root.addOrReplaceChild("neck",
                CubeListBuilder.create()
                        .texOffs(0, 24).addBox(-2, -9, -2.5f, 4, 10, 5)
                        .texOffs(18, 24).addBox(-0.5f, -10, 1.5f, 1, 10, 2),
                PartPose.offsetAndRotation(0, 9, -7, 0.5f, 0, 0));
        // Head pivot at the neck's top face, muzzle forward.
        neck.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(24, 24).addBox(-2.5f, -2, -3, 5, 4, 5)
                        .texOffs(24, 33).addBox(-2, -1.5f, -8, 4, 3, 5)
                        .texOffs(44, 24).addBox(-2, -4, 0, 1, 2, 1)
                        .texOffs(48, 24).addBox(1, -4, 0, 1, 2, 1),
                PartPose.offset(0, -9, 0));
        // Legs from the body's underside (y 15) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(48, 0).addBox(-1.5f, 0, -1.5f, 3, 9, 3);
        // One builder serves all four legs, front legs at z -6 and hind legs at z 6.
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-2.5f, 15, -6));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(2.5f, 15, -6));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-2.5f, 15, 6));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(2.5f, 15, 6));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(ZebraEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Resetting first lets the += lines below add to the layer's base angles rather than to
        // last frame's.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        // The neck takes half of the look and the head the rest.
        float yaw = Mth.clamp(netHeadYaw, -50f, 50f) * Mth.DEG_TO_RAD;
        float pitch = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD;
        neck.yRot = yaw * 0.5f;
        head.yRot = yaw * 0.5f;
        // The neck uses += because its layer pose already pitches it 0.5 rad, while the head has
        // no base pitch and is simply set. A headPitch of 40 clamps to 30°, 0.5236 rad, giving the
        // neck 0.5 + 0.2618 and the head 0.2618.
        neck.xRot += pitch * 0.5f;
        head.xRot = pitch * 0.5f;

        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.8f, 0.9f);
        body.y += Mth.cos(limbSwing * 1.6f) * 0.4f * amount;
        // The neck hangs off the root, so it needs the same bob as the body to stay in place on
        // it. The nod that follows uses the same cos(limbSwing * 1.6) phase, plus a slow sway that
        // runs even at rest.
        neck.y += Mth.cos(limbSwing * 1.6f) * 0.4f * amount;
        // The neck nods with the stride and sways a little at rest.
        neck.xRot += Mth.cos(limbSwing * 1.6f) * 0.1f * amount + Mth.sin(ageInTicks * 0.04f) * 0.04f;

        // The side sway runs at all times, about one cycle every 63 ticks.
        tail.zRot = Mth.sin(ageInTicks * 0.1f) * 0.15f;
        // On top of the layer's 0.3, so amount 1 lifts the tail to 0.6 rad.
        tail.xRot += 0.3f * amount;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
