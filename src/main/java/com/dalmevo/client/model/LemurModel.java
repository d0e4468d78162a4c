package com.dalmevo.client.model;

import com.dalmevo.entity.LemurEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A ring-tailed lemur. The long tail's carriage comes from the gait amount: hanging at rest, held
 * high while walking, level when running.
 */
public class LemurModel extends HierarchicalModel<LemurEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public LemurModel(ModelPart root) {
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

		// Body (0,0) 5x5x10, ringed tail (0,15) 2x2x16
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.5F, -2.5F, -5.0F, 5.0F, 5.0F, 10.0F),
				PartPose.offset(0.0F, 15.0F, 0.0F));
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(0, 15).addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 16.0F),
				PartPose.offset(0.0F, -1.5F, 5.0F));

		// Head (30,0) 5x4x3 with a fox-like snout (30,7) and ears (30,12)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(30, 0).addBox(-2.5F, -2.5F, -3.0F, 5.0F, 4.0F, 3.0F)
				.texOffs(30, 7).addBox(-1.0F, -0.5F, -5.5F, 2.0F, 2.0F, 2.5F)
				.texOffs(30, 12).addBox(-3.0F, -4.0F, -1.0F, 2.0F, 2.0F, 1.0F)
				.texOffs(30, 12).addBox(1.0F, -4.0F, -1.0F, 2.0F, 2.0F, 1.0F),
				PartPose.offset(0.0F, 13.0F, -5.0F));

		// Legs (36,15) 2x8x2
		for (int i = 0; i < 4; i++) {
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(36, 15).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F),
					PartPose.offset(i % 2 == 0 ? -1.75F : 1.75F, 16.0F, i < 2 ? -3.5F : 3.5F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(LemurEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		head.yRot = Mth.clamp(netHeadYaw, -50.0F, 50.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

		Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 1.0F, 1.0F);
		body.y += Mth.cos(limbSwing * 2.0F) * 0.3F * amount;
		head.y += Mth.cos(limbSwing * 2.0F) * 0.3F * amount;

		// walk rises from 0 to 1 as it sets off, run from 0 to 1 over the upper half of the gait.
		// The tail goes from hanging (-0.7) up to held high (1.2), then down to level (0) at a run.
		float walk = Mth.clamp(amount * 4.0F, 0.0F, 1.0F);
		float run = Mth.clamp((amount - 0.5F) * 2.0F, 0.0F, 1.0F);
		tail.xRot = Mth.lerp(run, Mth.lerp(walk, -0.7F, 1.2F), 0.0F);
		tail.yRot = Mth.sin(ageInTicks * 0.08F) * 0.2F * (1.0F - run);
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
