/*
 * Builds and animates a red panda on four legs, with its tail hung from the body. setupAnim resets
 * all parts and sets look, trot, bob and tail sway. Then, for any climb amount above a small
 * threshold, it pitches the whole rig up and blends legs, tail and head toward a climbing pose by
 * that amount.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.RedPandaEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A red panda with a thick bushy tail off the body. Climbing, the rig tilts up against the trunk
 * and the legs reach in turn, as the koala's do.
 */
public class RedPandaModel extends HierarchicalModel<RedPandaEntity> {
	/** Shared by the body offset and the climb tilt. */
	private static final float BODY_Y = 16.0F;
	/**
	 * Copied in prepareMobModel and read by setupAnim to sample getClimb, so it holds the latest
	 * call's value, and 0 before any call.
	 */
	private float partialTick;
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public RedPandaModel(ModelPart root) {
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
	public void prepareMobModel(RedPandaEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
		super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
		this.partialTick = partialTick;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 6x6x10, bushy tail (0,16) 3x3x10
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 10.0F),
				PartPose.offset(0.0F, BODY_Y, 0.0F));
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(0, 16).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 10.0F),
				PartPose.offsetAndRotation(0.0F, -1.5F, 5.0F, -0.3F, 0.0F, 0.0F));

		// Head (32,0) 6x5x4 with snout (32,9) and pointed ears (32,14)
		root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(32, 0).addBox(-3.0F, -3.0F, -4.0F, 6.0F, 5.0F, 4.0F)
				.texOffs(32, 9).addBox(-1.5F, -0.5F, -6.0F, 3.0F, 2.0F, 2.0F)
				.texOffs(32, 14).addBox(-3.5F, -5.0F, -1.5F, 2.0F, 2.0F, 1.0F)
				.texOffs(32, 14).addBox(1.5F, -5.0F, -1.5F, 2.0F, 2.0F, 1.0F),
				PartPose.offset(0.0F, 14.0F, -5.0F));

		// Legs (26,16) 2x6x2
		for (int i = 0; i < 4; i++) {
			// Even i goes left (x -2) and odd i right; i 0 and 1 are the front pair (z -3.5), 2
			// and 3 the hind pair. Each leg runs from y 18 down to the ground at 24, with its top
			// hidden inside the body's underside at 19.
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(26, 16).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F),
					PartPose.offset(i % 2 == 0 ? -2.0F : 2.0F, 18.0F, i < 2 ? -3.5F : 3.5F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(RedPandaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		head.yRot = Mth.clamp(netHeadYaw, -50.0F, 50.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

		Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.8F, 1.0F);
		body.y += Mth.cos(limbSwing * 1.6F) * 0.3F * amount;
		tail.yRot = Mth.sin(ageInTicks * 0.06F) * 0.2F + Mth.cos(limbSwing * 0.8F) * 0.2F * amount;

		// Read after the trot and tail sway are set, because the lerps below blend from those
		// values toward the climbing pose.
		float climb = entity.getClimb(partialTick);
		// Near-zero values skip the whole block, so a walking panda never reaches pitchRoot.
		if (climb > 0.001F) {
			// Tilted up the trunk, diagonal pairs reaching in turn, tail hanging straight down.
			Poses.pitchRoot(root, -1.3F * climb, BODY_Y, 0.0F);
			// Diagonal pairs get opposite signs: leg0 and leg3 take +shinny and leg1 and leg2 take
			// -shinny, so one diagonal reaches ±0.35 rad while the other pulls.
			float shinny = Mth.sin(ageInTicks * 0.2F) * 0.35F;
			// At climb 0.5, a front leg ends halfway between its trot angle and -1.5 ± shinny; the
			// hind legs aim for -1.1 instead.
			leg0.xRot = Mth.lerp(climb, leg0.xRot, -1.5F + shinny);
			leg1.xRot = Mth.lerp(climb, leg1.xRot, -1.5F - shinny);
			leg2.xRot = Mth.lerp(climb, leg2.xRot, -1.1F - shinny);
			leg3.xRot = Mth.lerp(climb, leg3.xRot, -1.1F + shinny);
			// Blending both tail angles to zero removes the layer's -0.3 rad tilt and the sway at
			// full climb.
			tail.xRot = Mth.lerp(climb, tail.xRot, 0.0F);
			tail.yRot = Mth.lerp(climb, tail.yRot, 0.0F);
			head.xRot = Mth.lerp(climb, head.xRot, -0.4F);
		}
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
