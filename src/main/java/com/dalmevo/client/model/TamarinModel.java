package com.dalmevo.client.model;

import com.dalmevo.entity.TamarinEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A tiny monkey that is all mane: a mane far bigger than the face frames the head and swings as it
 * moves. The long tail hangs off the body.
 */
public class TamarinModel extends HierarchicalModel<TamarinEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart mane;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public TamarinModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.mane = head.getChild("mane");
		this.tail = body.getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 4x4x8; tail (0,12) 1x1x10 drooping behind
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 8.0F),
				PartPose.offset(0.0F, 18.0F, 0.0F));
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(0, 12).addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 10.0F),
				PartPose.offsetAndRotation(0.0F, -1.0F, 4.0F, -0.5F, 0.0F, 0.0F));

		// Face (24,0) 4x4x3 inside a mane (0,24) 8x8x4 that stands out all round it
		PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(24, 0).addBox(-2.0F, -2.5F, -3.0F, 4.0F, 4.0F, 3.0F),
				PartPose.offset(0.0F, 16.5F, -4.0F));
		head.addOrReplaceChild("mane", CubeListBuilder.create()
				.texOffs(0, 24).addBox(-4.0F, -4.5F, -1.5F, 8.0F, 8.0F, 4.0F),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Legs (24,12) 2x5x2
		for (int i = 0; i < 4; i++) {
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(24, 12).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F),
					PartPose.offset(i % 2 == 0 ? -1.5F : 1.5F, 19.0F, i < 2 ? -2.5F : 2.5F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(TamarinEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		head.yRot = Mth.clamp(netHeadYaw, -60.0F, 60.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -35.0F, 35.0F) * Mth.DEG_TO_RAD;

		Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 1.2F, 1.0F);
		body.y += Mth.cos(limbSwing * 2.4F) * 0.3F * amount;
		head.y += Mth.cos(limbSwing * 2.4F) * 0.3F * amount;

		// The mane lags the stride and ruffles a little at rest.
		mane.zRot = Mth.cos(limbSwing * 1.2F) * 0.12F * amount + Mth.sin(ageInTicks * 0.08F) * 0.04F;
		mane.xRot = Mth.sin(limbSwing * 2.4F) * 0.08F * amount;

		// The tail sways at rest and trails level at speed.
		tail.yRot = Mth.sin(ageInTicks * 0.07F) * 0.3F;
		tail.xRot += 0.4F * amount;
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
