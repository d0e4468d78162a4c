package com.dalmevo.client.model;

import com.dalmevo.entity.SeaBunnyEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The sea bunny, a sea slug: no legs, a soft body in three segments (head, middle, tail) with
 * two rhinophores standing up like ears and a gill tuft on the back. It moves by a wave that
 * runs from head to tail, wider the faster it goes.
 */
public class SeaBunnyModel extends HierarchicalModel<SeaBunnyEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart earL;
    private final ModelPart earR;

    public SeaBunnyModel(ModelPart root) {
        this.root = root;
        body = root.getChild("body");
        head = body.getChild("head");
        tail = body.getChild("tail");
        earL = head.getChild("ear_l");
        earR = head.getChild("ear_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The middle segment rests on the ground (y 20 to 24); head and tail hang off its ends.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-2.5f, -2f, -2f, 5f, 4f, 4f), PartPose.offset(0f, 22f, 0f));
        PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 8).addBox(-2f, -2f, -3f, 4f, 4f, 3f), PartPose.offset(0f, 0f, -2f));
        head.addOrReplaceChild("ear_l", earBox(), PartPose.offset(-1f, -2f, -1.5f));
        head.addOrReplaceChild("ear_r", earBox(), PartPose.offset(1f, -2f, -1.5f));
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create()
                .texOffs(18, 0).addBox(-2f, -1.5f, 0f, 4f, 3f, 3f), PartPose.offset(0f, 0.5f, 2f));
        // The gill tuft on top of the tail.
        tail.addOrReplaceChild("gills", CubeListBuilder.create()
                .texOffs(18, 6).addBox(-1f, -1f, -1f, 2f, 1f, 2f), PartPose.offset(0f, -1.5f, 1.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    private static CubeListBuilder earBox() {
        return CubeListBuilder.create().texOffs(14, 8).addBox(-0.5f, -3f, -0.5f, 1f, 3f, 1f);
    }

    @Override
    public void setupAnim(SeaBunnyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root().getAllParts().forEach(ModelPart::resetPose);

        // One wave runs down the body: each segment lags the one in front. It never stops, and
        // grows with speed.
        float wave = ageInTicks * 0.12f + limbSwing * 0.6f;
        float amp = 0.1f + 0.3f * Gaits.amount(limbSwingAmount);
        head.yRot = Mth.sin(wave) * amp + Mth.clamp(netHeadYaw, -30f, 30f) * Mth.DEG_TO_RAD * 0.5f;
        body.yRot = Mth.sin(wave - 1f) * amp * 0.6f;
        tail.yRot = Mth.sin(wave - 2f) * amp * 1.4f;
        // A slower ripple up and down.
        head.xRot = Mth.sin(wave * 0.7f) * 0.08f;
        tail.xRot = Mth.sin(wave * 0.7f - 2f) * 0.12f;

        // The rhinophores lean apart and twitch out of step.
        earL.zRot = -0.25f + Mth.sin(ageInTicks * 0.2f) * 0.1f;
        earR.zRot = 0.25f + Mth.sin(ageInTicks * 0.2f + 1.5f) * 0.1f;

        // A gentle bob.
        root.y += Mth.sin(ageInTicks * 0.05f) * 0.3f;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
