package com.dalmevo.client.model;

import com.dalmevo.entity.ScottishFoldEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Scottish Fold geometry on CatModel: round and stocky, with its ears folded forward flat on the
 * skull. Adds only geometry.
 */
public class ScottishFoldModel extends CatModel<ScottishFoldEntity> {

    public ScottishFoldModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.5F, -3.5F, -7.0F, 7.0F, 7.0F, 14.0F), PartPose.offset(0.0F, 12.0F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(26, 21).addBox(-2.5F, -3.0F, -3.0F, 5.0F, 4.0F, 3.0F), PartPose.offset(0.0F, -1.5F, -6.0F));

        PartDefinition head = neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 21).addBox(-3.5F, -4.5F, -6.0F, 7.0F, 6.0F, 6.0F).texOffs(42, 21).addBox(-2.0F, -1.25F, -7.5F, 4.0F, 2.0F, 2.0F), PartPose.offset(0.0F, -2.0F, -0.5F));

        // Folded ears: each rises from its base on the crown and is pitched 1.4 rad (80°) forward,
        // so it lies almost flat over the front of the skull.
        head.addOrReplaceChild("head_r0", CubeListBuilder.create().texOffs(54, 21).addBox(-1.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F), PartPose.offsetAndRotation(-2.0F, -4.5F, -3.5F, 1.4F, 0.0F, 0.0F));
        head.addOrReplaceChild("head_r1", CubeListBuilder.create().texOffs(54, 21).addBox(-1.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F), PartPose.offsetAndRotation(2.0F, -4.5F, -3.5F, 1.4F, 0.0F, 0.0F));

        // A thick tail of three segments pitched 30, 20 and 12°, each starting where the last one
        // ends.
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.0F, -1.0F, 6.5F));
        tail.addOrReplaceChild("tail_r0", CubeListBuilder.create().texOffs(0, 35).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -1.0F, 1.7321F, 0.5236F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r1", CubeListBuilder.create().texOffs(14, 35).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -2.684F, 5.3435F, 0.3491F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r2", CubeListBuilder.create().texOffs(28, 35).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -3.7839F, 9.1792F, 0.2094F, 0.0F, 0.0F));

        // Pivots at y 15; the paw box ends at 8 + 1 = 9, so the paws reach y 24.
        CubeListBuilder leg = CubeListBuilder.create().texOffs(42, 0).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F).texOffs(42, 12).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F);
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-2.25F, 15.0F, -5.0F));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(2.25F, 15.0F, -5.0F));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-2.25F, 15.0F, 5.0F));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(2.25F, 15.0F, 5.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }
}
