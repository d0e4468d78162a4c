package com.dalmevo.client.model;

import com.dalmevo.entity.GiraffeEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The neck hangs off the root and carries the head, so looking turns the whole neck. A pacer: both
 * legs of a side swing together and the body rocks from side to side.
 */
public class GiraffeModel extends HierarchicalModel<GiraffeEntity> {
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart neck;
	private final ModelPart head;
	private final ModelPart tail;
	private final ModelPart leg0;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;

	public GiraffeModel(ModelPart root) {
		this.root = root;
		this.body = root.getChild("body");
		this.neck = root.getChild("neck");
		this.head = neck.getChild("head");
		this.tail = body.getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body (0,0) 8x8x14, high on the legs
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-4.0F, -4.0F, -7.0F, 8.0F, 8.0F, 14.0F),
				PartPose.offset(0.0F, 4.0F, 0.0F));
		body.addOrReplaceChild("tail", CubeListBuilder.create()
				.texOffs(20, 40).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 8.0F, 1.0F),
				PartPose.offsetAndRotation(0.0F, -3.0F, 7.0F, 0.3F, 0.0F, 0.0F));

		// Neck (0,22) 4x20x4 with a short mane, leaning forward
		PartDefinition neck = root.addOrReplaceChild("neck", CubeListBuilder.create()
				.texOffs(0, 22).addBox(-2.0F, -20.0F, -2.0F, 4.0F, 20.0F, 4.0F)
				.texOffs(52, 22).addBox(-0.5F, -18.0F, 2.0F, 1.0F, 16.0F, 1.0F),
				PartPose.offsetAndRotation(0.0F, 2.0F, -5.5F, 0.3F, 0.0F, 0.0F));
		// Head (16,22) 4x4x7 with two ossicones, tilted back level against the neck lean
		neck.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(16, 22).addBox(-2.0F, -3.0F, -6.0F, 4.0F, 4.0F, 7.0F)
				.texOffs(16, 34).addBox(-1.75F, -6.0F, -0.5F, 1.0F, 3.0F, 1.0F)
				.texOffs(16, 34).addBox(0.75F, -6.0F, -0.5F, 1.0F, 3.0F, 1.0F),
				PartPose.offsetAndRotation(0.0F, -19.0F, 0.0F, -0.3F, 0.0F, 0.0F));

		// Legs (40,22) 3x16x3
		for (int i = 0; i < 4; i++) {
			root.addOrReplaceChild("leg" + i, CubeListBuilder.create()
					.texOffs(40, 22).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 16.0F, 3.0F),
					PartPose.offset(i % 2 == 0 ? -2.5F : 2.5F, 8.0F, i < 2 ? -5.0F : 5.0F));
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(GiraffeEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		root().getAllParts().forEach(ModelPart::resetPose);
		float amount = Gaits.amount(limbSwingAmount);

		neck.yRot = Mth.clamp(netHeadYaw, -40.0F, 40.0F) * Mth.DEG_TO_RAD;
		head.xRot += Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

		Gaits.pace(leg0, leg1, leg2, leg3, limbSwing, amount, 0.5F, 0.6F);
		// Pacing rolls the body toward the side whose legs are planted; the neck follows the roll
		// and nods twice a stride.
		body.zRot = Mth.cos(limbSwing * 0.5F) * 0.08F * amount;
		neck.zRot = body.zRot;
		neck.xRot += Mth.cos(limbSwing * 1.0F) * 0.06F * amount;

		tail.zRot = Mth.sin(ageInTicks * 0.1F) * 0.25F;
	}

	@Override
	public ModelPart root() {
		return root;
	}

}
