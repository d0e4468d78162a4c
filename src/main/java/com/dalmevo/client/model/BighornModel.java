/*
 * Builds and animates a four-legged horned model: createBodyLayer defines the part tree and its
 * 64×64 texture layout, the constructor looks those parts back up by name, and setupAnim poses
 * them each frame. The head hangs from the root rather than the body, each horn is an empty pivot
 * part holding seven rotated segments, and the tail is a child of the body. setupAnim first resets
 * every part to its baked pose, then layers head look, a trot from Gaits, body and head bob, and
 * an idle tail sway on top.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.BighornEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Bighorn ram, carrying heavy curled horns on either side of the head.
 */
public class BighornModel
	extends HierarchicalModel<BighornEntity>
{
	/**
	 * Kept so root() can return the whole tree; setupAnim walks every part under it to reset
	 * poses.
	 */
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart hornL;
	private final ModelPart hornR;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public BighornModel(ModelPart root)
	{
		this.root = root;
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		// Horns and tail are fetched from their parents, not from root, matching the nesting built
		// in createBodyLayer; a name that differs from the one given there makes getChild fail
		// when the model is constructed.
		this.hornL = head.getChild("horn_l");
		this.hornR = head.getChild("horn_r");
		this.tail = body.getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// One 8×9×14 box spanning z -6.5 to 7.5 around a pivot at y 11.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
			.texOffs(0, 0).addBox(-4.0F, -5.0F, -6.5F,
				8.0F, 9.0F, 14.0F),
			PartPose.offset(0.0F, 11.0F, 0.0F));

		// Parented to the body, so the tail rides along with the body bob and roll applied in
		// setupAnim.
		body.addOrReplaceChild("tail", CubeListBuilder.create()
			.texOffs(48, 38).addBox(-1.0F, -1.0F, -0.25F,
				2.0F, 2.0F, 2.0F),
			PartPose.offset(0.0F, -2.0F, 7.0F));

		// Attached to the root, not the body, so the body bob does not move it and setupAnim gives
		// it a bob of its own. Boxes are skull, a muzzle reaching z -8, and two small mirrored
		// side boxes sharing one texture region.
		PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create()
			.texOffs(0, 24).addBox(-2.5F, -3.5F, -5.5F,
				5.0F, 5.0F, 7.0F)
			.texOffs(26, 24).addBox(-1.5F, -1.75F, -8.0F,
				3.0F, 3.0F, 3.0F)
			.texOffs(40, 24).addBox(-3.25F, -3.25F, -2.0F,
				1.0F, 2.0F, 2.0F)
			.texOffs(40, 24).addBox(2.25F, -3.25F, -2.0F,
				1.0F, 2.0F, 2.0F),
			PartPose.offset(0.0F, 8.0F, -7.0F));

		// Empty pivot at x -3.75 that only positions its segments. Their X rotations run 1.0472,
		// 0.2618, -0.5236 and so on down to -3.6652, each 0.7854 below the last, so the seven
		// pieces sweep 4.7124 rad, three quarters of a turn, to form the curl.
		PartDefinition horn_l = head.addOrReplaceChild("horn_l", CubeListBuilder.create(),
			PartPose.offset(-3.75F, -2.5F, -0.5F));
		horn_l.addOrReplaceChild("horn_l_r0", CubeListBuilder.create()
			.texOffs(0, 44).addBox(-1.0F, -1.5F, -1.5F,
				2.0F, 3.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, -0.63F, -3.4981F, 1.0472F, 0.0F, 0.0F));
		horn_l.addOrReplaceChild("horn_l_r1", CubeListBuilder.create()
			.texOffs(12, 44).addBox(-1.0F, -1.5F, -1.5F,
				2.0F, 3.0F, 3.0F),
			PartPose.offsetAndRotation(-0.25F, -2.0278F, -1.6765F, 0.2618F, 0.0F, 0.0F));
		horn_l.addOrReplaceChild("horn_l_r2", CubeListBuilder.create()
			.texOffs(24, 44).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, -1.7281F, 0.6F, -0.5236F, 0.0F, 0.0F));
		horn_l.addOrReplaceChild("horn_l_r3", CubeListBuilder.create()
			.texOffs(36, 44).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(-0.25F, 0.0935F, 1.9978F, -1.309F, 0.0F, 0.0F));
		horn_l.addOrReplaceChild("horn_l_r4", CubeListBuilder.create()
			.texOffs(48, 44).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, 2.37F, 1.6981F, -2.0944F, 0.0F, 0.0F));
		horn_l.addOrReplaceChild("horn_l_r5", CubeListBuilder.create()
			.texOffs(0, 54).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(-0.25F, 3.7678F, -0.1235F, -2.8798F, 0.0F, 0.0F));
		horn_l.addOrReplaceChild("horn_l_r6", CubeListBuilder.create()
			.texOffs(12, 54).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, 3.4681F, -2.4F, -3.6652F, 0.0F, 0.0F));
		// Mirror of horn_l at x 3.75 with the same offsets, angles and texture regions; only the
		// ±0.25 x nudge on alternate segments changes sign.
		PartDefinition horn_r = head.addOrReplaceChild("horn_r", CubeListBuilder.create(),
			PartPose.offset(3.75F, -2.5F, -0.5F));
		horn_r.addOrReplaceChild("horn_r_r0", CubeListBuilder.create()
			.texOffs(0, 44).addBox(-1.0F, -1.5F, -1.5F,
				2.0F, 3.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, -0.63F, -3.4981F, 1.0472F, 0.0F, 0.0F));
		horn_r.addOrReplaceChild("horn_r_r1", CubeListBuilder.create()
			.texOffs(12, 44).addBox(-1.0F, -1.5F, -1.5F,
				2.0F, 3.0F, 3.0F),
			PartPose.offsetAndRotation(0.25F, -2.0278F, -1.6765F, 0.2618F, 0.0F, 0.0F));
		horn_r.addOrReplaceChild("horn_r_r2", CubeListBuilder.create()
			.texOffs(24, 44).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, -1.7281F, 0.6F, -0.5236F, 0.0F, 0.0F));
		horn_r.addOrReplaceChild("horn_r_r3", CubeListBuilder.create()
			.texOffs(36, 44).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.25F, 0.0935F, 1.9978F, -1.309F, 0.0F, 0.0F));
		horn_r.addOrReplaceChild("horn_r_r4", CubeListBuilder.create()
			.texOffs(48, 44).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, 2.37F, 1.6981F, -2.0944F, 0.0F, 0.0F));
		horn_r.addOrReplaceChild("horn_r_r5", CubeListBuilder.create()
			.texOffs(0, 54).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.25F, 3.7678F, -0.1235F, -2.8798F, 0.0F, 0.0F));
		horn_r.addOrReplaceChild("horn_r_r6", CubeListBuilder.create()
			.texOffs(12, 54).addBox(-1.0F, -1.0F, -1.5F,
				2.0F, 2.0F, 3.0F),
			PartPose.offsetAndRotation(0.0F, 3.4681F, -2.4F, -3.6652F, 0.0F, 0.0F));

		// Each leg pivots at y 15 with a 9-tall shaft from -1.25 plus a 1-tall hoof box from 8 to
		// 9, so its bottom sits at y 24. leg0 and leg1 form the front pair at z -3.5, leg2 and
		// leg3 the rear at z 4.5, with the odd-numbered legs on +x.
		root.addOrReplaceChild("leg0", CubeListBuilder.create()
			.texOffs(46, 24).addBox(-1.5F, -1.25F, -1.5F,
				3.0F, 9.0F, 3.0F)
			.texOffs(34, 34).addBox(-1.5F, 8.0F, -1.5F,
				3.0F, 1.0F, 3.0F),
			PartPose.offset(-1.75F, 15.0F, -3.5F));

		root.addOrReplaceChild("leg1", CubeListBuilder.create()
			.texOffs(46, 24).addBox(-1.5F, -1.25F, -1.5F,
				3.0F, 9.0F, 3.0F)
			.texOffs(34, 34).addBox(-1.5F, 8.0F, -1.5F,
				3.0F, 1.0F, 3.0F),
			PartPose.offset(1.75F, 15.0F, -3.5F));

		root.addOrReplaceChild("leg2", CubeListBuilder.create()
			.texOffs(46, 24).addBox(-1.5F, -1.25F, -1.5F,
				3.0F, 9.0F, 3.0F)
			.texOffs(34, 34).addBox(-1.5F, 8.0F, -1.5F,
				3.0F, 1.0F, 3.0F),
			PartPose.offset(-1.75F, 15.0F, 4.5F));

		root.addOrReplaceChild("leg3", CubeListBuilder.create()
			.texOffs(46, 24).addBox(-1.5F, -1.25F, -1.5F,
				3.0F, 9.0F, 3.0F)
			.texOffs(34, 34).addBox(-1.5F, 8.0F, -1.5F,
				3.0F, 1.0F, 3.0F),
			PartPose.offset(1.75F, 15.0F, 4.5F));

		// The 64×64 size has to cover every texOffs region used above.
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(BighornEntity entity, float limbSwing, float limbSwingAmount,
		float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Needed because the bob lines below use +=; without resetting to the baked pose, those
		// offsets would pile up frame after frame.
		root().getAllParts().forEach(ModelPart::resetPose);

		float amount = Gaits.amount(limbSwingAmount);

		// Clamped to ±35° before conversion to radians, so for example a netHeadYaw of 50 becomes
		// 35 and then about 0.611 rad; pitch is limited the same way to ±25°.
		this.head.yRot = Mth.clamp(netHeadYaw, -35.0f, 35.0f) *
			Mth.DEG_TO_RAD;
		this.head.xRot = Mth.clamp(headPitch, -25.0f, 25.0f) *
			Mth.DEG_TO_RAD;

		Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount,
			0.9F, 1.0F);

		// The bob runs at limbSwing × 1.8, twice the 0.9 rate of the roll below, so the body rises
		// and falls twice per side-to-side sway. Every motion term is multiplied by amount.
		this.body.y += Mth.cos(limbSwing * 1.8F) * 0.4F * amount;
		this.body.zRot = Mth.cos(limbSwing * 0.9F) * 0.07F * amount;
		// A separate, smaller bob in the same phase as the body's, since the head is not the
		// body's child and would not follow it.
		this.head.y += Mth.cos(limbSwing * 1.8F) * 0.3F * amount;

		// Driven by ageInTicks instead of limbSwing, so the tail keeps swaying while the animal
		// stands still; xRot stays between -0.4 and -0.2.
		this.tail.xRot = -0.3F + Mth.sin(ageInTicks * 0.1F) * 0.1F;
	}


	@Override
	public ModelPart root()
	{
		return this.root;
	}
}
