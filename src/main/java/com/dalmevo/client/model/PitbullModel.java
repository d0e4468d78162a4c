/*
 * Describes the pitbull's cubes, texture offsets and pivots as a LayerDefinition, and wraps an
 * already baked root in a model whose constructor only forwards it to DogModel. Part names and
 * nesting follow what PetModel's constructor fetches: neck, head and tail under body, and four
 * legs under the root. Coordinates grow downward in y, with y=24 the ground line PetModel measures
 * against.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.PitbullEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The pitbull's mesh: a barrel-chested square build with a blocky head and a
 * short tail, on a 64×64 texture.
 */
public class PitbullModel extends DogModel<PitbullEntity> {

    public PitbullModel(ModelPart root) {
        super(root);
    }

    /**
     * The main box is 9×10×13, so its unwrap takes 2×(13+9)=44 by 13+10=23 pixels, which is why
     * the chest box starts at v=23 and no two regions on the sheet overlap.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Pivot y=11 puts the main box at y 6 to 16; the chest box hangs 1.5 lower and reaches 1
        // further forward, over the negative-z front half where the neck and leg0/leg1 sit.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-4.5F, -5.0F, -6.5F, 9.0F, 10.0F, 13.0F)
                        .texOffs(0, 23)
                        .addBox(-5.0F, -3.5F, -7.5F, 10.0F, 10.0F, 6.0F),
                PartPose.offset(0.0F, 11.0F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create()
                        .texOffs(12, 39)
                        .addBox(-3.5F, -5.0F, -4.0F, 7.0F, 5.0F, 4.0F),
                PartPose.offset(0.0F, -0.5F, -5.0F));

        // Blocky head: cranium, muzzle, and an ear on each side.
        neck.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(32, 23)
                        .addBox(-4.0F, -6.0F, -7.0F, 8.0F, 7.0F, 7.0F)
                        .texOffs(34, 39)
                        .addBox(-2.0F, -1.75F, -10.5F, 4.0F, 3.0F, 4.0F)
                        .texOffs(0, 50)
                        .addBox(-5.75F, -5.25F, -4.75F, 2.0F, 2.0F, 3.0F)
                        .texOffs(0, 50)
                        .addBox(3.75F, -5.25F, -4.75F, 2.0F, 2.0F, 3.0F),
                PartPose.offset(0.0F, -2.25F, -1.25F));

        // Three-segment tail hanging back and down off the rump.
        PartDefinition tail = body.addOrReplaceChild("tail",
                CubeListBuilder.create(),
                PartPose.offset(0.0F, 0.0F, 4.5F));
        // Each segment is a 3-long box centred on its pivot; the tail part itself holds no cubes.
        // This offset is 1.5×(−sin xRot, cos xRot) in (y, z): xRot −0.5934 (about −34°) gives
        // (0.8388, 1.2436), putting the near end on the tail pivot.
        tail.addOrReplaceChild("tail_r0",
                CubeListBuilder.create().texOffs(10, 50).addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, 0.8388F, 1.2436F, -0.5934F, 0.0F, 0.0F));
        // Pivots step 3×cos(half the bend) along the mean pitch so segment ends meet: −34° to −50°
        // gives 3×cos 8° ≈ 2.97, the length of the step (1.9878, 2.2077) from tail_r0.
        tail.addOrReplaceChild("tail_r1",
                CubeListBuilder.create().texOffs(20, 50).addBox(-1.25F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, 2.8266F, 3.4513F, -0.8727F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r2",
                CubeListBuilder.create().texOffs(30, 50).addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, 5.346F, 5.0256F, -1.1519F, 0.0F, 0.0F));

        // Broad-boned legs with a flat foot plate underneath.
        root.addOrReplaceChild("leg0",
                CubeListBuilder.create()
                        .texOffs(0, 39)
                        .addBox(-1.5F, -1.25F, -1.5F, 3.0F, 8.0F, 3.0F)
                        .texOffs(50, 39)
                        .addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(-2.75F, 16.0F, -4.0F));

        root.addOrReplaceChild("leg1",
                CubeListBuilder.create()
                        .texOffs(0, 39)
                        .addBox(-1.5F, -1.25F, -1.5F, 3.0F, 8.0F, 3.0F)
                        .texOffs(50, 39)
                        .addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(2.75F, 16.0F, -4.0F));

        // PetModel reads leg2's pivot as the hind hip, so legLength is 24 − 16 = 8, and the foot
        // plate's underside lands at 16 + 8 = 24.
        root.addOrReplaceChild("leg2",
                CubeListBuilder.create()
                        .texOffs(0, 39)
                        .addBox(-1.5F, -1.25F, -1.5F, 3.0F, 8.0F, 3.0F)
                        .texOffs(50, 39)
                        .addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(-2.75F, 16.0F, 4.0F));

        root.addOrReplaceChild("leg3",
                CubeListBuilder.create()
                        .texOffs(0, 39)
                        .addBox(-1.5F, -1.25F, -1.5F, 3.0F, 8.0F, 3.0F)
                        .texOffs(50, 39)
                        .addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(2.75F, 16.0F, 4.0F));

        // UVs are scaled by this 64×64 size; the foot plate's 14-pixel unwrap from u=50 ends
        // exactly at the right edge.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
