package com.dalmevo.client.model;

import com.dalmevo.entity.BeaverEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A low, heavy beaver with a flat paddle tail that it slaps on the water while swimming. */
public class BeaverModel extends HierarchicalModel<BeaverEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public BeaverModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.tail = body.getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 7x6x10; paddle tail (0,16) 5x1x7 lying flat behind
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.5F, -3.0F, -5.0F, 7.0F, 6.0F, 10.0F),
				PartPose.offset(0.0F, 19.0F, 0.0F));
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(0, 16).addBox(-2.5F, -0.5F, 0.0F, 5.0F, 1.0F, 7.0F),
				PartPose.offsetAndRotation(0.0F, 1.5F, 5.0F, -0.15F, 0.0F, 0.0F));

		// Head (24,16) 5x5x4 with buck teeth (42,16)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(24, 16).addBox(-2.5F, -2.5F, -4.0F, 5.0F, 5.0F, 4.0F)
				.texOffs(42, 16).addBox(-1.0F, 2.0F, -4.25F, 2.0F, 2.0F, 1.0F),
				PartPose.offset(0.0F, 18.0F, -5.0F));

		// Legs (0,24) 2x3x2
		for (int i = 0; i < 4; i++) {
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(0, 24).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F),
					PartPose.offset(i % 2 == 0 ? -2.5F : 2.5F, 21.0F, i < 2 ? -3.5F : 3.5F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(BeaverEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		head.yRot = Mth.clamp(netHeadYaw, -40.0F, 40.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -25.0F, 25.0F) * Mth.DEG_TO_RAD;

		if (entity.isInWater()) {
			// Paddling hind feet, front paws tucked, and every two seconds the tail is raised
			// slowly and slapped down on the water in a few ticks.
			leg0.xRot = 1.2F;
			leg1.xRot = 1.2F;
			leg2.xRot = 1.0F + Mth.sin(ageInTicks * 0.5F) * 0.6F;
			leg3.xRot = 1.0F - Mth.sin(ageInTicks * 0.5F) * 0.6F;
			head.xRot -= 0.3F;
			float t = (ageInTicks % 40.0F) / 40.0F;
			tail.xRot = (t < 0.85F ? t / 0.85F : (1.0F - t) / 0.15F) * 1.2F;
		} else {
			// A waddle; the tail drags and sways behind.
			Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 1.0F, 0.9F);
			body.zRot = Mth.cos(limbSwing * 0.5F) * 0.1F * amount;
			tail.yRot = Mth.cos(limbSwing * 0.5F) * 0.2F * amount;
		}
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
