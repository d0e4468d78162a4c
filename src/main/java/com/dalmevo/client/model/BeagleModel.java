package com.dalmevo.client.model;

import com.dalmevo.entity.BeagleEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Beagle geometry on the shared dog layout (drop ears, tail carried high); animation comes from DogModel. */
public class BeagleModel extends DogModel<BeagleEntity> {

    public BeagleModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.5F, -6.0F, 6.0F, 7.0F, 12.0F),
                PartPose.offset(0.0F, 13.5F, 0.0F));

        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create().texOffs(22, 19).addBox(-2.0F, -4.0F, -3.0F, 4.0F, 4.0F, 3.0F),
                PartPose.offset(0.0F, 0.0F, -5.0F));
        // The ears hang flat against the sides of the skull, from 0.5 above its top edge down past
        // the jaw.
        neck.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 19).addBox(-3.0F, -4.0F, -5.0F, 6.0F, 5.0F, 5.0F)
                        .texOffs(36, 19).addBox(-1.5F, -1.5F, -8.0F, 3.0F, 3.0F, 3.0F)
                        .texOffs(48, 19).addBox(-4.0F, -3.5F, -3.5F, 1.0F, 5.0F, 3.0F)
                        .texOffs(48, 19).addBox(3.0F, -3.5F, -3.5F, 1.0F, 5.0F, 3.0F),
                PartPose.offset(0.0F, -2.5F, -1.0F));

        // Tail: two segments under a wrapper pivot, pitched 50° and 70° so it stands up like a
        // flag.
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(),
                PartPose.offset(0.0F, -2.5F, 5.5F));
        tail.addOrReplaceChild("tail_r0",
                CubeListBuilder.create().texOffs(0, 31).addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, -1.5321F, 1.2856F, 0.8727F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail_r1",
                CubeListBuilder.create().texOffs(12, 31).addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, -4.9436F, 3.2552F, 1.2217F, 0.0F, 0.0F));

        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(36, 0).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 7.0F, 3.0F)
                .texOffs(48, 0).addBox(-1.5F, 6.0F, -2.0F, 3.0F, 1.0F, 4.0F);
        // Pivots at y 17; the paw box ends at 6 + 1 = 7, so the paws reach y 24.
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-1.75F, 17.0F, -4.0F));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(1.75F, 17.0F, -4.0F));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-1.75F, 17.0F, 4.0F));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(1.75F, 17.0F, 4.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }
}
