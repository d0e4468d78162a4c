/*
 * Builds a turkey and poses it each frame from two inputs: the walk, through limbSwing, and the
 * fan value the entity reports. The renderer calls prepareMobModel before setupAnim, and the model
 * keeps the partial tick from that first call in a field because setupAnim's arguments do not
 * include it. setupAnim resets every part to the built pose, applies the waddle, then blends tail,
 * wings, chest and head toward the fanned display by that value.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.TurkeyEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A turkey whose tail is a flat fan lying back along the rump. Fanned, it stands up behind the
 * body while the wings drop and the chest puffs out.
 */
public class TurkeyModel extends HierarchicalModel<TurkeyEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart wingL;
    private final ModelPart wingR;
    private final ModelPart legL;
    private final ModelPart legR;
    /**
     * Written by prepareMobModel and read in setupAnim; it stays 0 until prepareMobModel first
     * runs.
     */
    private float partialTick;

    public TurkeyModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.tail = body.getChild("tail");
        this.wingL = body.getChild("wing_l");
        this.wingR = body.getChild("wing_r");
        this.legL = root.getChild("leg_l");
        this.legR = root.getChild("leg_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4, -4, -5, 8, 8, 10),
                PartPose.offset(0, 15, 0));
        // The fan is 14 wide and 11 tall, growing upward from its pivot at the rump; the -1.3 rad
        // rest pitch lays it back along the body.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(0, 28).addBox(-7, -11, 0, 14, 11, 1),
                PartPose.offsetAndRotation(0, -1, 5, -1.3f, 0, 0));
        body.addOrReplaceChild("wing_l",
                CubeListBuilder.create()
                        .texOffs(36, 0).addBox(-1, 0, -4, 1, 5, 8),
                PartPose.offset(-4, -2, 0));
        body.addOrReplaceChild("wing_r",
                CubeListBuilder.create()
                        .texOffs(36, 0).addBox(0, 0, -4, 1, 5, 8),
                PartPose.offset(4, -2, 0));
        // Bare neck and head with beak and wattle.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 18).addBox(-1, -6, -1, 2, 6, 2)
                        .texOffs(8, 18).addBox(-1.5f, -8.5f, -2.5f, 3, 3, 3)
                        .texOffs(20, 18).addBox(-0.5f, -7.5f, -4, 1, 1, 1.5f)
                        .texOffs(20, 21).addBox(-0.5f, -6, -3, 1, 2, 1),
                PartPose.offset(0, 12, -4));
        // Legs from the body's underside (y 19) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(36, 13).addBox(-0.5f, 0, -0.5f, 1, 5, 1);
        // Legs are root children at y 19, the body's underside (15 + 4), so the body's roll and
        // strut bob do not move them.
        root.addOrReplaceChild("leg_l", leg, PartPose.offset(-2, 19, 1));
        root.addOrReplaceChild("leg_r", leg, PartPose.offset(2, 19, 1));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(TurkeyEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(TurkeyEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -60f, 60f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -35f, 35f) * Mth.DEG_TO_RAD;

        // Waddling walk with a forward head bob.
        float step = Mth.cos(limbSwing) * 1.0f * amount;
        legL.xRot = step;
        legR.xRot = -step;
        body.zRot = Mth.cos(limbSwing) * 0.1f * amount;
        // The head bob uses twice the leg frequency, so the head moves forward twice per stride
        // cycle.
        head.z -= Mth.cos(limbSwing * 2f) * 0.6f * amount;

        // Fanned: the tail stands up, the wings drop, the chest puffs and the head draws back.
        // The strut is a slow, proud rise and fall.
        float fan = entity.getFan(partialTick);
        // Blends from the rest pitch that resetPose restored (-1.3) toward -0.15: fan 0 keeps
        // -1.3, fan 1 gives -0.15 and fan 0.5 gives -0.725.
        tail.xRot = Mth.lerp(fan, tail.xRot, -0.15f);
        wingL.zRot = 0.35f * fan;
        wingR.zRot = -0.35f * fan;
        body.xRot = -0.15f * fan;
        // Scaled by fan, so with fan 0 there is no strut bob; at fan 1 the body rises and falls
        // 0.5 units.
        body.y += Mth.sin(ageInTicks * 0.3f) * 0.5f * fan;
        head.z += 1.5f * fan;
        // Applied after the clamp, so a full fan can take the pitch 0.3 rad past -35°; with the
        // head.z change above, it draws the head back toward the body.
        head.xRot -= 0.3f * fan;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
