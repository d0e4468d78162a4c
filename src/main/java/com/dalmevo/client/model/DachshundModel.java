package com.dalmevo.client.model;

import com.dalmevo.entity.DachshundEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Dachshund geometry on the shared dog layout (long and low); animation comes from DogModel. */
public class DachshundModel extends DogModel<DachshundEntity> {

    public DachshundModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Sixteen long and only six deep, with its underside at y 20, where the legs pivot.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -8.0F, 6.0F, 6.0F, 16.0F),
                PartPose.offset(0.0F, 17.0F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create().texOffs(22, 22).addBox(-2.0F, -4.0F, -3.0F, 4.0F, 4.0F, 3.0F),
                PartPose.offset(0.0F, -0.5F, -7.0F));
        // A long snout and drop ears; both ears share texOffs (50, 22).
        neck.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 22).addBox(-2.5F, -3.5F, -5.0F, 5.0F, 4.0F, 5.0F)
                        .texOffs(36, 22).addBox(-1.5F, -1.5F, -9.0F, 3.0F, 3.0F, 4.0F)
                        .texOffs(50, 22).addBox(-3.5F, -3.0F, -3.5F, 1.0F, 5.0F, 3.0F)
                        .texOffs(50, 22).addBox(2.5F, -3.0F, -3.5F, 1.0F, 5.0F, 3.0F),
                PartPose.offset(0.0F, -2.5F, -1.5F));

        // Tail: two segments pitched 20° and 10°, carried low and straight out behind.
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(),
                PartPose.offset(0.0F, -2.0F, 7.5F));
        tail.addOrReplaceChild("tail_r0",
                CubeListBuilder.create().texOffs(0, 35).addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, -0.684F, 1.8794F, 0.3491F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r1",
                CubeListBuilder.create().texOffs(12, 35).addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, -1.7154F, 5.7284F, 0.1745F, 0.0F, 0.0F));

        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(44, 0).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 4.0F, 3.0F)
                .texOffs(44, 7).addBox(-1.5F, 3.0F, -2.0F, 3.0F, 1.0F, 4.0F);
        // Pivots at y 20; the paw box ends at 3 + 1 = 4, so the paws reach y 24.
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-2.0F, 20.0F, -6.0F));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(2.0F, 20.0F, -6.0F));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-2.0F, 20.0F, 6.0F));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(2.0F, 20.0F, 6.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }
}
