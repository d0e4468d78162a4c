/*
 * Supplies the dog gait and the curious head tilt through the gait and interested hooks declared
 * in PetModel, working on leg, body, neck, head and tail parts held there.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.DogEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public abstract class DogModel<T extends DogEntity> extends PetModel<T>
{
	protected DogModel(ModelPart root)
	{
		super(root);
	}

	@Override
	protected void gait(final T entity, final float limbSwing, final float amount, final float ageInTicks)
	{
		Gaits.trot(this.leg0, this.leg1, this.leg2, this.leg3, limbSwing, amount, 1.10f, 1.25f);
		// The bob frequency of 2.20 is twice the 1.10 stride, and its height scales with
		// legLength; for example, legLength 4 at amount 1 gives 0.18.
		this.body.y += Mth.cos(limbSwing * 2.20f) * this.legLength * 0.045f * amount;
		this.body.zRot = Mth.cos(limbSwing * 1.10f) * 0.04f * amount;
		this.body.xRot = -0.05f * amount;
		this.neck.xRot = 0.06f * amount;

		float idle = Mth.sin(ageInTicks * 0.12f);
		float interest = entity.getInterestAmount(this.partialTick());
		// Wag amplitude is 0.25 at rest and rises to 0.90 at amount 1 with interest 1.
		this.tail.yRot = idle * 0.12f
			+ Mth.sin(entity.getTailPhase(this.partialTick())) * (0.25f + amount * 0.35f + interest * 0.30f);
		// Sitting damps this bob, to zero at a sit amount of 1.
		this.tail.xRot += idle * 0.05f * (1f - entity.getSitAmount(this.partialTick()));
	}

	@Override
	protected void interested(final T entity, final float interest)
	{
		this.head.zRot += interest * 0.45f;
		this.head.xRot -= interest * 0.18f;
		this.neck.xRot -= interest * 0.12f;
	}
}
