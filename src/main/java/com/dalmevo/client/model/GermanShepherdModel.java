/*
 * Defines the baked mesh of a tall four-legged dog with a tilted torso, upright ears and a
 * three-piece tail. The constructor only hands the baked root to DogModel, and the part names
 * match the other dog layers.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.GermanShepherdEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * German shepherd — leaner and taller than the golden, with upright ears,
 * a slightly tilted body and a three-segment tail.
 */
public class GermanShepherdModel extends DogModel<GermanShepherdEntity> {

	public GermanShepherdModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// The body pivot holds no cubes; the torso sits on child body_r0, turned -0.1222 radians
		// (about 7 degrees). Neck and tail are siblings of body_r0, so the tilt does not carry
		// them.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 11.0F, 0.0F));
		body.addOrReplaceChild("body_r0", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.5F, -4.0F, -7.5F, 7.0F, 8.0F, 15.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.1222F, 0.0F, 0.0F));

		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create()
				.texOffs(24, 23).addBox(-2.5F, -5.0F, -4.0F, 5.0F, 5.0F, 4.0F),
				PartPose.offset(0.0F, 0.5F, -6.0F));

		// The last two boxes are the ears, 5 tall from y -8.5, mirrored with inner edges 0.75 from
		// centre and sharing one texture patch.
		neck.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 23).addBox(-3.0F, -4.0F, -6.0F, 6.0F, 5.0F, 6.0F)
				.texOffs(42, 23).addBox(-1.5F, -1.75F, -10.5F, 3.0F, 3.0F, 5.0F)
				.texOffs(48, 34).addBox(-2.75F, -8.5F, -3.75F, 2.0F, 5.0F, 2.0F)
				.texOffs(48, 34).addBox(0.75F, -8.5F, -3.75F, 2.0F, 5.0F, 2.0F),
				PartPose.offset(0.0F, -3.0F, -1.25F));

		// Three 5-long segments sit on one empty tail pivot, each lower, further back and pitched
		// more steeply (about 14, 24, then 34 degrees); as siblings they move as one rigid piece
		// when the pivot turns.
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.0F, -2.0F, 5.5F));
		tail.addOrReplaceChild("tail_r0", CubeListBuilder.create()
				.texOffs(0, 34).addBox(-1.5F, -1.5F, -2.5F, 3.0F, 3.0F, 5.0F),
				PartPose.offsetAndRotation(0.0F, 0.6048F, 2.4257F, -0.2443F, 0.0F, 0.0F));
		tail.addOrReplaceChild("tail_r1", CubeListBuilder.create()
				.texOffs(16, 34).addBox(-1.75F, -1.5F, -2.5F, 3.0F, 3.0F, 5.0F),
				PartPose.offsetAndRotation(0.0F, 2.2265F, 7.1353F, -0.4189F, 0.0F, 0.0F));
		tail.addOrReplaceChild("tail_r2", CubeListBuilder.create()
				.texOffs(32, 34).addBox(-1.5F, -1.5F, -2.5F, 3.0F, 3.0F, 5.0F),
				PartPose.offsetAndRotation(0.0F, 4.6413F, 11.4918F, -0.5934F, 0.0F, 0.0F));

		// Legs pivot at y 15, the torso's lower face, and the paw spans 8 to 9 below the pivot, so
		// it rests on y 24; negative z is the head end, so leg0 and leg1 are the front pair.
		root.addOrReplaceChild("leg0", CubeListBuilder.create()
				.texOffs(44, 0).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F)
				.texOffs(0, 42).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(-1.75F, 15.0F, -5.0F));
		root.addOrReplaceChild("leg1", CubeListBuilder.create()
				.texOffs(44, 0).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F)
				.texOffs(0, 42).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(1.75F, 15.0F, -5.0F));
		root.addOrReplaceChild("leg2", CubeListBuilder.create()
				.texOffs(44, 0).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F)
				.texOffs(0, 42).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(-1.75F, 15.0F, 5.0F));
		root.addOrReplaceChild("leg3", CubeListBuilder.create()
				.texOffs(44, 0).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 9.0F, 3.0F)
				.texOffs(0, 42).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
				PartPose.offset(1.75F, 15.0F, 5.0F));

		// The texture offsets above are laid out for a 64 by 64 texture.
		return LayerDefinition.create(mesh, 64, 64);
	}
}
