/*
 * Builds and animates a heavy four-legged rhino whose head is a root child with a built-in
 * downward pitch. setupAnim resets all parts and adds look, trot and a matching bob for body and
 * head, then swishes the tail. Last, it blends the head toward a raised, tossing pose by the
 * entity's threat amount, sampled at the partial tick stored by prepareMobModel.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.RhinoEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A heavy rhino that carries its horned head low, and lifts it to threaten. */
public class RhinoModel extends HierarchicalModel<RhinoEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;
    /**
     * Set by prepareMobModel and read in setupAnim for getThreat; it is 0 before the first call.
     */
    private float partialTick;

    public RhinoModel(ModelPart root) {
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

        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-5, -5, -9, 10, 10, 18),
                PartPose.offset(0, 10, 0));
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(16, 41).addBox(-0.5f, 0, -0.5f, 1, 5, 1),
                PartPose.offsetAndRotation(0, -3, 9, 0.3f, 0, 0));
        // Head hanging low, with the big front horn, the small second horn and ears.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 28).addBox(-3, -3, -7, 6, 6, 7)
                        .texOffs(26, 28).addBox(-1, -6, -6.5f, 2, 4, 2)
                        .texOffs(34, 28).addBox(-0.75f, -4.5f, -4, 1.5f, 2, 1.5f)
                        .texOffs(26, 34).addBox(-3, -4.5f, -1, 1.5f, 2, 1)
                        .texOffs(32, 34).addBox(1.5f, -4.5f, -1, 1.5f, 2, 1),
                PartPose.offsetAndRotation(0, 9, -9, 0.35f, 0, 0));
        // Legs from the body's underside (y 15) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 41).addBox(-2, 0, -2, 4, 9, 4);
        // Front pair at z -6 and hind pair at 6, left legs at x -3; all four share one builder and
        // one texture patch.
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-3, 15, -6));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(3, 15, -6));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-3, 15, 6));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(3, 15, 6));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(RhinoEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(RhinoEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -35f, 35f) * Mth.DEG_TO_RAD;
        // Added, not assigned, so the layer's 0.35 rad droop restored by resetPose stays: a 20°
        // pitch gives about 0.70 rad, and -20° leaves the head nearly level.
        head.xRot += Mth.clamp(headPitch, -20f, 20f) * Mth.DEG_TO_RAD;

        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.6f, 0.7f);
        body.y += Mth.cos(limbSwing * 1.2f) * 0.5f * amount;
        // The head hangs from the root, not the body, so it gets its own bob in phase with the
        // body's, slightly smaller at 0.4 against 0.5 px.
        head.y += Mth.cos(limbSwing * 1.2f) * 0.4f * amount;
        // An idle swish only, ignoring the gait, with one sway about every 52 ticks.
        tail.zRot = Mth.sin(ageInTicks * 0.12f) * 0.2f;

        // Threat: the head comes up, horn high, with a short toss; the forequarters rise a little.
        float threat = entity.getThreat(partialTick);
        // At threat 0 the look pitch stands, and at 1 it is replaced by -0.45 ± 0.08. At threat
        // 0.5, with a pitch of 0.35 and no toss: 0.35 + 0.5 × (-0.8) = -0.05.
        head.xRot = Mth.lerp(threat, head.xRot, -0.45f + Mth.sin(ageInTicks * 0.25f) * 0.08f);
        // Negative y is up, so full threat lifts the head 1.5 px on top of its bob.
        head.y -= 1.5f * threat;
        // Assigned, not added: nothing else here sets body.xRot, which is 0 after the reset.
        body.xRot = -0.05f * threat;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
