/*
 * Describes the pug's cubes, texture offsets and pivots as a LayerDefinition whose part names and
 * nesting match what PetModel's constructor fetches; the constructor only forwards a baked root to
 * DogModel. The body is a single box, and the three tail_rN segments bend 50° each, far more than
 * the pitbull's or poodle's, so the tail curls over the back.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.PugEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The pug's mesh: a lower, stockier build than the pitbull or poodle, with a
 * short flat muzzle and a tightly curled tail, on a 64×64 texture.
 */
public class PugModel extends DogModel<PugEntity> {

    public PugModel(ModelPart root) {
        super(root);
    }

    /**
     * The single 8×7×10 body box takes 2×(10+8)=36 by 17 pixels, so the head starts at u=36 and
     * the legs, neck, foot plates and first two tail segments share the row from v=17.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-4.0F, -3.5F, -5.0F, 8.0F, 7.0F, 10.0F),
                PartPose.offset(0.0F, 14.5F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create()
                        .texOffs(12, 17)
                        .addBox(-2.5F, -3.0F, -3.0F, 5.0F, 3.0F, 3.0F),
                PartPose.offset(0.0F, -1.0F, -3.5F));

        // Round head with a short flat muzzle and an ear on each side.
        neck.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(36, 0)
                        .addBox(-3.0F, -5.0F, -5.0F, 6.0F, 6.0F, 5.0F)
                        .texOffs(18, 26)
                        .addBox(-1.5F, -0.75F, -5.5F, 3.0F, 2.0F, 1.0F)
                        .texOffs(10, 26)
                        .addBox(-4.75F, -4.25F, -3.75F, 2.0F, 3.0F, 2.0F)
                        .texOffs(10, 26)
                        .addBox(2.75F, -4.25F, -3.75F, 2.0F, 3.0F, 2.0F),
                PartPose.offset(0.0F, -2.25F, -0.25F));

        // Tiny tail curled up off the rump, each segment rotated further than the last.
        PartDefinition tail = body.addOrReplaceChild("tail",
                CubeListBuilder.create(),
                PartPose.offset(0.0F, -1.5F, 3.0F));
        // The offset is 1.5×(−sin xRot, cos xRot) in (y, z): xRot 0.7854 (45°) gives (−1.0607,
        // 1.0607), placing this 3-long box's near end on the tail pivot, which sits 2 inside the
        // body's rear face at z=5.
        tail.addOrReplaceChild("tail_r0",
                CubeListBuilder.create().texOffs(42, 17).addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, -1.0607F, 1.0607F, 0.7854F, 0.0F, 0.0F));
        // With a 50° bend to 95°, the step from tail_r0 is 3×cos 25° ≈ 2.72 along the mean pitch
        // of 70°, so segment ends still meet.
        tail.addOrReplaceChild("tail_r1",
                CubeListBuilder.create().texOffs(52, 17).addBox(-1.25F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, -3.6156F, 1.9906F, 1.6581F, 0.0F, 0.0F));
        // At 145° this segment points forward and up; its far end lands near y −8.3, z 2.4
        // relative to the body pivot, above the body's top at −3.5.
        tail.addOrReplaceChild("tail_r2",
                CubeListBuilder.create().texOffs(0, 26).addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, -5.9703F, 0.6311F, 2.5307F, 0.0F, 0.0F));

        // Short, stout legs with a foot plate at the bottom.
        root.addOrReplaceChild("leg0",
                CubeListBuilder.create()
                        .texOffs(0, 17)
                        .addBox(-1.5F, -1.25F, -1.5F, 3.0F, 6.0F, 3.0F)
                        .texOffs(28, 17)
                        .addBox(-1.5F, 5.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(-2.25F, 18.0F, -2.5F));

        root.addOrReplaceChild("leg1",
                CubeListBuilder.create()
                        .texOffs(0, 17)
                        .addBox(-1.5F, -1.25F, -1.5F, 3.0F, 6.0F, 3.0F)
                        .texOffs(28, 17)
                        .addBox(-1.5F, 5.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(2.25F, 18.0F, -2.5F));

        // PetModel reads leg2's pivot as the hind hip, so legLength is 24 − 18 = 6, and the foot
        // plate's underside at 18 + 6 = 24 meets the ground line.
        root.addOrReplaceChild("leg2",
                CubeListBuilder.create()
                        .texOffs(0, 17)
                        .addBox(-1.5F, -1.25F, -1.5F, 3.0F, 6.0F, 3.0F)
                        .texOffs(28, 17)
                        .addBox(-1.5F, 5.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(-2.25F, 18.0F, 2.5F));

        root.addOrReplaceChild("leg3",
                CubeListBuilder.create()
                        .texOffs(0, 17)
                        .addBox(-1.5F, -1.25F, -1.5F, 3.0F, 6.0F, 3.0F)
                        .texOffs(28, 17)
                        .addBox(-1.5F, 5.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(2.25F, 18.0F, 2.5F));

        // tail_r2 wraps to v=26 because tail_r1's region already ends at u=62 of this 64-pixel
        // width.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
