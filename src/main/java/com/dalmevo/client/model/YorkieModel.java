package com.dalmevo.client.model;

import com.dalmevo.entity.YorkieEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Yorkie geometry on the shared dog layout (a toy dog in a long coat); animation comes from DogModel. */
public class YorkieModel extends DogModel<YorkieEntity> {

    public YorkieModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The second box is the coat: wider and longer than the body, hanging to y 19.5, just
        // below the hips.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -2.5F, -4.5F, 5.0F, 5.0F, 9.0F)
                        .texOffs(0, 14).addBox(-3.0F, -1.0F, -5.0F, 6.0F, 4.0F, 10.0F),
                PartPose.offset(0.0F, 16.5F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create().texOffs(28, 0).addBox(-1.5F, -3.0F, -2.5F, 3.0F, 3.0F, 3.0F),
                PartPose.offset(0.0F, -0.5F, -3.5F));
        // A short muzzle with a beard under it, and small upright ears.
        neck.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(32, 14).addBox(-2.5F, -4.0F, -4.0F, 5.0F, 4.0F, 4.0F)
                        .texOffs(40, 0).addBox(-1.0F, -1.75F, -5.5F, 2.0F, 2.0F, 2.0F)
                        .texOffs(48, 0).addBox(-1.5F, 0.25F, -5.25F, 3.0F, 2.0F, 2.0F)
                        .texOffs(50, 14).addBox(-2.5F, -6.5F, -2.0F, 2.0F, 3.0F, 1.0F)
                        .texOffs(50, 14).addBox(0.5F, -6.5F, -2.0F, 2.0F, 3.0F, 1.0F),
                PartPose.offset(0.0F, -2.5F, -0.5F));

        // Tail: two short segments pitched 40° and 75°, carried up over the back.
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(),
                PartPose.offset(0.0F, -1.5F, 4.0F));
        tail.addOrReplaceChild("tail_r0",
                CubeListBuilder.create().texOffs(0, 28).addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, -0.9642F, 1.1491F, 0.6981F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r1",
                CubeListBuilder.create().texOffs(10, 28).addBox(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, -3.3773F, 2.6864F, 1.309F, 0.0F, 0.0F));

        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(20, 28).addBox(-1.0F, -1.25F, -1.0F, 2.0F, 5.0F, 2.0F)
                .texOffs(28, 28).addBox(-1.0F, 4.0F, -1.5F, 2.0F, 1.0F, 3.0F);
        // Pivots at y 19; the paw box ends at 4 + 1 = 5, so the paws reach y 24.
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-1.25F, 19.0F, -2.5F));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(1.25F, 19.0F, -2.5F));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-1.25F, 19.0F, 2.5F));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(1.25F, 19.0F, 2.5F));

        return LayerDefinition.create(mesh, 64, 64);
    }
}
