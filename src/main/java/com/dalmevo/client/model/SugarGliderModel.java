package com.dalmevo.client.model;

import com.dalmevo.entity.SugarGliderEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A sugar glider. The gliding membranes are flat sheets on the body's flanks: folded down along the
 * sides on the ground, spread flat with the legs stretched out while it is airborne.
 */
public class SugarGliderModel extends HierarchicalModel<SugarGliderEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart membraneL;
	private final ModelPart membraneR;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public SugarGliderModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.membraneL = body.getChild("membrane_l");
		this.membraneR = body.getChild("membrane_r");
		this.tail = body.getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 4x3x7, bushy tail (0,10) 1x1x7
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.0F, -1.5F, -3.5F, 4.0F, 3.0F, 7.0F),
				PartPose.offset(0.0F, 21.0F, 0.0F));
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(0, 10).addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 7.0F),
				PartPose.offset(0.0F, -0.5F, 3.5F));
		// Membranes (0,20) 4x0x6, flat sheets hinged at the flanks
		body.addOrReplaceChild("membrane_l", CubeListBuilder.create()
				.texOffs(0, 20).addBox(-4.0F, 0.0F, -3.0F, 4.0F, 0.0F, 6.0F),
				PartPose.offset(-2.0F, 0.0F, 0.0F));
		body.addOrReplaceChild("membrane_r", CubeListBuilder.create()
				.texOffs(0, 20).addBox(0.0F, 0.0F, -3.0F, 4.0F, 0.0F, 6.0F),
				PartPose.offset(2.0F, 0.0F, 0.0F));

		// Head (22,0) 4x3x3 with round ears (22,6)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(22, 0).addBox(-2.0F, -2.0F, -3.0F, 4.0F, 3.0F, 3.0F)
				.texOffs(22, 6).addBox(-2.5F, -3.5F, -1.0F, 1.0F, 2.0F, 1.0F)
				.texOffs(22, 6).addBox(1.5F, -3.5F, -1.0F, 1.0F, 2.0F, 1.0F),
				PartPose.offset(0.0F, 20.5F, -3.5F));

		// Legs (16,10) 1x2x1
		for (int i = 0; i < 4; i++) {
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(16, 10).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F),
					PartPose.offset(i % 2 == 0 ? -1.5F : 1.5F, 22.0F, i < 2 ? -2.5F : 2.5F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(SugarGliderEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		head.yRot = Mth.clamp(netHeadYaw, -50.0F, 50.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

		if (entity.onGround()) {
			// Scurrying, membranes folded down against the sides.
			Gaits.bound(leg0, leg1, leg2, leg3, limbSwing, amount, 1.4F, 1.0F);
			membraneL.zRot = -1.3F;
			membraneR.zRot = 1.3F;
			tail.xRot = -0.2F;
			tail.yRot = Mth.sin(ageInTicks * 0.1F) * 0.25F;
		} else {
			// Gliding: the sheets spread flat, legs splayed to the corners, the tail a straight
			// rudder; the sheets ripple a little in the air.
			float ripple = Mth.sin(ageInTicks * 0.6F) * 0.05F;
			membraneL.zRot = ripple;
			membraneR.zRot = -ripple;
			leg0.zRot = 1.2F;
			leg1.zRot = -1.2F;
			leg2.zRot = 1.2F;
			leg3.zRot = -1.2F;
			leg0.xRot = -0.6F;
			leg1.xRot = -0.6F;
			leg2.xRot = 0.6F;
			leg3.xRot = 0.6F;
		}
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
