/*
 * Defines the mesh for a large four-legged dog and leaves construction to DogModel, which receives
 * the baked root. Only createBodyLayer is specific to this model, so its part names and parent
 * structure are what DogModel finds in the root it is given.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.GreatDaneEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class GreatDaneModel extends DogModel<GreatDaneEntity> {
    /**
     * Passes the baked root straight through. Any part that DogModel looks up by name has to exist
     * under that name in createBodyLayer.
     */
    public GreatDaneModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Neck, head and tail are attached under body, so they move with any transform applied to
        // the body.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4, -4.5f, -8, 8, 9, 16),
                PartPose.offset(0, 6.5f, 0));
        // The head is a child of the neck, so neck rotation carries the head with it.
        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create()
                        .texOffs(28, 25).addBox(-2.5f, -7, -5, 5, 7, 5),
                PartPose.offset(0, 2, -6.5f));
        // The last two boxes sit on opposite sides of the head and share the same texture region
        // at 16, 47, so both show the same pixels.
        neck.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 25).addBox(-3, -4, -8, 6, 5, 8)
                        .texOffs(0, 38).addBox(-2, -2.75f, -12.5f, 4, 4, 5)
                        .texOffs(16, 47).addBox(-4.75f, -3.25f, -4.75f, 2, 5, 3)
                        .texOffs(16, 47).addBox(2.75f, -3.25f, -4.75f, 2, 5, 3),
                PartPose.offset(0, -4.25f, -2.25f));

        // The tail part has no boxes of its own. It is a pivot at the rear of the body, and
        // rotating it moves all three segments below as one piece.
        PartDefinition tail = body.addOrReplaceChild("tail",
                CubeListBuilder.create(),
                PartPose.offset(0, -2.5f, 6));
        // Each segment sits further back and lower than the one before it and is rotated down a
        // little more, so together they form a drooping curve.
        tail.addOrReplaceChild("tail_r0",
                CubeListBuilder.create()
                        .texOffs(18, 38).addBox(-1, -1, -3, 2, 2, 6),
                PartPose.offsetAndRotation(0, 0.5209f, 2.9544f, -0.1745f, 0, 0));
        tail.addOrReplaceChild("tail_r1",
                CubeListBuilder.create()
                        .texOffs(34, 38).addBox(-1.25f, -1, -3, 2, 2, 6),
                PartPose.offsetAndRotation(0, 1.8688f, 8.7926f, -0.2793f, 0, 0));
        tail.addOrReplaceChild("tail_r2",
                CubeListBuilder.create()
                        .texOffs(0, 47).addBox(-1, -1, -3, 2, 2, 6),
                PartPose.offsetAndRotation(0, 3.8195f, 14.458f, -0.384f, 0, 0));

        // leg0 and leg1 sit at z -5.5 toward the head, leg2 and leg3 at z 5.5 toward the tail.
        // Even-numbered legs are on the negative x side. All four use identical boxes and texture
        // regions.
        root.addOrReplaceChild("leg0",
                CubeListBuilder.create()
                        .texOffs(48, 0).addBox(-1.5f, -1.25f, -1.5f, 3, 13, 3)
                        .texOffs(26, 47).addBox(-1.5f, 12, -2, 3, 1, 4),
                PartPose.offset(-2.25f, 11, -5.5f));
        root.addOrReplaceChild("leg1",
                CubeListBuilder.create()
                        .texOffs(48, 0).addBox(-1.5f, -1.25f, -1.5f, 3, 13, 3)
                        .texOffs(26, 47).addBox(-1.5f, 12, -2, 3, 1, 4),
                PartPose.offset(2.25f, 11, -5.5f));
        root.addOrReplaceChild("leg2",
                CubeListBuilder.create()
                        .texOffs(48, 0).addBox(-1.5f, -1.25f, -1.5f, 3, 13, 3)
                        .texOffs(26, 47).addBox(-1.5f, 12, -2, 3, 1, 4),
                PartPose.offset(-2.25f, 11, 5.5f));
        root.addOrReplaceChild("leg3",
                CubeListBuilder.create()
                        .texOffs(48, 0).addBox(-1.5f, -1.25f, -1.5f, 3, 13, 3)
                        .texOffs(26, 47).addBox(-1.5f, 12, -2, 3, 1, 4),
                PartPose.offset(2.25f, 11, 5.5f));

        // All texOffs regions have to fit inside this 64 by 64 texture.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
