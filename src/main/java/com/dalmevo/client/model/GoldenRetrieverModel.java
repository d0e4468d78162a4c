/*
 * Defines the baked mesh of a medium four-legged dog with hanging ears and a raised, curved tail.
 * It hands the baked root to DogModel, and the part names match the other dog layers.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.GoldenRetrieverEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Golden retriever — floppy ears, gently raised tail segments.
 */
public class GoldenRetrieverModel extends DogModel<GoldenRetrieverEntity> {

	public GoldenRetrieverModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// The torso spans y 8 to 16; the legs pivot at 16 and their paws reach 8 below, so the
		// feet rest on y 24, the model ground line.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.5F, -4.0F, -7.0F, 7.0F, 8.0F, 14.0F),
				PartPose.offset(0.0F, 12.0F, 0.0F));

		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create()
				.texOffs(36, 22).addBox(-2.5F, -5.0F, -4.0F, 5.0F, 5.0F, 4.0F),
				PartPose.offset(0.0F, 0.5F, -5.5F));

		// The last two boxes lie outside the 6-wide skull, from x 2.75 to 4.75 on each side and
		// down to y 1.75, so they hang beside the head as ears.
		neck.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 22).addBox(-3.0F, -4.0F, -6.0F, 6.0F, 5.0F, 6.0F)
				.texOffs(0, 41).addBox(-1.5F, -1.75F, -9.5F, 3.0F, 3.0F, 4.0F)

				.texOffs(48, 33).addBox(-4.75F, -3.25F, -4.75F, 2.0F, 5.0F, 3.0F)
				.texOffs(48, 33).addBox(2.75F, -3.25F, -4.75F, 2.0F, 5.0F, 3.0F),
				PartPose.offset(0.0F, -2.5F, -1.25F));

		// Unlike the other dog layers, the tail pivot carries a cube itself, placed 9.65 to 14.65
		// behind the pivot in its own space.
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create()
				// tail_main
				.texOffs(32, 33).addBox(-1.5F, -3.906F, 9.6498F, 3.0F, 3.0F, 5.0F),
				PartPose.offset(0.0F, -2.0F, 5.0F));
		// soft curls
		tail.addOrReplaceChild("tail_r0", CubeListBuilder.create()
				.texOffs(0, 33).addBox(-1.5F, -1.5F, -2.5F, 3.0F, 3.0F, 5.0F),
				PartPose.offsetAndRotation(0.0F, -0.8551F, 2.3492F, 0.3491F, 0.0F, 0.0F));
		// Segment pitches fall from 0.3491 to 0.1396 radians, about 20 then 8 degrees, so the
		// curve flattens toward the tip.
		tail.addOrReplaceChild("tail_r1", CubeListBuilder.create()
				.texOffs(16, 33).addBox(-1.75F, -1.5F, -2.5F, 3.0F, 3.0F, 5.0F),
				PartPose.offsetAndRotation(0.0F, -2.058F, 7.1741F, 0.1396F, 0.0F, 0.0F));

		// leg0 front
		root.addOrReplaceChild("leg0", CubeListBuilder.create()
				.texOffs(24, 22).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 8.0F, 3.0F)
				.texOffs(14, 41).addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(-1.75F, 16.0F, -4.5F));

		// leg1 front
		root.addOrReplaceChild("leg1", CubeListBuilder.create()
				.texOffs(24, 22).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 8.0F, 3.0F)
				.texOffs(14, 41).addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(1.75F, 16.0F, -4.5F));

		// leg2 back
		root.addOrReplaceChild("leg2", CubeListBuilder.create()
				.texOffs(24, 22).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 8.0F, 3.0F)
				.texOffs(14, 41).addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(-1.75F, 16.0F, 4.5F));

		// leg3 back
		root.addOrReplaceChild("leg3", CubeListBuilder.create()
				.texOffs(24, 22).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 8.0F, 3.0F)
				.texOffs(14, 41).addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(1.75F, 16.0F, 4.5F));

		// The texture offsets above are laid out for a 64 by 64 texture.
		return LayerDefinition.create(mesh, 64, 64);
	}
}
