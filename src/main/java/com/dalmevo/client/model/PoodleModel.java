/*
 * Describes the poodle's cubes, texture offsets and pivots as a LayerDefinition whose part names
 * and nesting match what PetModel's constructor fetches; the constructor only forwards a baked
 * root to DogModel. Unlike the pitbull and pug meshes, the tail part carries a cube of its own
 * besides its three tail_rN segments, and each leg has a third box.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.PoodleEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The poodle's mesh: a slim body with lean legs, a topknot on the head, long
 * hanging ears and a tail curving up, on a 64×64 texture.
 */
public class PoodleModel extends DogModel<PoodleEntity> {

    public PoodleModel(ModelPart root) {
        super(root);
    }

    /**
     * Offsets pack the 64×64 sheet without overlap: the 7×7×13 main box takes 2×(13+7)=40 by 20
     * pixels, so the chest starts at v=20, and the chest's 28-pixel width puts the head at u=28.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Pivot y=11.5 puts the main box at y 8 to 15; the chest box rises 1.5 above its top at
        // the front, spanning z −7 to −1.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-3.5F, -3.5F, -6.5F, 7.0F, 7.0F, 13.0F)
                        .texOffs(0, 20)
                        .addBox(-4.0F, -5.0F, -7.0F, 8.0F, 8.0F, 6.0F),
                PartPose.offset(0.0F, 11.5F, 0.0F));

        // This pivot sits 1 below the body pivot, where the pitbull's and pug's sit above it; the
        // head's offset of −2.5 raises it back, and inside the head the ears hang 0.75 below the
        // cranium.
        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create()
                        .texOffs(0, 34)
                        .addBox(-2.0F, -5.0F, -4.0F, 4.0F, 5.0F, 4.0F),
                PartPose.offset(0.0F, 1.0F, -5.0F));

        // Cranium, long muzzle, two hanging ears and a topknot on top.
        neck.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(28, 20)
                        .addBox(-3.0F, -4.0F, -6.0F, 6.0F, 5.0F, 6.0F)
                        .texOffs(36, 34)
                        .addBox(-1.5F, -1.75F, -10.5F, 3.0F, 3.0F, 5.0F)
                        .texOffs(52, 34)
                        .addBox(-4.75F, -3.25F, -4.75F, 2.0F, 5.0F, 3.0F)
                        .texOffs(52, 34)
                        .addBox(2.75F, -3.25F, -4.75F, 2.0F, 5.0F, 3.0F)
                        .texOffs(16, 34)
                        .addBox(-2.5F, -6.6F, -5.25F, 5.0F, 3.0F, 5.0F),
                PartPose.offset(0.0F, -2.5F, -1.25F));

        // Thin tail curving up off the rump, with a larger cube at its tip.
        PartDefinition tail = body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(16, 43)
                        .addBox(-1.5F, -5.3727F, 6.3148F, 3.0F, 3.0F, 3.0F),
                PartPose.offset(0.0F, -1.5F, 4.5F));
        // Segments point up and back: the offset is 1.5×(−sin xRot, cos xRot) in (y, z), so xRot
        // 0.6981 (40°) gives (−0.9642, 1.1491) and the 3-long box's near end sits on the tail
        // pivot.
        tail.addOrReplaceChild("tail_r0",
                CubeListBuilder.create().texOffs(28, 43).addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, -0.9642F, 1.1491F, 0.6981F, 0.0F, 0.0F));
        // Each step is 3×cos(half the bend) along the mean pitch so ends meet: 40° to 25° gives
        // 3×cos 7.5° ≈ 2.97, the length of (−1.5981, 2.5085).
        tail.addOrReplaceChild("tail_r1",
                CubeListBuilder.create().texOffs(38, 43).addBox(-1.25F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, -2.5623F, 3.6576F, 0.4363F, 0.0F, 0.0F));
        // Bending to 15° leaves a step of about 2.99; this segment's far end, near (−3.97, 7.91),
        // lies close to the centre of the tail part's own 3-cube at about (−3.87, 7.81).
        tail.addOrReplaceChild("tail_r2",
                CubeListBuilder.create().texOffs(48, 43).addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, -3.5844F, 6.4659F, 0.2618F, 0.0F, 0.0F));

        // Thin legs, each with a paw and a wider puff around the middle.
        root.addOrReplaceChild("leg0",
                CubeListBuilder.create()
                        .texOffs(52, 20)
                        .addBox(-1.0F, -1.25F, -1.0F, 2.0F, 9.0F, 2.0F)
                        .texOffs(0, 50)
                        .addBox(-1.0F, 8.0F, -1.5F, 2.0F, 1.0F, 3.0F)
                        .texOffs(0, 43)
                        .addBox(-2.1F, 3.5F, -2.1F, 4.0F, 3.0F, 4.0F),
                PartPose.offset(-2.25F, 15.0F, -4.5F));

        root.addOrReplaceChild("leg1",
                CubeListBuilder.create()
                        .texOffs(52, 20)
                        .addBox(-1.0F, -1.25F, -1.0F, 2.0F, 9.0F, 2.0F)
                        .texOffs(0, 50)
                        .addBox(-1.0F, 8.0F, -1.5F, 2.0F, 1.0F, 3.0F)
                        .texOffs(0, 43)
                        .addBox(-2.1F, 3.5F, -2.1F, 4.0F, 3.0F, 4.0F),
                PartPose.offset(2.25F, 15.0F, -4.5F));

        // PetModel reads leg2's pivot as the hind hip, giving legLength 24 − 15 = 9; the paw's
        // underside at 15 + 9 = 24 reaches the ground line, and the puff wraps the leg at y 18.5
        // to 21.5.
        root.addOrReplaceChild("leg2",
                CubeListBuilder.create()
                        .texOffs(52, 20)
                        .addBox(-1.0F, -1.25F, -1.0F, 2.0F, 9.0F, 2.0F)
                        .texOffs(0, 50)
                        .addBox(-1.0F, 8.0F, -1.5F, 2.0F, 1.0F, 3.0F)
                        .texOffs(0, 43)
                        .addBox(-2.1F, 3.5F, -2.1F, 4.0F, 3.0F, 4.0F),
                PartPose.offset(-2.25F, 15.0F, 4.5F));

        root.addOrReplaceChild("leg3",
                CubeListBuilder.create()
                        .texOffs(52, 20)
                        .addBox(-1.0F, -1.25F, -1.0F, 2.0F, 9.0F, 2.0F)
                        .texOffs(0, 50)
                        .addBox(-1.0F, 8.0F, -1.5F, 2.0F, 1.0F, 3.0F)
                        .texOffs(0, 43)
                        .addBox(-2.1F, 3.5F, -2.1F, 4.0F, 3.0F, 4.0F),
                PartPose.offset(2.25F, 15.0F, 4.5F));

        return LayerDefinition.create(mesh, 64, 64);
    }
}
