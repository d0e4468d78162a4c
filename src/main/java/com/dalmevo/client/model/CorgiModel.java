/*
 * Defines the mesh for a four-legged dog; all animation comes from DogModel. The body carries the
 * neck, which carries the head, and it also carries the tail, so any body offset or tilt moves
 * them too. The four legs hang from the root and are unaffected by the body's motion.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.CorgiEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class CorgiModel extends DogModel<CorgiEntity>
{
	public CorgiModel(ModelPart root)
	{
		super(root);
	}

	/**
	 * The constructor only passes the root upward, so whatever looks these parts up must use these
	 * exact names.
	 */
	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Two boxes move together: a 15-deep torso and a wider 9×8 block over its rear.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
			.addBox(-4.0F, -3.0F, -7.5F, 8.0F, 6.0F, 15.0F)
			.texOffs(0, 21).addBox(-4.5F, -4.5F, 3.0F, 9.0F, 8.0F, 5.0F),
			PartPose.offset(0.0F, 17.0F, 0.0F));

		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(0, 34)
			.addBox(-2.5F, -4.0F, -4.0F, 5.0F, 4.0F, 4.0F),
			PartPose.offset(0.0F, 0.5F, -6.0F));

		// The head pivots at its own offset inside the neck, so head rotations add on top of the
		// neck's pitch.
		neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(28, 21)
			.addBox(-3.0F, -4.0F, -6.0F, 6.0F, 5.0F, 6.0F)
			.texOffs(28, 34).addBox(-1.5F, -1.75F, -9.5F, 3.0F, 3.0F, 4.0F)
			.texOffs(18, 34).addBox(-2.75F, -8.5F, -4.75F, 2.0F, 5.0F, 3.0F)
			.texOffs(18, 34).addBox(0.75F, -8.5F, -4.75F, 2.0F, 5.0F, 3.0F),
			PartPose.offset(0.0F, -2.5F, -1.25F));

		// This is an empty pivot group. Its three segments step back along z (about 1.0, 2.9, 4.9)
		// while tilting less at each step (0.2443, 0.1396, 0.0524 rad), so rotating the tail
		// swings the whole chain.
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(),
			PartPose.offset(0.0F, -0.75F, 5.5F));
		tail.addOrReplaceChild("tail_r0", CubeListBuilder.create().texOffs(14, 42)
			.addBox(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F),
			PartPose.offsetAndRotation(0.0F, -0.2419F, 0.9703F, 0.2443F, 0.0F, 0.0F));
		tail.addOrReplaceChild("tail_r1", CubeListBuilder.create().texOffs(24, 42)
			.addBox(-1.75F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F),
			PartPose.offsetAndRotation(0.0F, -0.623F, 2.9309F, 0.1396F, 0.0F, 0.0F));
		tail.addOrReplaceChild("tail_r2", CubeListBuilder.create().texOffs(34, 42)
			.addBox(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F),
			PartPose.offsetAndRotation(0.0F, -0.8145F, 4.9198F, 0.0524F, 0.0F, 0.0F));

		// The legs sit at x ±2.25 and z ±5, and each foot box ends at 20 + 3 + 1 = y 24, the
		// ground line.
		root.addOrReplaceChild("leg0", CubeListBuilder.create().texOffs(42, 34)
			.addBox(-1.5F, -1.25F, -1.5F, 3.0F, 4.0F, 3.0F)
			.texOffs(0, 42).addBox(-1.5F, 3.0F, -2.0F, 3.0F, 1.0F, 4.0F),
			PartPose.offset(-2.25F, 20.0F, -5.0F));

		root.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(42, 34)
			.addBox(-1.5F, -1.25F, -1.5F, 3.0F, 4.0F, 3.0F)
			.texOffs(0, 42).addBox(-1.5F, 3.0F, -2.0F, 3.0F, 1.0F, 4.0F),
			PartPose.offset(2.25F, 20.0F, -5.0F));

		root.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(42, 34)
			.addBox(-1.5F, -1.25F, -1.5F, 3.0F, 4.0F, 3.0F)
			.texOffs(0, 42).addBox(-1.5F, 3.0F, -2.0F, 3.0F, 1.0F, 4.0F),
			PartPose.offset(-2.25F, 20.0F, 5.0F));

		root.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(42, 34)
			.addBox(-1.5F, -1.25F, -1.5F, 3.0F, 4.0F, 3.0F)
			.texOffs(0, 42).addBox(-1.5F, 3.0F, -2.0F, 3.0F, 1.0F, 4.0F),
			PartPose.offset(2.25F, 20.0F, 5.0F));

		return LayerDefinition.create(mesh, 64, 64);
	}
}
