package com.dalmevo.client.model;

import com.dalmevo.entity.SphynxEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Sphynx geometry on CatModel: lean, long-necked, with very large ears and a whip-thin tail. Adds
 * only geometry.
 */
public class SphynxModel extends CatModel<SphynxEntity> {

    public SphynxModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.5F, -7.0F, 6.0F, 7.0F, 14.0F), PartPose.offset(0.0F, 11.0F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(22, 21).addBox(-1.5F, -4.0F, -3.0F, 3.0F, 5.0F, 3.0F), PartPose.offset(0.0F, -1.5F, -6.0F));

        // A narrow wedge of a head; the ears are 3 wide and rise 5 above the skull.
        neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 21).addBox(-2.5F, -4.0F, -5.0F, 5.0F, 5.0F, 5.0F).texOffs(34, 21).addBox(-1.5F, -1.25F, -7.0F, 3.0F, 2.0F, 2.0F).texOffs(44, 21).addBox(-3.5F, -9.0F, -2.5F, 3.0F, 5.0F, 1.0F).texOffs(44, 21).addBox(0.5F, -9.0F, -2.5F, 3.0F, 5.0F, 1.0F), PartPose.offset(0.0F, -3.0F, -0.5F));

        // Four segments 4 long, pitched 30, 20, 12 and 6° like the Maine Coon's, but one unit thick.
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.0F, -1.5F, 6.5F));
        tail.addOrReplaceChild("tail_r0", CubeListBuilder.create().texOffs(0, 32).addBox(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -1.0F, 1.7321F, 0.5236F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r1", CubeListBuilder.create().texOffs(10, 32).addBox(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -2.684F, 5.3435F, 0.3491F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r2", CubeListBuilder.create().texOffs(20, 32).addBox(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -3.7839F, 9.1792F, 0.2094F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r3", CubeListBuilder.create().texOffs(30, 32).addBox(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -4.4088F, 13.1245F, 0.1047F, 0.0F, 0.0F));

        // Slender legs with pivots at y 14; the paw box ends at 9 + 1 = 10, so the paws reach y 24.
        CubeListBuilder leg = CubeListBuilder.create().texOffs(40, 0).addBox(-1.0F, -1.25F, -1.0F, 2.0F, 10.0F, 2.0F).texOffs(48, 0).addBox(-1.0F, 9.0F, -1.5F, 2.0F, 1.0F, 3.0F);
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-2.0F, 14.0F, -5.0F));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(2.0F, 14.0F, -5.0F));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-2.0F, 14.0F, 5.0F));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(2.0F, 14.0F, 5.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }
}
