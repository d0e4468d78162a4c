/*
 * Builds and poses a model that blends between a forward-leaning walking stance and an upright
 * stance weighted by the entity's watch value. prepareMobModel stores the frame's partial tick so
 * that setupAnim, which does not receive it, can read watch. setupAnim then resets every part and
 * layers head look, lean, gait and the watch blend on top.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.MeerkatEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class MeerkatModel extends HierarchicalModel<MeerkatEntity> {

    /**
     * Full body pitch in radians (about 92 degrees) when watch is 0; it is scaled by 1 - watch.
     */
    private static final float FORWARD_LEAN = 1.6F;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart armL;
    private final ModelPart armR;
    private final ModelPart legL;
    private final ModelPart legR;
    /**
     * Written by prepareMobModel and read in setupAnim, so prepareMobModel must run first in each
     * frame, as living-entity renderers arrange.
     */
    private float partialTick;

    public MeerkatModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = body.getChild("head");
        this.tail = body.getChild("tail");
        this.armL = body.getChild("arm_l");
        this.armR = body.getChild("arm_r");
        this.legL = root.getChild("leg_l");
        this.legR = root.getChild("leg_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F)
                        .texOffs(0, 0).addBox(-2.5F, -11.0F, -3.5F, 5.0F, 9.0F, 5.0F),
                PartPose.offset(0.0F, 16.0F, 0.0F));

        body.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 14).addBox(-3.0F, -5.0F, -2.5F, 6.0F, 5.0F, 5.0F)
                        .texOffs(26, 24).addBox(-1.5F, -2.25F, -5.0F, 3.0F, 2.0F, 3.0F)
                        .texOffs(38, 24).addBox(-3.25F, -4.0F, -0.5F, 2.0F, 2.0F, 2.0F)
                        .texOffs(38, 24).addBox(1.25F, -4.0F, -0.5F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(0.0F, -10.5F, -2.5F));

        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 2.0F));
        // Segments are 4 long and chained end to end. Tilted -26 degrees, the first centres at y =
        // 2·sin26 = 0.8767 and z = 2·cos26 = 1.7976. The next two tilt -36 and -46 degrees from
        // the previous back face.
        tail.addOrReplaceChild("tail_r0",
                CubeListBuilder.create().texOffs(22, 14).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, 0.8767F, 1.7976F, -0.4538F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r1",
                CubeListBuilder.create().texOffs(52, 14).addBox(-1.25F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, 2.9291F, 5.2132F, -0.6283F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r2",
                CubeListBuilder.create().texOffs(0, 24).addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, 5.5433F, 8.2206F, -0.8029F, 0.0F, 0.0F));

        body.addOrReplaceChild("arm_l",
                CubeListBuilder.create().texOffs(44, 14).addBox(-1.0F, -0.25F, -1.0F, 2.0F, 5.0F, 2.0F),
                PartPose.offset(-2.5F, -8.0F, -3.0F));
        body.addOrReplaceChild("arm_r",
                CubeListBuilder.create().texOffs(44, 14).addBox(-1.0F, -0.25F, -1.0F, 2.0F, 5.0F, 2.0F),
                PartPose.offset(2.5F, -8.0F, -3.0F));

        // Legs hang from the root, not the body, so the body lean does not move them. The pivot at
        // y 18 plus the paw box from 5 to 6 puts the paw underside at y 24.
        root.addOrReplaceChild("leg_l",
                CubeListBuilder.create()
                        .texOffs(36, 14).addBox(-1.0F, 0.25F, -1.0F, 2.0F, 5.0F, 2.0F)
                        .texOffs(12, 24).addBox(-1.5F, 5.0F, -3.25F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(-1.75F, 18.0F, 0.0F));
        root.addOrReplaceChild("leg_r",
                CubeListBuilder.create()
                        .texOffs(36, 14).addBox(-1.0F, 0.25F, -1.0F, 2.0F, 5.0F, 2.0F)
                        .texOffs(12, 24).addBox(-1.5F, 5.0F, -3.25F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(1.75F, 18.0F, 0.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(MeerkatEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(MeerkatEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Later steps add to rotations and positions, such as body.y and head.xRot, so without
        // this reset those terms would accumulate from frame to frame.
        root().getAllParts().forEach(ModelPart::resetPose);

        float amount = Gaits.amount(limbSwingAmount);
        float watch = entity.getWatch(partialTick);
        float down = 1.0F - watch;

        head.yRot = Mth.clamp(netHeadYaw, -75F, 75F) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -40F, 40F) * Mth.DEG_TO_RAD;

        float lean = FORWARD_LEAN * down;
        body.xRot = lean;
        // The head is a child of the body and inherits its lean, so it is turned back by 92
        // percent of it. At watch 0 the body pitches 1.6 rad and the head -1.472 rad, leaving the
        // face nearly level.
        head.xRot -= lean * 0.92F;

        float step = Mth.cos(limbSwing * 1.6F) * 1.1F * amount;
        legL.xRot = step;
        legR.xRot = -step;
        // The arms are body children too, so subtracting lean keeps them hanging near vertical,
        // and each swings opposite to the leg on its side.
        armL.xRot = -lean - step;
        armR.xRot = -lean + step;

        // abs makes the bob peak twice per leg cycle; positive y moves the body down in model
        // space.
        body.y += Mth.abs(Mth.cos(limbSwing * 1.6F)) * 0.35F * amount;
        tail.xRot = -lean * 0.85F + Mth.cos(limbSwing * 1.6F) * 0.12F * amount;
        tail.yRot = Mth.cos(limbSwing * 0.8F) * 0.15F * amount;

        // Weighted by watch, this blends the arms toward a raised, splayed pose, lifts the tail
        // and adds a slow head scan with a period of about 180 ticks (2π/0.035). At watch 0.5,
        // each arm's xRot lands halfway between its walking value and -0.75.
        if (watch > 0.001F) {
            armL.xRot = Mth.lerp(watch, armL.xRot, -0.75F);
            armR.xRot = Mth.lerp(watch, armR.xRot, -0.75F);
            armL.zRot = Mth.lerp(watch, armL.zRot, 0.35F);
            armR.zRot = Mth.lerp(watch, armR.zRot, -0.35F);
            tail.xRot = Mth.lerp(watch, tail.xRot, 0.45F);
            head.yRot += Mth.sin(ageInTicks * 0.035F) * 0.35F * watch;
        } else {
            // Otherwise the head makes a quick nod with a period near 14 ticks, scaled by 1 -
            // amount so it fades as the gait amount grows.
            float twitch = Mth.sin(ageInTicks * 0.45F) * (1.0F - amount);
            head.xRot += twitch * 0.05F;
        }
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
