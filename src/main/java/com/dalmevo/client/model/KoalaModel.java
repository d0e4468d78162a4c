/*
 * Defines and animates a koala with a body, a head carrying two ears, and four legs, all hung off
 * the root. The constructor looks up parts by the names createBodyLayer gives them.
 * prepareMobModel stores partialTick, which setupAnim uses to ask the entity for its climb value.
 * setupAnim resets the pose, aims the head, trots the legs through Gaits, bobs and rolls the body,
 * sways the ears, and adds breathing while the koala stands still. When climb is above zero it
 * passes the root to Poses.pitchRoot and blends the legs, body and head toward a climbing pose.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.KoalaEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class KoalaModel extends HierarchicalModel<KoalaEntity> {
	/**
	 * Used both as the body's rest offset in createBodyLayer and as the Poses.pitchRoot argument,
	 * which keeps the two in sync.
	 */
	private static final float BODY_Y = 15.0F;
	/**
	 * Written in prepareMobModel before setupAnim reads it.
	 */
	private float partialTick;
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart earL;
	private final ModelPart earR;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public KoalaModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		// The head is a root child, so the body's bob and roll do not carry it.
		this.head = root.getChild("head");
		this.earL = head.getChild("ear_l");
		this.earR = head.getChild("ear_r");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	@Override
	public void prepareMobModel(KoalaEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
		super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
		this.partialTick = partialTick;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (box base (0,0) 7x8x8 stout torso)
		root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.5F, -4.0F, -3.0F, 7.0F, 8.0F, 8.0F),
				PartPose.offset(0.0F, BODY_Y, 0.0F));

		// Head (box base (32,0) 8x6x6 with snout (0,26))
		PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(32, 0).addBox(-4.0F, -5.5F, -4.5F, 8.0F, 6.0F, 6.0F)
				.texOffs(0, 26).addBox(-1.5F, -3.5F, -6.0F, 3.0F, 3.0F, 2.0F),
				PartPose.offset(0.0F, 14.0F, -3.5F));
		// The left ear box spans x -2.5 to 1.5 and the right one -1.5 to 2.5, so each reaches
		// outward from its pivot at ±4.5.
		head.addOrReplaceChild("ear_l", CubeListBuilder.create()
				.texOffs(12, 26).addBox(-2.5F, -2.25F, -1.0F, 4.0F, 4.0F, 2.0F),
				PartPose.offset(-4.5F, -3.0F, -1.5F));
		head.addOrReplaceChild("ear_r", CubeListBuilder.create()
				.texOffs(12, 26).addBox(-1.5F, -2.25F, -1.0F, 4.0F, 4.0F, 2.0F),
				PartPose.offset(4.5F, -3.0F, -1.5F));

		// Legs (box bases (24,26) 3x5x3 with paw tip (38,26))
		root.addOrReplaceChild("leg0", CubeListBuilder.create()
				.texOffs(24, 26).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 5.0F, 3.0F)
				.texOffs(38, 26).addBox(-1.5F, 4.0F, -1.5F, 3.0F, 1.0F, 3.0F),
				PartPose.offset(-2.25F, 19.0F, -1.0F));
		root.addOrReplaceChild("leg1", CubeListBuilder.create()
				.texOffs(24, 26).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 5.0F, 3.0F)
				.texOffs(38, 26).addBox(-1.5F, 4.0F, -1.5F, 3.0F, 1.0F, 3.0F),
				PartPose.offset(2.25F, 19.0F, -1.0F));
		// The rear leg boxes start at z -1.75 instead of -1.5, which shifts them 0.25 further
		// forward around their pivots.
		root.addOrReplaceChild("leg2", CubeListBuilder.create()
				.texOffs(24, 26).addBox(-1.5F, -1.25F, -1.75F, 3.0F, 5.0F, 3.0F)
				.texOffs(38, 26).addBox(-1.5F, 4.0F, -1.75F, 3.0F, 1.0F, 3.0F),
				PartPose.offset(-2.25F, 19.0F, 3.5F));
		root.addOrReplaceChild("leg3", CubeListBuilder.create()
				.texOffs(24, 26).addBox(-1.5F, -1.25F, -1.75F, 3.0F, 5.0F, 3.0F)
				.texOffs(38, 26).addBox(-1.5F, 4.0F, -1.75F, 3.0F, 1.0F, 3.0F),
				PartPose.offset(2.25F, 19.0F, 3.5F));
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(KoalaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		// Yaw is clamped to ±40 degrees and applied at full strength, with no extra scale factor.
		head.yRot = Mth.clamp(netHeadYaw, -40.0F, 40.0F) * Mth.DEG_TO_RAD;
		head.xRot = Mth.clamp(headPitch, -25.0F, 25.0F) * Mth.DEG_TO_RAD;

		// Leisurely trot
		Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.6F, 0.9F);
		// Because the pose is reset first, this bob stays relative to BODY_Y.
		body.y += Mth.cos(limbSwing * 1.2F) * 0.4F * amount;
		// The roll runs at half the bob frequency (0.6 against 1.2), so there is one side-to-side
		// sway for every two bobs.
		body.zRot = Mth.cos(limbSwing * 0.6F) * 0.1F * amount;

		// Slow ear sway
		earL.yRot = Mth.sin(ageInTicks * 0.06F) * 0.28F;
		// A phase offset of 2.1 and a flipped sign keep the ears from moving as exact mirrors.
		earR.yRot = Mth.sin(ageInTicks * 0.06F + 2.1F) * -0.28F;
		earL.zRot = Mth.cos(ageInTicks * 0.045F) * 0.12F;
		earR.zRot = Mth.cos(ageInTicks * 0.045F + 1.3F) * -0.12F;

		// Slow breathing, fading out while walking
		float breathe = Mth.sin(ageInTicks * 0.045F) * (1.0F - amount);
		body.xRot = breathe * 0.04F;

		float climb = entity.getClimb(partialTick);
		if (climb > 0.001F) {
			// Tilt the whole model back while climbing
			Poses.pitchRoot(root, -1.335177F * climb, BODY_Y, 0.0F);
			// shinny swings within ±0.35. Legs 0 and 3 take +shinny and legs 1 and 2 take -shinny,
			// so the diagonal pairs move together.
			float shinny = Mth.sin(ageInTicks * 0.18F) * 0.35F;
			leg0.xRot = Mth.lerp(climb, leg0.xRot, -1.5F + shinny);
			leg1.xRot = Mth.lerp(climb, leg1.xRot, -1.5F - shinny);
			leg2.xRot = Mth.lerp(climb, leg2.xRot, -1.1F - shinny);
			leg3.xRot = Mth.lerp(climb, leg3.xRot, -1.1F + shinny);
			// Adds to the walking bob rather than replacing it; the frequency is 0.36, twice
			// shinny's.
			body.y += Mth.cos(ageInTicks * 0.36F) * 0.5F * climb;
			body.zRot = Mth.lerp(climb, body.zRot, shinny * 0.25F);
			// Assigned directly rather than lerped, which overwrites any zRot that Gaits.trot set;
			// left and right legs spread in opposite directions.
			leg0.zRot = 0.45F * climb;
			leg1.zRot = -0.45F * climb;
			leg2.zRot = 0.35F * climb;
			leg3.zRot = -0.35F * climb;
			head.xRot = Mth.lerp(climb, head.xRot, -0.5F);
		}
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
