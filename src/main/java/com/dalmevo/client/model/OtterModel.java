package com.dalmevo.client.model;

import com.dalmevo.entity.OtterEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A long, low otter. In water it paddles and waves its tail; at the surface the whole rig rolls
 * over so it floats on its back, forepaws folded on its chest.
 */
public class OtterModel extends HierarchicalModel<OtterEntity> {
	/** Height of the body centre, the point the roll turns about. */
	private static final float BODY_Y = 20.0F;
	private float partialTick;
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public OtterModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.tail = body.getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	@Override
	public void prepareMobModel(OtterEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
		super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
		this.partialTick = partialTick;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 5x4x11, thick tapering tail (0,15) 2x2x8
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.5F, -2.0F, -5.5F, 5.0F, 4.0F, 11.0F),
				PartPose.offset(0.0F, BODY_Y, 0.0F));
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(0, 15).addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F),
				PartPose.offsetAndRotation(0.0F, -0.5F, 5.5F, -0.1F, 0.0F, 0.0F));

		// Head (32,0) 4x4x4 with a blunt nose (32,8)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(32, 0).addBox(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 4.0F)
				.texOffs(32, 8).addBox(-1.0F, 0.0F, -5.0F, 2.0F, 2.0F, 1.0F),
				PartPose.offset(0.0F, 19.0F, -5.5F));

		// Legs (20,15) 2x3x2
		for (int i = 0; i < 4; i++) {
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(20, 15).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F),
					PartPose.offset(i % 2 == 0 ? -2.0F : 2.0F, 21.0F, i < 2 ? -4.0F : 4.0F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(OtterEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		head.yRot = Mth.clamp(netHeadYaw, -50.0F, 50.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

		if (entity.isInWater()) {
			// Swimming: legs stroke back, body and tail wave.
			float stroke = Mth.sin(ageInTicks * 0.5F) * 0.5F;
			leg0.xRot = 1.0F + stroke;
			leg1.xRot = 1.0F - stroke;
			leg2.xRot = 1.3F - stroke;
			leg3.xRot = 1.3F + stroke;
			body.xRot = Mth.sin(ageInTicks * 0.3F) * 0.08F;
			tail.xRot = Mth.sin(ageInTicks * 0.3F - 1.0F) * 0.35F;
		} else {
			// A humping lope.
			Gaits.bound(leg0, leg1, leg2, leg3, limbSwing, amount, 1.0F, 1.0F);
			body.xRot = Mth.sin(limbSwing * 1.0F) * 0.12F * amount;
			tail.yRot = Mth.sin(ageInTicks * 0.08F) * 0.2F;
		}

		float back = entity.getBack(partialTick);
		if (back > 0.001F) {
			// Floating belly up: forepaws folded on the chest, hind feet idle, head raised to
			// look along the body, tail still.
			Poses.rollRoot(root, Mth.PI * back, BODY_Y, 0.0F);
			leg0.xRot = Mth.lerp(back, leg0.xRot, -1.3F);
			leg1.xRot = Mth.lerp(back, leg1.xRot, -1.3F);
			leg2.xRot = Mth.lerp(back, leg2.xRot, 0.3F);
			leg3.xRot = Mth.lerp(back, leg3.xRot, 0.3F);
			body.xRot = Mth.lerp(back, body.xRot, 0.0F);
			tail.xRot = Mth.lerp(back, tail.xRot, 0.0F);
			head.xRot = Mth.lerp(back, head.xRot, 0.5F);
		}
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
