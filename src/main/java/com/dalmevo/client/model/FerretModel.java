/*
 * Builds and animates a ferret whose body is two root-level halves sharing one pivot, with the
 * head under the front half and the tail under the back. setupAnim resets the pose, sets the look,
 * runs Gaits.bound on the legs and pitches the halves against each other with the stride. The
 * war-dance value is read with the partial tick that prepareMobModel stored. It then arches and
 * raises the halves and moves the whole root, so every part, legs included, bounces and twists.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.FerretEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A long, low ferret. The body is two halves hinged in the middle so the back can arch; the head
 * hangs off the front half and the tail off the back half.
 */
public class FerretModel extends HierarchicalModel<FerretEntity> {
    private final ModelPart root;
    private final ModelPart front;
    private final ModelPart back;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;
    private float partialTick;

    public FerretModel(ModelPart root) {
        this.root = root;
        this.front = root.getChild("front");
        this.back = root.getChild("back");
        this.head = front.getChild("head");
        this.tail = back.getChild("tail");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Both halves pivot at (0, 20, 0); the front box runs from z -6 to 0 and the back from 0
        // to 6. Opposite pitches therefore fold them at the middle like a hinge.
        PartDefinition front = root.addOrReplaceChild("front",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-2, -2, -6, 4, 4, 6),
                PartPose.offset(0, 20, 0));
        PartDefinition back = root.addOrReplaceChild("back",
                CubeListBuilder.create()
                        .texOffs(0, 10).addBox(-2, -2, 0, 4, 4, 6),
                PartPose.offset(0, 20, 0));
        front.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-1.5f, -1.5f, -4, 3, 3, 4)
                        .texOffs(20, 7).addBox(-1.5f, -2.5f, -1, 1, 1, 1)
                        .texOffs(24, 7).addBox(0.5f, -2.5f, -1, 1, 1, 1),
                PartPose.offset(0, -0.5f, -6));
        // The -0.2 rad pitch is the rest pose restored each frame; a full dance adds 0.5, making
        // it 0.3.
        back.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(20, 10).addBox(-0.75f, -0.75f, 0, 1.5f, 1.5f, 6),
                PartPose.offsetAndRotation(0, -1, 6, -0.2f, 0, 0));
        // Short legs from the body's underside (y 22) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(0, 20).addBox(-0.75f, 0, -0.75f, 1.5f, 2, 1.5f);
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-1.25f, 22, -4.5f));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(1.25f, 22, -4.5f));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-1.25f, 22, 4.5f));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(1.25f, 22, 4.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(FerretEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(FerretEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // getAllParts includes the root itself, so root.y and root.yRot are reset here too.
        // Without this, the root's -= below would keep climbing every frame.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -50f, 50f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD;

        // Bounding run: the back flexes with the stride.
        Gaits.bound(leg0, leg1, leg2, leg3, limbSwing, amount, 1.1f, 1.0f);
        float flex = Mth.sin(limbSwing * 1.1f) * 0.15f * amount;
        // At amount 1, flex peaks at 0.15 rad, with front and back taking opposite signs.
        front.xRot = flex;
        back.xRot = -flex;

        // War dance: the back arches high and the ferret bounces and twists from side to side.
        float dance = entity.getDance(partialTick);
        // At a dance of 1, the front becomes flex + 0.4 and the back -flex - 0.4. Both halves lift
        // 2.5 pixels, since y grows downward.
        front.xRot += 0.4f * dance;
        back.xRot -= 0.4f * dance;
        front.y -= 2.5f * dance;
        back.y -= 2.5f * dance;
        head.xRot -= 0.4f * dance;
        tail.xRot += 0.5f * dance;
        // |sin| peaks twice per sine period, about every 4.5 ticks, lifting up to 2.5 pixels. The
        // twist swings ±0.35 rad over about 18 ticks. Both scale with dance, so at 0 the root
        // stays put.
        root.y -= Math.abs(Mth.sin(ageInTicks * 0.7f)) * 2.5f * dance;
        root.yRot = Mth.sin(ageInTicks * 0.35f) * 0.35f * dance;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
