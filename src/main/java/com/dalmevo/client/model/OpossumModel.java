/*
 * Builds and animates a low four-legged mesh and blends it into a play-dead pose. The head and
 * legs hang off the root and the tail hangs off the body, so the roll is applied to the root
 * through Poses.rollRoot rather than to the body. prepareMobModel stores the partial tick so
 * setupAnim can read the interpolated play-dead amount. setupAnim first computes the walking pose,
 * then, while that amount is above a small threshold, blends the leg, head and tail angles toward
 * a fixed pose.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.OpossumEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * An opossum with a long snout and a bare tail. Playing dead, the whole rig rolls onto its side
 * with the legs stiff, the head lolled and the tail limp.
 */
public class OpossumModel extends HierarchicalModel<OpossumEntity> {
	/** Height of the body centre, the point the roll turns about. */
	private static final float BODY_Y = 19.0F;
	/**
	 * prepareMobModel writes this and only setupAnim reads it; it stays 0 until the first prepare
	 * call.
	 */
	private float partialTick;
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public OpossumModel(ModelPart root) {
		this.root = root;
		this.head = root.getChild("head");
		// The body itself is not kept, since setupAnim never turns it; only its tail child is
		// stored.
		this.tail = root.getChild("body").getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	@Override
	public void prepareMobModel(OpossumEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
		super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
		this.partialTick = partialTick;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 5x5x9, bare tail (0,14) 1x1x9
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.5F, -2.5F, -4.5F, 5.0F, 5.0F, 9.0F),
				PartPose.offset(0.0F, BODY_Y, 0.0F));
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(0, 14).addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 9.0F),
				PartPose.offsetAndRotation(0.0F, -1.0F, 4.5F, -0.3F, 0.0F, 0.0F));

		// Head (28,0) 4x4x3 with a long snout (28,7) and ears (28,12)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(28, 0).addBox(-2.0F, -2.0F, -3.0F, 4.0F, 4.0F, 3.0F)
				.texOffs(28, 7).addBox(-1.0F, -0.5F, -6.0F, 2.0F, 2.0F, 3.0F)
				.texOffs(28, 12).addBox(-2.5F, -3.5F, -1.0F, 2.0F, 2.0F, 1.0F)
				.texOffs(28, 12).addBox(0.5F, -3.5F, -1.0F, 2.0F, 2.0F, 1.0F),
				PartPose.offset(0.0F, 18.0F, -4.5F));

		// Legs (20,14) 2x3x2
		for (int i = 0; i < 4; i++) {
			// Front legs (leg0, leg1) sit at z -3 and rear ones at z 3; each spans y 21 to 24, so
			// the feet touch the ground.
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(20, 14).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F),
					PartPose.offset(i % 2 == 0 ? -1.75F : 1.75F, 21.0F, i < 2 ? -3.0F : 3.0F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(OpossumEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		head.yRot = Mth.clamp(netHeadYaw, -45.0F, 45.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

		Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 1.0F, 1.0F);
		// The tail sways with the stride, up to 0.3 rad at amount 1, plus a 0.1 rad idle drift
		// that runs even at rest.
		tail.yRot = Mth.cos(limbSwing * 0.5F) * 0.3F * amount + Mth.sin(ageInTicks * 0.05F) * 0.1F;

		float dead = entity.getPlayDead(partialTick);
		// Below the threshold the roll and blends are skipped, leaving the walking pose exactly as
		// computed; at dead 0.5 the roll is about 0.785 rad and the settle 1.25.
		if (dead > 0.001F) {
			// On its side: the body's half width (2.5) now rests on the ground, hence the settle.
			Poses.rollRoot(root, Mth.HALF_PI * dead, BODY_Y, 2.5F * dead);
			// Each lerp starts from the gait angle set above, so this block must stay after the
			// trot; at dead 0.5, leg0 sits halfway between its stride angle and -0.7.
			leg0.xRot = Mth.lerp(dead, leg0.xRot, -0.7F);
			leg1.xRot = Mth.lerp(dead, leg1.xRot, -0.5F);
			leg2.xRot = Mth.lerp(dead, leg2.xRot, 0.7F);
			leg3.xRot = Mth.lerp(dead, leg3.xRot, 0.5F);
			head.yRot = Mth.lerp(dead, head.yRot, 0.0F);
			head.xRot = Mth.lerp(dead, head.xRot, 0.5F);
			// The tail's -0.3 rest droop from the definition straightens toward 0, and its sway
			// dies out.
			tail.xRot = Mth.lerp(dead, tail.xRot, 0.0F);
			tail.yRot = Mth.lerp(dead, tail.yRot, 0.0F);
		}
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
