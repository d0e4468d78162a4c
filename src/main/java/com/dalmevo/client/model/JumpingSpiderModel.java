/*
 * Defines and animates a spider with a body, an abdomen attached to the body, and four legs on
 * each side. createBodyLayer builds the mesh, and the constructor fetches parts by the same names
 * ("body", "abdo", "leg_l0" to "leg_r3"), so a renamed part must be renamed in both places.
 * prepareMobModel saves partialTick in a field, and setupAnim reads it to ask the entity for its
 * pounce value. Each frame setupAnim resets the pose, then applies look-driven body turn, the walk
 * cycle and abdomen sway, and finally blends toward a crouched pounce pose by the pounce fraction.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.JumpingSpiderEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class JumpingSpiderModel extends HierarchicalModel<JumpingSpiderEntity> {
	/**
	 * Legs per side. Both arrays and every loop use it, but createBodyLayer's legZ and legTilt
	 * arrays hold exactly four entries, so a new value needs those arrays resized too.
	 */
	private static final int LEGS = 4;
	/**
	 * Added to root.y after each reset and also passed to Poses.pitchRoot during a pounce.
	 */
	private static final float LEG_CLEARANCE = 0.5F;
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart abdo;
	private final ModelPart[] legL = new ModelPart[LEGS];
	private final ModelPart[] legR = new ModelPart[LEGS];
	private final float bodyY;
	/**
	 * Holds the latest value from prepareMobModel, so setupAnim depends on that call coming first
	 * in the same frame.
	 */
	private float partialTick;

	public JumpingSpiderModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.abdo = body.getChild("abdo");
		for (int i = 0; i < LEGS; i++) {
			// Legs are taken from the root rather than the body, so body yaw and pitch never move
			// them.
			legL[i] = root.getChild("leg_l" + i);
			legR[i] = root.getChild("leg_r" + i);
		}
		// Body's rest y (19 from createBodyLayer), read once here and handed to Poses.pitchRoot.
		this.bodyY = body.y;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (box base (0,0) 7x6x7 with small front details) + abdomen (30,0)
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.5F, -3.0F, -3.5F, 7.0F, 6.0F, 7.0F)
				.texOffs(0, 15).addBox(-3.25F, -2.5F, -4.25F, 3.0F, 3.0F, 1.0F)
				.texOffs(0, 15).addBox(0.25F, -2.5F, -4.25F, 3.0F, 3.0F, 1.0F)
				.texOffs(10, 15).addBox(-3.0F, -3.25F, -2.5F, 1.0F, 1.0F, 1.0F)
				.texOffs(10, 15).addBox(2.0F, -3.25F, -2.5F, 1.0F, 1.0F, 1.0F)
				.texOffs(30, 16).addBox(-1.75F, -0.4F, -4.1F, 1.0F, 3.0F, 1.0F)
				.texOffs(30, 16).addBox(0.75F, -0.4F, -4.1F, 1.0F, 3.0F, 1.0F)
				.texOffs(16, 15).addBox(-3.0F, 0.9F, -5.0F, 1.0F, 2.0F, 2.0F)
				.texOffs(16, 15).addBox(2.0F, 0.9F, -5.0F, 1.0F, 2.0F, 2.0F),
				PartPose.offset(0.0F, 19.0F, -3.5F));
		body.addOrReplaceChild("abdo", CubeListBuilder.create()
				.texOffs(30, 0).addBox(-3.0F, -3.25F, -0.5F, 6.0F, 6.0F, 8.0F),
				PartPose.offset(0.0F, 0.0F, 3.5F));

		// Four leg pairs from front (z -5) to rear (z +1); middle pairs splay wider
		float[] legZ = new float[]{-5.0F, -3.0F, -1.0F, 1.0F};
		// Outward splay in radians about z. The left child gets +tilt and the right gets -tilt,
		// which mirrors the legs; 0.5236 is about 30 degrees and 0.384 about 22.
		float[] legTilt = new float[]{0.384F, 0.5236F, 0.5236F, 0.384F};
		for (int i = 0; i < LEGS; i++) {
			// Each leg pivot is an empty part and the box sits in a rotated child. setupAnim can
			// then overwrite the pivot's xRot and zRot without losing the fixed splay.
			PartDefinition legL = root.addOrReplaceChild("leg_l" + i, CubeListBuilder.create(),
					PartPose.offset(-4.25F, 18.5F, legZ[i]));
			legL.addOrReplaceChild("leg_l" + i + "_r0", CubeListBuilder.create()
					.texOffs(24, 15).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F),
					PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, legTilt[i]));

			PartDefinition legR = root.addOrReplaceChild("leg_r" + i, CubeListBuilder.create(),
					PartPose.offset(4.25F, 18.5F, legZ[i]));
			legR.addOrReplaceChild("leg_r" + i + "_r0", CubeListBuilder.create()
					.texOffs(24, 15).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F),
					PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -legTilt[i]));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void prepareMobModel(JumpingSpiderEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
		super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
		this.partialTick = partialTick;
	}

	@Override
	public void setupAnim(JumpingSpiderEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Without this reset, the += on root.y and abdo.y would pile up from frame to frame.
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);
		float pounce = entity.getPounce(this.partialTick);

		root.y += LEG_CLEARANCE;
		// Yaw is clamped to ±25 degrees and then scaled: a netHeadYaw of 40 becomes 25, then 0.436
		// rad, then about 0.262 rad.
		body.yRot = Mth.clamp(netHeadYaw, -25.0F, 25.0F) * Mth.DEG_TO_RAD * 0.6F;
		body.xRot = Mth.clamp(headPitch, -20.0F, 20.0F) * Mth.DEG_TO_RAD * 0.4F;

		// Neighbouring legs swing in opposite phase
		float cycle = Mth.cos(limbSwing * 1.4F) * 0.55F * amount;
		// abs(sin) stays non-negative and peaks twice per stride cycle.
		float bob = Mth.abs(Mth.sin(limbSwing * 1.4F)) * 0.25F * amount;
		for (int i = 0; i < LEGS; i++) {
			// Legs 0 and 2 swing together, opposite legs 1 and 3. The right side is negated, so
			// the two legs of a pair also oppose each other.
			float phase = (i % 2 == 0) ? 1.0F : -1.0F;
			legL[i].xRot = cycle * phase;
			legR[i].xRot = -cycle * phase;
			// Odd legs lift to only 40% of the even legs' lift.
			legL[i].zRot = -bob * (phase > 0 ? 1.0F : 0.4F);
			legR[i].zRot = bob * (phase > 0 ? 1.0F : 0.4F);
		}
		// Abdomen rests at 0.08 rad and bobs at twice the leg frequency (2.8 against 1.4).
		abdo.xRot = 0.08F + Mth.cos(limbSwing * 2.8F) * 0.12F * amount;
		abdo.yRot = Mth.cos(limbSwing * 1.4F + 1.0F) * 0.1F * amount;
		abdo.y += Mth.sin(ageInTicks * 0.08F) * 0.12F;

		// Skips the blend when pounce is effectively zero.
		if (pounce > 0.001F) {
			Poses.pitchRoot(root, -0.5F * pounce, bodyY, LEG_CLEARANCE);
			for (int i = 0; i < LEGS; i++) {
				// Legs 0 and 1 sit at the front (legZ -5 and -3) and reach xRot -0.9; the rear
				// legs reach +0.9. With pounce 0.5 and a walk value of 0.3, lerp gives 0.3 + 0.5 *
				// (-0.9 - 0.3) = -0.3.
				float forward = (i < 2) ? -1.0F : 1.0F;
				legL[i].xRot = Mth.lerp(pounce, legL[i].xRot, forward * 0.9F);
				legR[i].xRot = Mth.lerp(pounce, legR[i].xRot, forward * 0.9F);
				legL[i].zRot = Mth.lerp(pounce, legL[i].zRot, -0.35F);
				legR[i].zRot = Mth.lerp(pounce, legR[i].zRot, 0.35F);
			}
			abdo.xRot = Mth.lerp(pounce, abdo.xRot, -0.25F);
		}
	}

	@Override
	public ModelPart root() {
		return root;
	}
}
