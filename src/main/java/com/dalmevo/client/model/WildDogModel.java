/*
 * Builds a dog mesh and poses it each frame from the entity's movement and age. The body, head and
 * legs sit under the root, the tail under the body and two ears under the head, and the
 * constructor looks them up by those names. setupAnim resets every part to its layer pose, then
 * adds head look, a trot, a bob, a tail that wags or lifts, and an occasional ear flick.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.WildDogEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A lean, long-legged dog with big round ears. Head and legs hang off the root, the tail off the body. */
public class WildDogModel extends HierarchicalModel<WildDogEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart earL;
	private final ModelPart earR;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public WildDogModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.earL = head.getChild("ear_l");
		this.earR = head.getChild("ear_r");
		this.tail = body.getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 6x6x12, tail (8,28) 2x8x2 hanging back
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 12.0F),
				PartPose.offset(0.0F, 13.0F, 0.0F));
		// The tail box hangs 8 down from its pivot at the body's rear face; the base pitch of 0.6
		// rad swings its tip back toward +z.
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(8, 28).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F),
				PartPose.offsetAndRotation(0.0F, -2.0F, 6.0F, 0.6F, 0.0F, 0.0F));

		// Head (0,18) 6x5x4 with snout (20,18); round ears (32,18)
		PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 18).addBox(-3.0F, -3.0F, -4.0F, 6.0F, 5.0F, 4.0F)
				.texOffs(20, 18).addBox(-1.5F, -1.0F, -7.0F, 3.0F, 3.0F, 3.0F),
				PartPose.offset(0.0F, 11.0F, -6.0F));
		head.addOrReplaceChild("ear_l", CubeListBuilder.create()
				.texOffs(32, 18).addBox(-1.5F, -4.0F, -0.5F, 3.0F, 4.0F, 1.0F),
				PartPose.offset(-2.0F, -3.0F, -1.5F));
		head.addOrReplaceChild("ear_r", CubeListBuilder.create()
				.texOffs(32, 18).addBox(-1.5F, -4.0F, -0.5F, 3.0F, 4.0F, 1.0F),
				PartPose.offset(2.0F, -3.0F, -1.5F));

		// Legs (0,28) 2x9x2
		for (int i = 0; i < 4; i++) {
			// Even i gives x -2 and odd i gives x 2; i below 2 gives the front z -4.5, so i = 3
			// sits at x 2, z 4.5. Each leg pivots at y 15 and is 9 long, reaching y 24.
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(0, 28).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F),
					PartPose.offset(i % 2 == 0 ? -2.0F : 2.0F, 15.0F, i < 2 ? -4.5F : 4.5F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(WildDogEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting first makes the += steps below start from the layer pose each frame instead of
		// piling up.
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		// Look angles arrive in degrees and are clamped before conversion; a yaw of 80 becomes
		// 50°, about 0.873 rad.
		head.yRot = Mth.clamp(netHeadYaw, -50.0F, 50.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

		Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.9F, 1.1F);
		body.y += Mth.cos(limbSwing * 1.8F) * 0.4F * amount;
		// The head hangs off the root, not the body, so it needs its own bob in the same phase, a
		// little smaller.
		head.y += Mth.cos(limbSwing * 1.8F) * 0.3F * amount;

		// The tail wags at rest and streams out behind at a run.
		tail.yRot = Mth.sin(ageInTicks * 0.3F) * 0.3F * (1.0F - amount);
		// Adds to the layer pitch of 0.6, so with amount 1 the tail is at 1.2 rad, and its wag,
		// scaled by 1 - amount, is gone.
		tail.xRot += 0.6F * amount;
		// Ears flick now and then.
		float flick = Math.max(0.0F, Mth.sin(ageInTicks * 0.15F) - 0.8F) * 2.0F;
		// flick is positive only while the sine is above 0.8, so it peaks at 0.4 rad; the right
		// ear turns the other way by half as much.
		earL.zRot = -flick;
		earR.zRot = flick * 0.5F;
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
