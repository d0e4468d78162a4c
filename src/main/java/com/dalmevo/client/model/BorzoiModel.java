/*
 * Defines only the geometry for a long-bodied dog; posing and animation come from DogModel, which
 * the constructor hands the baked part tree. Neck nests under body and head under neck, so
 * rotating the neck carries the head; the tail hangs from the body, and the four legs sit on the
 * root.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.BorzoiEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Borzoi, with a long, narrow sighthound head and a long curved tail.
 */
public class BorzoiModel
	extends DogModel<BorzoiEntity>
{
	public BorzoiModel(ModelPart root)
	{
		super(root);
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// The body's own boxes are a chest block at the front and a haunch block at the back; the
		// long torso lives in body_r0, which carries a 0.1047 rad tilt about X.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
			.texOffs(0, 23).addBox(-4.0F, -2.5F, -9.75F,
				8.0F, 9.0F, 5.0F)
			.texOffs(26, 23).addBox(-4.0F, -5.5F, 1.75F,
				8.0F, 7.0F, 5.0F),
			PartPose.offset(0.0F, 11.0F, 0.0F));

		body.addOrReplaceChild("body_r0", CubeListBuilder.create()
			.texOffs(0, 0).addBox(-3.5F, -4.0F, -7.5F,
				7.0F, 8.0F, 15.0F),
			PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.1047F, 0.0F, 0.0F));

		// Empty pivot at (0, -3, -6) on the body. neck_r0 extends 7 units upward from it and is
		// tilted 0.6632 rad, and the head's offset of (0, -4.52, -3.81) places it near the upper
		// end of that tilted box.
		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create(),
			PartPose.offset(0.0F, -3.0F, -6.0F));
		neck.addOrReplaceChild("neck_r0", CubeListBuilder.create()
			.texOffs(24, 37).addBox(-2.0F, -7.0F, -2.0F,
				4.0F, 7.0F, 4.0F),
			PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.6632F, 0.0F, 0.0F));
		neck.addOrReplaceChild("head", CubeListBuilder.create()
			.texOffs(0, 37).addBox(-3.0F, -4.0F, -5.0F,
				6.0F, 5.0F, 6.0F)
			.texOffs(0, 48).addBox(-2.0F, -1.5F, -10.5F,
				4.0F, 2.0F, 6.0F)
			.texOffs(0, 56).addBox(-3.75F, -3.25F, -3.0F,
				2.0F, 2.0F, 3.0F)
			.texOffs(0, 56).addBox(1.75F, -3.25F, -3.0F,
				2.0F, 2.0F, 3.0F),
			PartPose.offset(0.0F, -4.5161F, -3.8096F));

		// Empty pivot, so turning tail swings all three segments together. Each segment sits
		// farther out, and the angles -1.0123, -0.6981 and -0.3491 flatten step by step to give
		// the curve.
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(),
			PartPose.offset(0.0F, 2.0F, 5.5F));
		tail.addOrReplaceChild("tail_r0", CubeListBuilder.create()
			.texOffs(20, 48).addBox(-1.0F, -1.0F, -2.0F,
				2.0F, 2.0F, 4.0F),
			PartPose.offsetAndRotation(0.0F, 1.6961F, 1.0598F, -1.0123F, 0.0F, 0.0F));
		tail.addOrReplaceChild("tail_r1", CubeListBuilder.create()
			.texOffs(32, 48).addBox(-1.25F, -1.0F, -2.0F,
				2.0F, 2.0F, 4.0F),
			PartPose.offsetAndRotation(0.0F, 4.6778F, 3.6518F, -0.6981F, 0.0F, 0.0F));
		tail.addOrReplaceChild("tail_r2", CubeListBuilder.create()
			.texOffs(44, 48).addBox(-1.0F, -1.0F, -2.0F,
				2.0F, 2.0F, 4.0F),
			PartPose.offsetAndRotation(0.0F, 6.6474F, 7.0632F, -0.3491F, 0.0F, 0.0F));

		// Pivot at y 15, with a 9-tall shaft from -1.25 and a paw from 8 to 9, so the bottom lands
		// at y 24; front legs at z -5.5, rear at 5.5, odd-numbered on +x.
		root.addOrReplaceChild("leg0", CubeListBuilder.create()
			.texOffs(40, 37).addBox(-1.0F, -1.25F, -1.0F,
				2.0F, 9.0F, 2.0F)
			.texOffs(10, 56).addBox(-1.0F, 8.0F, -1.5F,
				2.0F, 1.0F, 3.0F),
			PartPose.offset(-2.25F, 15.0F, -5.5F));

		root.addOrReplaceChild("leg1", CubeListBuilder.create()
			.texOffs(40, 37).addBox(-1.0F, -1.25F, -1.0F,
				2.0F, 9.0F, 2.0F)
			.texOffs(10, 56).addBox(-1.0F, 8.0F, -1.5F,
				2.0F, 1.0F, 3.0F),
			PartPose.offset(2.25F, 15.0F, -5.5F));

		root.addOrReplaceChild("leg2", CubeListBuilder.create()
			.texOffs(40, 37).addBox(-1.0F, -1.25F, -1.0F,
				2.0F, 9.0F, 2.0F)
			.texOffs(10, 56).addBox(-1.0F, 8.0F, -1.5F,
				2.0F, 1.0F, 3.0F),
			PartPose.offset(-2.25F, 15.0F, 5.5F));

		root.addOrReplaceChild("leg3", CubeListBuilder.create()
			.texOffs(40, 37).addBox(-1.0F, -1.25F, -1.0F,
				2.0F, 9.0F, 2.0F)
			.texOffs(10, 56).addBox(-1.0F, 8.0F, -1.5F,
				2.0F, 1.0F, 3.0F),
			PartPose.offset(2.25F, 15.0F, 5.5F));

		// The 64×64 size has to cover every texOffs region used above.
		return LayerDefinition.create(mesh, 64, 64);
	}
}
