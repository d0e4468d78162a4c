/*
 * Defines the husky's part tree: a body carrying a chained neck and head and a curled
 * three-segment tail, plus four free legs. The class adds no animation of its own. Posing is
 * inherited from DogModel, which receives the baked root.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.HuskyEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Husky geometry on the shared dog layout; animation comes from DogModel. */
public class HuskyModel extends DogModel<HuskyEntity> {

    /**
     * Passes the baked tree from createBodyLayer straight to DogModel.
     */
    public HuskyModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-3.5F, -4.0F, -6.5F, 7.0F, 8.0F, 13.0F),
                PartPose.offset(0.0F, 12.0F, 0.0F));

        // The neck hangs from the body and the head from the neck, so any body or neck rotation
        // also carries the head.
        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create().texOffs(22, 21).addBox(-2.5F, -5.0F, -4.0F, 5.0F, 5.0F, 4.0F),
                PartPose.offset(0.0F, 0.5F, -5.0F));
        // Both ear boxes use texOffs(56, 31), so they share the same texels.
        neck.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 21).addBox(-3.0F, -4.0F, -5.0F, 6.0F, 5.0F, 5.0F)
                        .texOffs(40, 21).addBox(-1.5F, -1.75F, -8.5F, 3.0F, 3.0F, 4.0F)
                        .texOffs(56, 31).addBox(-2.75F, -6.5F, -3.75F, 2.0F, 3.0F, 2.0F)
                        .texOffs(56, 31).addBox(0.75F, -6.5F, -3.75F, 2.0F, 3.0F, 2.0F),
                PartPose.offset(0.0F, -2.5F, -1.25F));

        // Tail: three segments under a wrapper pivot, curling up over the back.
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(),
                PartPose.offset(0.0F, -2.0F, 4.5F));
        // Each segment is tilted further than the last: about 35, then 85, then 135 degrees, while
        // climbing from y -1.15 to -7.69. Together they curl up over the back.
        tail.addOrReplaceChild("tail_r0",
                CubeListBuilder.create().texOffs(0, 31).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, -1.1472F, 1.6383F, 0.6109F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r1",
                CubeListBuilder.create().texOffs(14, 31).addBox(-1.75F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, -4.2867F, 3.4509F, 1.4835F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r2",
                CubeListBuilder.create().texOffs(28, 31).addBox(-1.5F, -1.5F, -2.0F, 3.0F, 3.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, -7.6933F, 2.211F, 2.3562F, 0.0F, 0.0F));

        // The shaft covers y -1.25 to 6.75 and the paw 7 to 8, so from a pivot at 16 each leg
        // reaches y 24.
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(40, 0).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 8.0F, 3.0F)
                .texOffs(42, 31).addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F);
        // The front pair sits at z -4 and the rear pair at 4, with x ±1.75 for left and right.
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-1.75F, 16.0F, -4.0F));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(1.75F, 16.0F, -4.0F));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-1.75F, 16.0F, 4.0F));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(1.75F, 16.0F, 4.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }
}
