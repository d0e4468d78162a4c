/*
 * Builds and animates a capybara with body, head and legs all directly under the root. setupAnim
 * resets to the layer pose and sets the look. It then picks a sitting pose when the entity is in
 * water, and otherwise a trot with a body bob and roll.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.CapybaraEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A barrel-bodied capybara with a blocky head. In water it sits: rump down, hind legs folded. */
public class CapybaraModel extends HierarchicalModel<CapybaraEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public CapybaraModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 9x8x14
		root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-4.5F, -4.0F, -7.0F, 9.0F, 8.0F, 14.0F),
				PartPose.offset(0.0F, 16.0F, 0.0F));

		// Head (0,22) 6x6x8, small ears (40,22)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 22).addBox(-3.0F, -3.0F, -8.0F, 6.0F, 6.0F, 8.0F)
				.texOffs(40, 22).addBox(-3.0F, -4.0F, -1.5F, 2.0F, 1.0F, 1.0F)
				.texOffs(40, 22).addBox(1.0F, -4.0F, -1.5F, 2.0F, 1.0F, 1.0F),
				PartPose.offset(0.0F, 13.0F, -6.0F));

		// Legs (28,22) 3x5x3
		for (int i = 0; i < 4; i++) {
			// Even i gives the left side (x -2.75) and i below 2 the front (z -5). So i = 3 places
			// leg3 at x 2.75, z 5, which is back right.
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(28, 22).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F),
					PartPose.offset(i % 2 == 0 ? -2.75F : 2.75F, 19.0F, i < 2 ? -5.0F : 5.0F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(CapybaraEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting first keeps the += on body.y, head.y and the hind leg y values from building
		// up across frames.
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		head.yRot = Mth.clamp(netHeadYaw, -40.0F, 40.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -25.0F, 25.0F) * Mth.DEG_TO_RAD;

		if (entity.isInWater()) {
			// Sitting: rump lowered onto folded hind legs, front propped up, the head level and
			// still but for slow breathing.
			body.y += 3.0F;
			// y grows downward, so the +3 above drops the body three pixels. The pitch leans it
			// -0.25 rad, with a breathing wobble of ±0.02 over about 126 ticks.
			body.xRot = -0.25F + Mth.sin(ageInTicks * 0.05F) * 0.02F;
			head.y += 1.0F;
			leg0.xRot = -0.2F;
			leg1.xRot = -0.2F;
			// The hind leg pivots drop with the body, from y 19 to 22, and their -1.4 rad pitch
			// folds them under it.
			leg2.y += 3.0F;
			leg3.y += 3.0F;
			leg2.xRot = -1.4F;
			leg3.xRot = -1.4F;
		} else {
			Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.8F, 0.8F);
			body.y += Mth.cos(limbSwing * 1.6F) * 0.3F * amount;
			// The roll runs at half the bob's frequency, so the body sways once per two bobs.
			body.zRot = Mth.cos(limbSwing * 0.8F) * 0.05F * amount;
		}
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
