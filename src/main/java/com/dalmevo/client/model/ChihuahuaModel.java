/*
 * Supplies the geometry for a small dog whose animation is inherited from DogModel; the
 * constructor only forwards the baked tree. The body sits at y 16.5, the neck hangs from the body
 * and the head from the neck, and the tail is an empty pivot carrying three segments.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.ChihuahuaEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Chihuahua: tiny, fine-boned body with large upright ears.
 */
public class ChihuahuaModel
	extends DogModel<ChihuahuaEntity>
{
	public ChihuahuaModel(ModelPart root)
	{
		super(root);
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
			.texOffs(0, 0).addBox(-2.5F, -2.5F, -4.0F,
				5.0F, 5.0F, 8.0F),
			PartPose.offset(0.0F, 16.5F, 0.0F));

		// Unlike the empty pivot groups, the neck carries its own 3×3×3 box besides holding the
		// head.
		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create()
			.texOffs(8, 13).addBox(-1.5F, -3.0F, -3.0F,
				3.0F, 3.0F, 3.0F),
			PartPose.offset(0.0F, 0.0F, -2.5F));
		// Skull, muzzle, and two mirrored ear boxes at x -2.75 and 0.75 sharing one texture
		// region. The ears run from y -7.5 to -3.5, so they stand above the skull top at -4.
		neck.addOrReplaceChild("head", CubeListBuilder.create()
			.texOffs(26, 0).addBox(-3.0F, -4.0F, -5.0F,
				6.0F, 5.0F, 5.0F)
			.texOffs(0, 20).addBox(-1.0F, -0.75F, -6.5F,
				2.0F, 2.0F, 2.0F)
			.texOffs(48, 0).addBox(-2.75F, -7.5F, -4.75F,
				2.0F, 4.0F, 3.0F)
			.texOffs(48, 0).addBox(0.75F, -7.5F, -4.75F,
				2.0F, 4.0F, 3.0F),
			PartPose.offset(0.0F, -2.5F, -0.25F));

		// Segment angles rise 0.6109, 1.4835, 2.3562, each about 0.8726 more than the last, while
		// y climbs to -5.77 and z goes out to 2.59 and back to 1.66, so the chain curls up and
		// forward over the back.
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(),
			PartPose.offset(0.0F, -0.5F, 2.0F));
		tail.addOrReplaceChild("tail_r0", CubeListBuilder.create()
			.texOffs(20, 13).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, -0.8604F, 1.2287F, 0.6109F, 0.0F, 0.0F));
		tail.addOrReplaceChild("tail_r1", CubeListBuilder.create()
			.texOffs(30, 13).addBox(-1.25F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, -3.215F, 2.5882F, 1.4835F, 0.0F, 0.0F));
		tail.addOrReplaceChild("tail_r2", CubeListBuilder.create()
			.texOffs(40, 13).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, -5.77F, 1.6583F, 2.3562F, 0.0F, 0.0F));

		// Pivot at y 19, with a 5-tall shaft from -1.25 and a pad from 4 to 5, so the bottom is at
		// y 24; legs stand at x ±1.25 and z ±2.
		root.addOrReplaceChild("leg0", CubeListBuilder.create()
			.texOffs(0, 13).addBox(-1.0F, -1.25F, -1.0F,
				2.0F, 5.0F, 2.0F)
			.texOffs(50, 13).addBox(-1.0F, 4.0F, -1.5F,
				2.0F, 1.0F, 3.0F),
			PartPose.offset(-1.25F, 19.0F, -2.0F));

		root.addOrReplaceChild("leg1", CubeListBuilder.create()
			.texOffs(0, 13).addBox(-1.0F, -1.25F, -1.0F,
				2.0F, 5.0F, 2.0F)
			.texOffs(50, 13).addBox(-1.0F, 4.0F, -1.5F,
				2.0F, 1.0F, 3.0F),
			PartPose.offset(1.25F, 19.0F, -2.0F));

		root.addOrReplaceChild("leg2", CubeListBuilder.create()
			.texOffs(0, 13).addBox(-1.0F, -1.25F, -1.0F,
				2.0F, 5.0F, 2.0F)
			.texOffs(50, 13).addBox(-1.0F, 4.0F, -1.5F,
				2.0F, 1.0F, 3.0F),
			PartPose.offset(-1.25F, 19.0F, 2.0F));

		root.addOrReplaceChild("leg3", CubeListBuilder.create()
			.texOffs(0, 13).addBox(-1.0F, -1.25F, -1.0F,
				2.0F, 5.0F, 2.0F)
			.texOffs(50, 13).addBox(-1.0F, 4.0F, -1.5F,
				2.0F, 1.0F, 3.0F),
			PartPose.offset(1.25F, 19.0F, 2.0F));

		// The 64×64 size has to cover every texOffs region used above.
		return LayerDefinition.create(mesh, 64, 64);
	}
}
