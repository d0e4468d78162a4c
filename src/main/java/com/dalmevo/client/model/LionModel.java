/*
 * Defines and animates a lion: a body carrying a tail, a separate head, and four legs. Unlike the
 * other models here, setupAnim reads no entity state and has no partialTick, so the pose depends
 * only on the walk, look and age arguments. Each frame it resets the pose, aims the head, trots
 * the legs through Gaits, bobs and rolls the body, bobs the head on the same rhythm, and sways the
 * tail with an idle motion plus a walking swing.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.LionEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class LionModel extends HierarchicalModel<LionEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;
	private final ModelPart tail;

	public LionModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
		// The tail is a child of the body, so the body's bob and roll carry it along.
		this.tail = body.getChild("tail");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (box base (0,0) 7x7x13)
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.5F, -4.0F, -5.0F, 7.0F, 7.0F, 13.0F),
				PartPose.offset(0.0F, 13.0F, 0.0F));
		// Tail (box base (16,52) 1x10x1 with tuft (22,52)), angled back
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(),
				PartPose.offset(0.0F, -2.0F, 7.25F));
		// The fixed -1.1345 rad (about -65 degrees) pitch lives on this child, so setupAnim can
		// set the tail pivot's xRot and yRot without losing the backward angle.
		tail.addOrReplaceChild("tail_r0", CubeListBuilder.create()
				.texOffs(16, 52).addBox(-0.5F, -9.0F, -0.5F, 1.0F, 10.0F, 1.0F)
				.texOffs(22, 52).addBox(-1.0F, -10.5F, -0.75F, 2.0F, 2.0F, 2.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.1345F, 0.0F, 0.0F));

		// Head (box base (0,34) 9x9x4 with further boxes for the face)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 34).addBox(-4.5F, -5.5F, -2.5F, 9.0F, 9.0F, 4.0F)
				.texOffs(42, 0).addBox(-3.5F, 0.5F, -3.5F, 7.0F, 4.0F, 3.0F)
				.texOffs(50, 21).addBox(-1.5F, -6.25F, -1.75F, 3.0F, 1.0F, 3.0F)
				.texOffs(50, 49).addBox(-5.25F, -3.0F, -1.75F, 1.0F, 3.0F, 3.0F)
				.texOffs(50, 49).addBox(4.25F, -3.0F, -1.75F, 1.0F, 3.0F, 3.0F)
				.texOffs(28, 34).addBox(-3.0F, -3.0F, -5.0F, 6.0F, 5.0F, 5.0F)
				.texOffs(42, 11).addBox(-2.0F, -1.5F, -7.5F, 4.0F, 3.0F, 3.0F)
				.texOffs(42, 21).addBox(-2.75F, -4.25F, -3.0F, 2.0F, 2.0F, 1.0F)
				.texOffs(42, 21).addBox(0.75F, -4.25F, -3.0F, 2.0F, 2.0F, 1.0F),
				PartPose.offset(0.0F, 10.0F, -6.0F));

		// Legs (box bases (50,34) 3x7x3 with paw tip (0,52) 3x1x4), at x +-1.75
		root.addOrReplaceChild("leg0", CubeListBuilder.create()
				.texOffs(50, 34).addBox(-1.5F, -0.25F, -1.5F, 3.0F, 7.0F, 3.0F)
				.texOffs(0, 52).addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(-1.75F, 16.0F, -2.5F));
		root.addOrReplaceChild("leg1", CubeListBuilder.create()
				.texOffs(50, 34).addBox(-1.5F, -0.25F, -1.5F, 3.0F, 7.0F, 3.0F)
				.texOffs(0, 52).addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(1.75F, 16.0F, -2.5F));
		root.addOrReplaceChild("leg2", CubeListBuilder.create()
				.texOffs(50, 34).addBox(-1.5F, -0.25F, -1.5F, 3.0F, 7.0F, 3.0F)
				.texOffs(0, 52).addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(-1.75F, 16.0F, 5.5F));
		root.addOrReplaceChild("leg3", CubeListBuilder.create()
				.texOffs(50, 34).addBox(-1.5F, -0.25F, -1.5F, 3.0F, 7.0F, 3.0F)
				.texOffs(0, 52).addBox(-1.5F, 7.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(1.75F, 16.0F, 5.5F));
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(LionEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting first keeps the += on body.y and head.y from accumulating across frames.
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		// Look range is ±55 degrees of yaw and ±35 degrees of pitch, wider than KoalaModel's.
		head.yRot = Mth.clamp(netHeadYaw, -55.0F, 55.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -35.0F, 35.0F) * Mth.DEG_TO_RAD;

		Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.9F, 1.1F);

		// Body and head bob on the same cosine at 1.8. At amount 1 the body moves up to 0.5 and
		// the head, separately, up to 0.3.
		body.y += Mth.cos(limbSwing * 1.8F) * 0.5F * amount;
		body.zRot = Mth.cos(limbSwing * 0.9F) * 0.06F * amount;
		// A fixed pitch of -0.04 rad at amount 1, fading to none when amount is 0.
		body.xRot = -0.04F * amount;

		head.y += Mth.cos(limbSwing * 1.8F) * 0.3F * amount;

		// One idle value drives both tail yaw and pitch, so they stay in step. While walking, the
		// yaw also gains a swing at 0.9, the same frequency as the body roll.
		float idle = Mth.sin(ageInTicks * 0.06F);
		tail.yRot = idle * 0.18F + Mth.cos(limbSwing * 0.9F) * 0.25F * amount;
		tail.xRot = idle * 0.06F;
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
