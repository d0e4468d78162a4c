/*
 * Builds and animates a quadruped mesh for ElephantEntity. The head, which carries the trunk and
 * ears, and the body, which carries the tail, are separate root children alongside the four legs,
 * so head and body bob independently. setupAnim resets every part on each frame. It then layers a
 * slow trot and head look with trunk sway, ear fanning and tail swing driven by ageInTicks.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.ElephantEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ElephantModel extends HierarchicalModel<ElephantEntity>
{
	private final ModelPart root, body, head, trunk, earL, earR, tail, leg0, leg1, leg2, leg3;

	/**
	 * The trunk and ears are fetched from the head, and the tail from the body, not from the root;
	 * all names must match createBodyLayer.
	 */
	public ElephantModel(ModelPart root)
	{
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.trunk = this.head.getChild("trunk");
		this.earL = this.head.getChild("ear_l");
		this.earR = this.head.getChild("ear_r");
		this.tail = this.body.getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
			.addBox(-5.0F, -5.0F, -7.0F, 10.0F, 10.0F, 16.0F),
			PartPose.offset(0.0F, 9.0F, 0.0F));

		body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(56, 54)
			.addBox(-0.5F, 0.0F, -0.25F, 1.0F, 8.0F, 1.0F)
			.texOffs(0, 61).addBox(-1.0F, 7.5F, -0.5F, 2.0F, 2.0F, 1.0F),
			PartPose.offset(0.0F, -4.0F, 9.0F));

		PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 28)
			.addBox(-4.0F, -4.75F, -6.5F, 8.0F, 8.0F, 8.0F),
			PartPose.offset(0.0F, 9.0F, -8.0F));

		// Two matching boxes at x ±2.75, tilted 0.5236 rad (30°); they have no field, so they only
		// follow the head.
		head.addOrReplaceChild("head_r0", CubeListBuilder.create().texOffs(54, 44)
			.addBox(-1.0F, -0.5F, -1.0F, 2.0F, 7.0F, 2.0F),
			PartPose.offsetAndRotation(-2.75F, 3.5F, -8.0F, 0.5236F, 0.0F, 0.0F));

		head.addOrReplaceChild("head_r1", CubeListBuilder.create().texOffs(54, 44)
			.addBox(-1.0F, -0.5F, -1.0F, 2.0F, 7.0F, 2.0F),
			PartPose.offsetAndRotation(2.75F, 3.5F, -8.0F, 0.5236F, 0.0F, 0.0F));

		head.addOrReplaceChild("trunk", CubeListBuilder.create().texOffs(36, 48)
			.addBox(-2.0F, -0.75F, -1.5F, 4.0F, 4.0F, 4.0F)
			.texOffs(18, 52).addBox(-1.5F, 3.0F, -2.25F, 3.0F, 4.0F, 3.0F)
			.texOffs(54, 28).addBox(-1.0F, 6.75F, -2.75F, 2.0F, 4.0F, 2.0F)
			.texOffs(54, 36).addBox(-0.5F, 10.0F, -2.5F, 1.0F, 3.0F, 1.0F),
			PartPose.offset(0.0F, 2.0F, -8.0F));

		head.addOrReplaceChild("ear_l", CubeListBuilder.create().texOffs(34, 28)
			.addBox(-0.5F, -1.0F, -4.0F, 1.0F, 10.0F, 9.0F),
			PartPose.offset(-4.75F, -5.0F, 0.0F));

		head.addOrReplaceChild("ear_r", CubeListBuilder.create().texOffs(34, 28)
			.addBox(-0.5F, -1.0F, -4.0F, 1.0F, 10.0F, 9.0F),
			PartPose.offset(4.75F, -5.0F, 0.0F));

		// Each leg box spans -1.25 to 8.75, with a cap from 9 to 10, so at offset 14 the bottom
		// reaches y 24.
		root.addOrReplaceChild("leg0", CubeListBuilder.create().texOffs(0, 46)
			.addBox(-2.0F, -1.25F, -2.0F, 4.0F, 10.0F, 4.0F)
			.texOffs(18, 46).addBox(-2.0F, 9.0F, -2.0F, 4.0F, 1.0F, 4.0F),
			PartPose.offset(-2.75F, 14.0F, -3.5F));

		root.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(0, 46)
			.addBox(-2.0F, -1.25F, -2.0F, 4.0F, 10.0F, 4.0F)
			.texOffs(18, 46).addBox(-2.0F, 9.0F, -2.0F, 4.0F, 1.0F, 4.0F),
			PartPose.offset(2.75F, 14.0F, -3.5F));

		root.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(0, 46)
			.addBox(-2.0F, -1.25F, -2.0F, 4.0F, 10.0F, 4.0F)
			.texOffs(18, 46).addBox(-2.0F, 9.0F, -2.0F, 4.0F, 1.0F, 4.0F),
			PartPose.offset(-2.75F, 14.0F, 5.5F));

		root.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(0, 46)
			.addBox(-2.0F, -1.25F, -2.0F, 4.0F, 10.0F, 4.0F)
			.texOffs(18, 46).addBox(-2.0F, 9.0F, -2.0F, 4.0F, 1.0F, 4.0F),
			PartPose.offset(2.75F, 14.0F, 5.5F));

		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(final ElephantEntity entity, final float limbSwing, final float limbSwingAmount,
		final float ageInTicks, final float netHeadYaw, final float headPitch)
	{
		// Without this reset, the += on body.y and head.y would add to the previous frame's bob.
		this.root().getAllParts().forEach(ModelPart::resetPose);

		float amount = Gaits.amount(limbSwingAmount);
		float still = 1f - amount;
		// Yaw clamps to ±35° and pitch to ±25°; for example, netHeadYaw 50 becomes 35°, about
		// 0.611 rad.
		this.head.yRot = Mth.clamp(netHeadYaw, -35f, 35f) * Mth.DEG_TO_RAD;
		this.head.xRot = Mth.clamp(headPitch, -25f, 25f) * Mth.DEG_TO_RAD;

		// A stride frequency of 0.55 is half the dog's 1.10, and the bobs below run at 1.10,
		// giving two rises per stride. The head bobs 0.7 against the body's 0.9 because they are
		// separate parts.
		Gaits.trot(this.leg0, this.leg1, this.leg2, this.leg3, limbSwing, amount, 0.55f, 0.65f);
		this.body.y += Mth.cos(limbSwing * 1.10f) * 0.9f * amount;
		this.body.zRot = Mth.cos(limbSwing * 0.55f) * 0.05f * amount;
		this.head.y += Mth.cos(limbSwing * 1.10f) * 0.7f * amount;

		float sway = Mth.sin(ageInTicks * 0.055f);
		float reach = Mth.sin(ageInTicks * 0.09f);
		// A slow idle sway plus a stride-timed swing that appears only while moving.
		this.trunk.yRot = sway * 0.28f + Mth.cos(limbSwing * 0.55f) * 0.22f * amount;
		// The base angle is -0.15. The reach term is scaled by still, so it shows only at rest,
		// while moving adds a fixed 0.10.
		this.trunk.xRot = -0.15f + reach * 0.22f * still + 0.10f * amount;
		this.trunk.zRot = sway * 0.10f;

		// Fanning is scaled by still, so it stops at amount 1. The right ear is shifted 0.6 rad in
		// phase so the ears don't move in unison, and its negative sign mirrors the left ear.
		float fan = Mth.sin(ageInTicks * 0.13f) * still;
		this.earL.yRot = 0.25f + fan * 0.40f;
		this.earR.yRot = -0.25f - Mth.sin(ageInTicks * 0.13f + 0.6f) * 0.40f * still;
		// The tail swing ignores amount, so it keeps moving while walking.
		this.tail.xRot = -0.10f + Mth.sin(ageInTicks * 0.08f) * 0.08f;
		this.tail.yRot = Mth.sin(ageInTicks * 0.16f) * 0.20f;
	}

	@Override
	public ModelPart root()
	{
		return this.root;
	}
}
