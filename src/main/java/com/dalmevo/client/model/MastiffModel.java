/*
 * Supplies the geometry for a dog-shaped model. It builds a 64 by 64 textured mesh with a body and
 * four legs on the root, and a neck with the head plus a three-segment tail attached under the
 * body. The constructor hands the baked root to DogModel unchanged.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.MastiffEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class MastiffModel extends DogModel<MastiffEntity> {

    public MastiffModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 16.0F), PartPose.offset(0.0F, 10.0F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(0, 39).addBox(-3.5F, -6.0F, -5.0F, 7.0F, 6.0F, 5.0F), PartPose.offset(0.0F, 0.5F, -6.5F));

        neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 26).addBox(-4.0F, -5.0F, -7.0F, 8.0F, 6.0F, 7.0F).texOffs(42, 50).addBox(-2.5F, -1.75F, -9.5F, 5.0F, 3.0F, 3.0F).texOffs(14, 50).addBox(-5.75F, -4.25F, -4.75F, 2.0F, 4.0F, 3.0F).texOffs(14, 50).addBox(3.75F, -4.25F, -4.75F, 2.0F, 4.0F, 3.0F), PartPose.offset(0.0F, -2.75F, -2.25F));

        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.0F, 0.5F, 6.0F));

        // Segments are boxes 4 long placed end to end, with each centre 2 past the previous back
        // face. A -0.6981 rad (-40 degree) tilt gives y = 2·sin40 = 1.2856 and z = 2·cos40 =
        // 1.5321, so the tail starts by sloping downward.
        tail.addOrReplaceChild("tail_r0", CubeListBuilder.create().texOffs(24, 39).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, 1.2856F, 1.5321F, -0.6981F, 0.0F, 0.0F));

        // The first segment's back face is at (y 2.5712, z 3.0642). A -62 degree tilt adds 1.7658
        // and 0.939, giving 4.337 and 4.0031. The last segment, at -80 degrees, hangs almost
        // straight down.
        tail.addOrReplaceChild("tail_r1", CubeListBuilder.create().texOffs(38, 39).addBox(-1.75F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, 4.337F, 4.0031F, -1.0821F, 0.0F, 0.0F));

        tail.addOrReplaceChild("tail_r2", CubeListBuilder.create().texOffs(0, 50).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F), PartPose.offsetAndRotation(0.0F, 8.0726F, 5.2894F, -1.3963F, 0.0F, 0.0F));

        // The pivot at y 15 and the paw box from 8 to 9 put the paw underside at y 24. The legs
        // here are 4 wide, with the front pair at z -5 and the rear pair at z 5.
        root.addOrReplaceChild("leg0", CubeListBuilder.create().texOffs(30, 26).addBox(-2.0F, -1.25F, -2.0F, 4.0F, 9.0F, 4.0F).texOffs(24, 50).addBox(-2.0F, 8.0F, -2.5F, 4.0F, 1.0F, 5.0F), PartPose.offset(-2.75F, 15.0F, -5.0F));
        root.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(30, 26).addBox(-2.0F, -1.25F, -2.0F, 4.0F, 9.0F, 4.0F).texOffs(24, 50).addBox(-2.0F, 8.0F, -2.5F, 4.0F, 1.0F, 5.0F), PartPose.offset(2.75F, 15.0F, -5.0F));
        root.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(30, 26).addBox(-2.0F, -1.25F, -2.0F, 4.0F, 9.0F, 4.0F).texOffs(24, 50).addBox(-2.0F, 8.0F, -2.5F, 4.0F, 1.0F, 5.0F), PartPose.offset(-2.75F, 15.0F, 5.0F));
        root.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(30, 26).addBox(-2.0F, -1.25F, -2.0F, 4.0F, 9.0F, 4.0F).texOffs(24, 50).addBox(-2.0F, 8.0F, -2.5F, 4.0F, 1.0F, 5.0F), PartPose.offset(2.75F, 15.0F, 5.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }
}
