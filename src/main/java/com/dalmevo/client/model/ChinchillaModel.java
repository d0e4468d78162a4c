package com.dalmevo.client.model;

import com.dalmevo.entity.ChinchillaEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A round chinchilla with big ears and big hind feet. It scampers in a bound, and its bushy tail
 * now and then flicks upright.
 */
public class ChinchillaModel extends HierarchicalModel<ChinchillaEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public ChinchillaModel(ModelPart root) {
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

		// Body (0,0) 5x5x6, bushy tail (0,11) 2x2x6 carried up behind
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.5F, -2.5F, -3.0F, 5.0F, 5.0F, 6.0F),
				PartPose.offset(0.0F, 19.5F, 0.0F));
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(0, 11).addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 6.0F),
				PartPose.offsetAndRotation(0.0F, -1.0F, 3.0F, 0.6F, 0.0F, 0.0F));

		// Head (22,0) 5x5x4 with big round ears (22,9)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(22, 0).addBox(-2.5F, -2.5F, -3.5F, 5.0F, 5.0F, 4.0F)
				.texOffs(22, 9).addBox(-3.0F, -6.0F, -1.0F, 2.0F, 4.0F, 1.0F)
				.texOffs(22, 9).addBox(1.0F, -6.0F, -1.0F, 2.0F, 4.0F, 1.0F),
				PartPose.offset(0.0F, 17.5F, -3.0F));

		// Small forepaws (16,11) 1x2.5x1, long hind feet (16,15) 2x2.5x3
		root.addOrReplaceChild("leg0", CubeListBuilder.create()
				.texOffs(16, 11).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 2.5F, 1.0F),
				PartPose.offset(-1.5F, 21.5F, -2.0F));
		root.addOrReplaceChild("leg1", CubeListBuilder.create()
				.texOffs(16, 11).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 2.5F, 1.0F),
				PartPose.offset(1.5F, 21.5F, -2.0F));
		root.addOrReplaceChild("leg2", CubeListBuilder.create()
				.texOffs(16, 15).addBox(-1.0F, 0.0F, -1.5F, 2.0F, 2.5F, 3.0F),
				PartPose.offset(-1.75F, 21.5F, 2.0F));
		root.addOrReplaceChild("leg3", CubeListBuilder.create()
				.texOffs(16, 15).addBox(-1.0F, 0.0F, -1.5F, 2.0F, 2.5F, 3.0F),
				PartPose.offset(1.75F, 21.5F, 2.0F));
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(ChinchillaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		head.yRot = Mth.clamp(netHeadYaw, -50.0F, 50.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

		// Scamper: front pair, then back pair; the body rocks and hops with the bound.
		Gaits.bound(leg0, leg1, leg2, leg3, limbSwing, amount, 1.3F, 1.1F);
		body.xRot = Mth.sin(limbSwing * 1.3F) * 0.15F * amount;
		float hop = Math.abs(Mth.sin(limbSwing * 1.3F)) * amount;
		body.y -= hop;
		head.y -= hop;

		// Flick: for a short stretch of each cycle the tail snaps up to stand straight.
		float flick = Math.max(0.0F, Mth.sin(ageInTicks * 0.12F) - 0.9F) * 10.0F;
		tail.xRot += flick * 0.9F;
		tail.yRot = Mth.sin(ageInTicks * 0.2F) * 0.1F * (1.0F - flick);
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
