/*
 * Defines the baked mesh of a rounder four-legged dog with a wider torso, large ears, a head tuft
 * and a tail of cubes. It hands the baked root to DogModel, and the part names match the other dog
 * layers.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.GoldendoodleEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Goldendoodle — fluffy rounder proportions.
 */
public class GoldendoodleModel extends DogModel<GoldendoodleEntity> {

	public GoldendoodleModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// At 9 by 10 by 14 the torso is wider and deeper than the other dogs'; it spans y 5 to 15,
		// meeting the leg pivots at 15.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-4.5F, -5.0F, -7.0F, 9.0F, 10.0F, 14.0F),
				PartPose.offset(0.0F, 10.0F, 0.0F));

		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create()
				.texOffs(26, 37).addBox(-2.5F, -5.0F, -4.0F, 5.0F, 5.0F, 4.0F),
				PartPose.offset(0.0F, -0.5F, -5.5F));

		// The skull is 7 tall; the ears are 3 wide and 8 tall just outside it; the fluff box spans
		// y -8.25 to -4.25, overlapping the skull top by 1.75.
		neck.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 24).addBox(-3.0F, -6.0F, -6.0F, 6.0F, 7.0F, 6.0F)
				.texOffs(32, 47).addBox(-2.0F, -1.75F, -9.5F, 4.0F, 3.0F, 4.0F)

				.texOffs(24, 24).addBox(-5.75F, -5.25F, -5.75F, 3.0F, 8.0F, 4.0F)
				.texOffs(24, 24).addBox(2.75F, -5.25F, -5.75F, 3.0F, 8.0F, 4.0F)

				// fluff
				.texOffs(0, 37).addBox(-3.5F, -8.25F, -6.25F, 7.0F, 4.0F, 6.0F),
				PartPose.offset(0.0F, -2.5F, -1.25F));

		// An empty pivot; three 4-unit cubes hang off it as siblings, pitched about 18, 10 and 4
		// degrees, each placed about 4 units further back.
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(),
				PartPose.offset(0.0F, -3.0F, 5.0F));

		tail.addOrReplaceChild("tail_r0", CubeListBuilder.create()
				.texOffs(44, 37).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F),
				PartPose.offsetAndRotation(0.0F, -0.618F, 1.9021F, 0.3142F, 0.0F, 0.0F));

		tail.addOrReplaceChild("tail_r1", CubeListBuilder.create()
				.texOffs(0, 47).addBox(-2.25F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F),
				PartPose.offsetAndRotation(0.0F, -1.5834F, 5.7738F, 0.1745F, 0.0F, 0.0F));

		tail.addOrReplaceChild("tail_r2", CubeListBuilder.create()
				.texOffs(16, 47).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F),
				PartPose.offsetAndRotation(0.0F, -2.0702F, 9.7386F, 0.0698F, 0.0F, 0.0F));

		// Legs sit 2.75 either side of centre, one unit wider than the other dog layers, under the
		// 9-wide torso; being 9 tall from the pivot at 15, they reach y 24.
		root.addOrReplaceChild("leg0", CubeListBuilder.create()
				.texOffs(38, 24).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F)
				.texOffs(48, 47).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(-2.75F, 15.0F, -4.5F));

		root.addOrReplaceChild("leg1", CubeListBuilder.create()
				.texOffs(38, 24).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F)
				.texOffs(48, 47).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(2.75F, 15.0F, -4.5F));

		root.addOrReplaceChild("leg2", CubeListBuilder.create()
				.texOffs(38, 24).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F)
				.texOffs(48, 47).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(-2.75F, 15.0F, 4.5F));

		root.addOrReplaceChild("leg3", CubeListBuilder.create()
				.texOffs(38, 24).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F)
				.texOffs(48, 47).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(2.75F, 15.0F, 4.5F));

		// The texture offsets above are laid out for a 64 by 64 texture.
		return LayerDefinition.create(mesh, 64, 64);
	}
}
