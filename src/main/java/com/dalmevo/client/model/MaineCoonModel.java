/*
 * Supplies the geometry for a cat-shaped model. createBodyLayer builds a 64 by 64 textured mesh
 * with a body and four legs on the root, and a neck carrying the head plus a four-segment tail
 * attached under the body so they move with it. The constructor passes the baked root straight to
 * CatModel.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.MaineCoonEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class MaineCoonModel extends CatModel<MaineCoonEntity> {

    public MaineCoonModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 16.0F), PartPose.offset(0.0F, 11.0F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(10, 43).addBox(-2.5F, -3.0F, -3.0F, 5.0F, 3.0F, 3.0F).texOffs(0, 24).addBox(-4.5F, -2.0F, -4.0F, 9.0F, 7.0F, 5.0F), PartPose.offset(0.0F, -1.5F, -6.0F));

        neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(40, 24).addBox(-3.0F, -4.0F, -6.0F, 6.0F, 5.0F, 6.0F).texOffs(26, 43).addBox(-2.0F, -1.25F, -8.5F, 4.0F, 2.0F, 3.0F).texOffs(0, 43).addBox(-3.25F, -8.5F, -3.75F, 3.0F, 5.0F, 2.0F).texOffs(54, 43).addBox(-3.0F, -10.0F, -3.5F, 1.0F, 2.0F, 1.0F).texOffs(0, 43).addBox(0.25F, -8.5F, -3.75F, 3.0F, 5.0F, 2.0F).texOffs(54, 43).addBox(2.0F, -10.0F, -3.5F, 1.0F, 2.0F, 1.0F), PartPose.offset(0.0F, -2.0F, -0.25F));

        // An empty part that only sets a pivot at the rear of the body; the four segments below
        // carry all the tail geometry.
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.0F, 1.0F, 6.0F));

        // Each segment is a box 4 long, so its centre lies 2 from either face, and each is placed
        // so its front face meets the previous segment's back face. Tilted 0.5236 rad (30
        // degrees), this one centres at z = 2·cos30 = 1.7321 and y = -2·sin30 = -1.
        tail.addOrReplaceChild("tail_r0", CubeListBuilder.create().texOffs(0, 36).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -1.0F, 1.7321F, 0.5236F, 0.0F, 0.0F));

        // The first segment's back face is at (y -2, z 3.4641). A 20 degree tilt adds -0.684 and
        // 1.8794, giving -2.684 and 5.3435. The next two segments use 12 and 6 degrees, so the
        // tail levels out toward its tip.
        tail.addOrReplaceChild("tail_r1", CubeListBuilder.create().texOffs(14, 36).addBox(-1.75F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -2.684F, 5.3435F, 0.3491F, 0.0F, 0.0F));

        tail.addOrReplaceChild("tail_r2", CubeListBuilder.create().texOffs(28, 36).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -3.7839F, 9.1792F, 0.2094F, 0.0F, 0.0F));

        tail.addOrReplaceChild("tail_r3", CubeListBuilder.create().texOffs(42, 36).addBox(-1.75F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, -4.4088F, 13.1245F, 0.1047F, 0.0F, 0.0F));

        // The leg pivot at y 15 plus the paw box spanning 8 to 9 puts the paw underside at y 24,
        // the usual ground line for entity models. Front legs sit at z -5.5 and rear legs at z 6,
        // mirrored in x.
        root.addOrReplaceChild("leg0", CubeListBuilder.create().texOffs(28, 24).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F).texOffs(40, 43).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F), PartPose.offset(-2.25F, 15.0F, -5.5F));
        root.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(28, 24).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F).texOffs(40, 43).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F), PartPose.offset(2.25F, 15.0F, -5.5F));
        root.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(28, 24).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F).texOffs(40, 43).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F), PartPose.offset(-2.25F, 15.0F, 6.0F));
        root.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(28, 24).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F).texOffs(40, 43).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F), PartPose.offset(2.25F, 15.0F, 6.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }
}
