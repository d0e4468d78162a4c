/*
 * Builds and animates a two-legged bird model whose neck and head hang off the body while both
 * legs hang off the root. Each frame, prepareMobModel stores the partial tick. setupAnim then
 * resets every pose and layers on head tracking, a stride, idle sway and a body bob. Last it
 * blends in a one-leg tuck and a drinking dip, weighted by values read from the entity at that
 * stored tick.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.FlamingoEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Flamingo. Long neck + head with optional dip (drinking)
 * and tuck (sleeping, one leg retracted). Two-legged stride.
 */
public class FlamingoModel extends HierarchicalModel<FlamingoEntity> {
	private static final float DIP_NECK = 2.1F; // ~120° forward bend
	private static final float DIP_HEAD = 2.4F;

	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart neck;
	private final ModelPart head;
	private final ModelPart tail;
	private final ModelPart legL;
	private final ModelPart legR;

	/**
	 * Written by prepareMobModel and read by setupAnim, so it holds the tick of the last prepared
	 * frame; the tuck and dip weights depend on prepareMobModel running first.
	 */
	private float partialTick;

	public FlamingoModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.neck = this.body.getChild("neck");
		this.head = this.neck.getChild("head");
		this.tail = this.body.getChild("tail");
		this.legL = root.getChild("leg_l");
		this.legR = root.getChild("leg_r");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.5F, -3.0F, -3.5F, 5.0F, 5.0F, 7.0F),
				PartPose.offset(0.0F, 14.0F, 0.0F));

		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(36, 6).addBox(-1.5F, -1.25F, -0.25F, 3.0F, 2.0F, 2.0F),
				PartPose.offset(0.0F, -2.5F, 3.5F));

		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create()
				.texOffs(26, 0).addBox(-1.0F, -6.5F, -1.25F, 2.0F, 7.0F, 2.0F),
				PartPose.offset(0.0F, -3.0F, -3.5F));

		neck.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(36, 0).addBox(-1.5F, -1.75F, -2.25F, 3.0F, 2.0F, 3.0F)
				.texOffs(50, 0).addBox(-1.0F, -1.0F, -4.0F, 2.0F, 1.0F, 2.0F)
				.texOffs(50, 4).addBox(-0.5F, -0.75F, -3.75F, 1.0F, 2.0F, 1.0F),
				PartPose.offset(0.0F, -6.5F, -0.5F));

		// The leg box spans y 15.25 to 23.25 and the foot 23 to 24, so the foot rests on y 24, the
		// ground line of entity model space.
		root.addOrReplaceChild("leg_l", CubeListBuilder.create()
				.texOffs(0, 14).addBox(-0.5F, -0.25F, -0.5F, 1.0F, 8.0F, 1.0F)
				.texOffs(6, 14).addBox(-1.0F, 7.5F, -2.0F, 2.0F, 1.0F, 3.0F),
				PartPose.offset(-1.25F, 15.5F, 0.0F));

		root.addOrReplaceChild("leg_r", CubeListBuilder.create()
				.texOffs(0, 14).addBox(-0.5F, -0.25F, -0.5F, 1.0F, 8.0F, 1.0F)
				.texOffs(6, 14).addBox(-1.0F, 7.5F, -2.0F, 2.0F, 1.0F, 3.0F),
				PartPose.offset(1.25F, 15.5F, 0.0F));

		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void prepareMobModel(FlamingoEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
		super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
		this.partialTick = partialTick;
	}

	@Override
	public void setupAnim(FlamingoEntity entity, float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part, root included, returns to its baked pose; without this the += on body.y and
		// root.x below would build up frame after frame.
		root().getAllParts().forEach(ModelPart::resetPose);

		float amount = Gaits.amount(limbSwingAmount);
		float tuck = entity.getTuck(this.partialTick);
		float dip = entity.getDip(this.partialTick);
		// Head tracking and neck yaw are scaled by up: with dip 0.5 a yaw of 80 clamps to 50
		// degrees and becomes about 0.44 radians.
		float up = 1.0F - dip;

		// Orient head normally when not drinking
		head.yRot = Mth.clamp(netHeadYaw, -50.0F, 50.0F) * Mth.DEG_TO_RAD * up;
		head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD * up;

		// Walking
		float strideFreq = 0.75F;
		float strideScale = 1.0F;
		// amount is capped at 1, so each leg swings at most one radian, and the opposite signs
		// keep the legs half a cycle apart.
		float step = Mth.cos(limbSwing * strideFreq) * strideScale * amount;
		legL.xRot = step;
		legR.xRot = -step;

		// Idle neck sway + walking bob of body
		float idle = Mth.sin(ageInTicks * 0.04F);
		neck.xRot = idle * 0.05F + Mth.cos(limbSwing * strideFreq) * 0.08F * amount;
		neck.yRot = idle * 0.07F * up;
		// Twice the stride frequency gives one bob per footfall, up to 0.4 units either way; the
		// legs hang off the root and do not bob.
		body.y += Mth.cos(limbSwing * strideFreq * 2.0F) * 0.4F * amount;
		tail.xRot = Mth.sin(ageInTicks * 0.1F) * 0.12F;

		// Sleep: retract one leg up under body
		if (tuck > 0.001F) {
			// With step 0.4 and tuck 0.5 the right leg blends from -0.4 to -1.0 radians.
			legR.xRot = Mth.lerp(tuck, legR.xRot, -1.6F);
			legR.zRot = 0.45F * tuck;
			root.zRot = -0.06F * tuck;
			root.x -= 0.6F * tuck;
		}

		// Dip: head/neck driven forward down to ground to drink
		if (dip > 0.001F) {
			// Runs after the walk, so it overrides the pitch set earlier; head.xRot was already
			// scaled by up, so at dip 1 both land exactly on the constants.
			neck.xRot = Mth.lerp(dip, neck.xRot, DIP_NECK);
			head.xRot = Mth.lerp(dip, head.xRot, DIP_HEAD);
			head.yRot += Mth.sin(ageInTicks * 0.3F) * 0.2F * dip; // little sniff
			// The neck is a child of the body, so this pitch adds to the neck bend while the legs
			// stay upright.
			body.xRot = 0.25F * dip;
		}
	}

	@Override
	public ModelPart root() {
		return this.root;
	}
}
