/*
 * Builds and animates a six-part biped mesh for ChimpanzeeEntity. createBodyLayer adds body, head,
 * two arms and two legs directly under the root, and the constructor fetches them by those same
 * names. On each frame, prepareMobModel stores the partial tick. setupAnim then resets every part,
 * applies the walking swing, head look and idle fidget, and finally blends toward a climbing pose
 * by the entity's climb amount.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.ChimpanzeeEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ChimpanzeeModel extends HierarchicalModel<ChimpanzeeEntity>
{
	/**
	 * Used both as the body's mesh offset and as the height passed to Poses.pitchRoot, so the two
	 * stay in step; change them together.
	 */
	private static final float BODY_Y = 13.0f;

	/**
	 * The renderer calls prepareMobModel before setupAnim, so getClimb in setupAnim interpolates
	 * at the current frame's tick.
	 */
	private float partialTick;
	private final ModelPart root, body, head, armL, armR, legL, legR;

	/**
	 * Each string must match a part name added in createBodyLayer; getChild fails on a missing
	 * name.
	 */
	public ChimpanzeeModel(ModelPart root)
	{
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.armL = root.getChild("arm_l");
		this.armR = root.getChild("arm_r");
		this.legL = root.getChild("leg_l");
		this.legR = root.getChild("leg_r");
	}

	@Override
	public void prepareMobModel(final ChimpanzeeEntity entity, final float limbSwing, final float limbSwingAmount,
		final float partialTick)
	{
		super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
		this.partialTick = partialTick;
	}

	/**
	 * Every part hangs directly off the root, so moving the body never carries the head or limbs;
	 * a leg's lowest box ends at 16 + 6 + 2 = y 24, the model's ground line.
	 */
	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
			.addBox(-3.0f, -3.0f, -4.0f, 6.0f, 6.0f, 9.0f),
			PartPose.offset(0.0f, BODY_Y, 0.0f));

		root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 0)
			.addBox(-3.5f, -3.0f, -4.5f, 7.0f, 6.0f, 6.0f)
			.texOffs(0, 26).addBox(-3.0f, -1.5f, -6.0f, 6.0f, 4.0f, 2.0f)
			.texOffs(18, 26).addBox(-1.0f, 0.0f, -6.75f, 2.0f, 2.0f, 1.0f)
			.texOffs(26, 26).addBox(-4.75f, -1.5f, -4.0f, 1.0f, 3.0f, 3.0f)
			.texOffs(26, 26).addBox(3.75f, -1.5f, -4.0f, 1.0f, 3.0f, 3.0f),
			PartPose.offset(0.0f, 11.0f, -5.0f));

		root.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(36, 26)
			.addBox(-1.0f, -0.25f, -1.0f, 2.0f, 5.0f, 2.0f)
			.texOffs(46, 26).addBox(-0.75f, 4.0f, -1.25f, 2.0f, 6.0f, 2.0f),
			PartPose.offset(-3.5f, 14.0f, -4.0f));

		root.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(36, 26)
			.addBox(-1.0f, -0.25f, -1.0f, 2.0f, 5.0f, 2.0f)
			.texOffs(46, 26).addBox(-1.25f, 4.0f, -1.25f, 2.0f, 6.0f, 2.0f),
			PartPose.offset(3.5f, 14.0f, -4.0f));

		root.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(0, 36)
			.addBox(-1.0f, -0.25f, -1.0f, 2.0f, 7.0f, 2.0f)
			.texOffs(10, 36).addBox(-1.25f, 6.0f, -1.5f, 2.0f, 2.0f, 3.0f),
			PartPose.offset(-2.25f, 16.0f, 3.0f));

		root.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(0, 36)
			.addBox(-1.0f, -0.25f, -1.0f, 2.0f, 7.0f, 2.0f)
			.texOffs(10, 36).addBox(-0.75f, 6.0f, -1.5f, 2.0f, 2.0f, 3.0f),
			PartPose.offset(2.25f, 16.0f, 3.0f));

		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(final ChimpanzeeEntity entity, final float limbSwing, final float limbSwingAmount,
		final float ageInTicks, final float netHeadYaw, final float headPitch)
	{
		// Clears last frame's rotations and offsets, so the += on body.y and head.y start from the
		// base pose instead of piling up.
		this.root().getAllParts().forEach(ModelPart::resetPose);

		float amount = Gaits.amount(limbSwingAmount);
		this.head.yRot = Mth.clamp(netHeadYaw, -60f, 60f) * Mth.DEG_TO_RAD;
		this.head.xRot = Mth.clamp(headPitch, -35f, 35f) * Mth.DEG_TO_RAD;

		// The left leg and right arm share a sign, as do the right leg and left arm, giving
		// diagonal pairs; the arms swing 15% wider than the legs.
		float legSwing = Mth.cos(limbSwing * 0.9f) * 1.0f * amount;
		float armSwing = Mth.cos(limbSwing * 0.9f) * 1.15f * amount;
		this.legL.xRot = legSwing;
		this.legR.xRot = -legSwing;
		this.armL.xRot = -armSwing;
		this.armR.xRot = armSwing;

		this.body.zRot = Mth.cos(limbSwing * 0.9f) * 0.10f * amount;
		// The bob runs at 1.8, twice the 0.9 stride frequency, so body and head rise twice per
		// swing cycle.
		this.body.y += Mth.cos(limbSwing * 1.8f) * 0.7f * amount;
		this.head.y += Mth.cos(limbSwing * 1.8f) * 0.5f * amount;

		// Scaled by 1 - amount, so the fidget is full at amount 0 and gone at amount 1; the two
		// arms take mirrored signs.
		float fidget = Mth.sin(ageInTicks * 0.13f) * (1f - amount);
		this.armL.zRot = 0.1f + fidget * 0.12f;
		this.armR.zRot = -0.1f - fidget * 0.12f;
		this.head.zRot = fidget * 0.06f;

		float climb = entity.getClimb(this.partialTick);
		// Below 0.001 the climbing block is skipped; above it, each lerp moves from the walking
		// value toward the climbing target. For example, at climb 0.5 with reach 0, arm xRot lands
		// halfway between its walk value and -2.2.
		if (climb > 0.001f)
		{
			// The angle is -72° times climb, about -1.257 rad at full climb.
			Poses.pitchRoot(this.root, -72.0f * Mth.DEG_TO_RAD * climb, BODY_Y, 0.0f);
			// Opposite signs on the two arms, and on the two legs, make each pair alternate as
			// this sine cycles.
			float reach = Mth.sin(ageInTicks * 0.25f);
			this.armL.xRot = Mth.lerp(climb, this.armL.xRot, -2.2f + reach * 0.5f);
			this.armR.xRot = Mth.lerp(climb, this.armR.xRot, -2.2f - reach * 0.5f);
			this.armL.zRot = Mth.lerp(climb, this.armL.zRot, 0.30f);
			this.armR.zRot = Mth.lerp(climb, this.armR.zRot, -0.30f);
			this.legL.xRot = Mth.lerp(climb, this.legL.xRot, -1.3f - reach * 0.3f);
			this.legR.xRot = Mth.lerp(climb, this.legR.xRot, -1.3f + reach * 0.3f);
			this.head.xRot = Mth.lerp(climb, this.head.xRot, -0.4f);
			this.body.zRot = Mth.lerp(climb, this.body.zRot, reach * 0.12f);
		}
	}

	@Override
	public ModelPart root()
	{
		return this.root;
	}
}
