package com.dalmevo.client.model;

import com.dalmevo.entity.OwlEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * An upright owl. The head is a root child and only turns to look, so it stays still while the body
 * waddles, bobs and, off the ground, glides with the wings spread.
 */
public class OwlModel extends HierarchicalModel<OwlEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart wingL;
	private final ModelPart wingR;
	private final ModelPart legL;
	private final ModelPart legR;

	public OwlModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.wingL = body.getChild("wing_l");
		this.wingR = body.getChild("wing_r");
		this.legL = root.getChild("leg_l");
		this.legR = root.getChild("leg_r");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 7x10x6 standing upright, short tail (0,32)
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.5F, -5.0F, -3.0F, 7.0F, 10.0F, 6.0F)
				.texOffs(0, 32).addBox(-2.0F, 3.0F, 2.5F, 4.0F, 1.0F, 3.0F),
				PartPose.offset(0.0F, 17.0F, 0.0F));
		// Wings (26,0) 1x8x5 folded against the sides
		body.addOrReplaceChild("wing_l", CubeListBuilder.create()
				.texOffs(26, 0).addBox(-1.0F, 0.0F, -2.5F, 1.0F, 8.0F, 5.0F),
				PartPose.offset(-3.5F, -4.0F, 0.0F));
		body.addOrReplaceChild("wing_r", CubeListBuilder.create()
				.texOffs(26, 0).addBox(0.0F, 0.0F, -2.5F, 1.0F, 8.0F, 5.0F),
				PartPose.offset(3.5F, -4.0F, 0.0F));

		// Head (0,16) 8x6x7, a big round face with a small beak (30,16)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 16).addBox(-4.0F, -6.0F, -3.5F, 8.0F, 6.0F, 7.0F)
				.texOffs(30, 16).addBox(-0.5F, -3.0F, -4.5F, 1.0F, 2.0F, 1.0F),
				PartPose.offset(0.0F, 12.0F, 0.0F));

		// Legs (16,32) 1x2x2
		root.addOrReplaceChild("leg_l", CubeListBuilder.create()
				.texOffs(16, 32).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 2.0F, 2.0F),
				PartPose.offset(-1.5F, 22.0F, 0.0F));
		root.addOrReplaceChild("leg_r", CubeListBuilder.create()
				.texOffs(16, 32).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 2.0F, 2.0F),
				PartPose.offset(1.5F, 22.0F, 0.0F));
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(OwlEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		// Owls swivel the head far round.
		head.yRot = Mth.clamp(netHeadYaw, -90.0F, 90.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

		// Waddle: the body rolls and bobs over the stepping feet; the head takes none of it.
		legL.xRot = Mth.cos(limbSwing * 1.4F) * 1.0F * amount;
		legR.xRot = -legL.xRot;
		body.zRot = Mth.cos(limbSwing * 0.7F) * 0.15F * amount;
		body.y += Math.abs(Mth.cos(limbSwing * 0.7F)) * 0.6F * amount;
		body.xRot = Mth.sin(ageInTicks * 0.05F) * 0.03F;

		if (!entity.onGround()) {
			// Gliding: wings spread wide with a slow beat, feet tucked back.
			float beat = Mth.sin(ageInTicks * 0.25F) * 0.15F;
			wingL.zRot = 1.4F + beat;
			wingR.zRot = -1.4F - beat;
			legL.xRot = 0.8F;
			legR.xRot = 0.8F;
		}
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
