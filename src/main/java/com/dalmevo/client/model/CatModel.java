package com.dalmevo.client.model;

import com.dalmevo.entity.CatEntity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/** Base for the felines: a trot with the tail carried high, lowered when
 *  sitting, and a head tilt when interested. */
public abstract class CatModel<T extends CatEntity>
	extends PetModel<T>
{
	/** Base tail carry: well up off the back. */
	private static final float TAIL_CARRY = -1.15F;

	protected CatModel(ModelPart root)
	{
		super(root);
	}

	@Override
	protected void gait(T entity, float limbSwing, float amount, float ageInTicks)
	{
		Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount,
			0.9F, 1.45F);

		// Bob height scales with legLength. For example, 9 × 0.015 gives 0.135 at full amount.
		this.body.y += Mth.cos(limbSwing * 1.8F) * legLength * 0.015F * amount;
		this.body.zRot = Mth.cos(limbSwing * 0.9F) * 0.05F * amount;
		this.body.xRot = -0.2F * amount;
		this.neck.xRot = 0.18F * amount;

		float interest = entity.getInterestAmount(partialTick());
		float sit = entity.getSitAmount(partialTick());
		float phase = entity.getTailPhase(partialTick());
		// At rest the tail lift is -1.15 × 0.75 ≈ -0.86. Moving with full interest raises it to
		// -1.15 × 1.2 = -1.38.
		float lift = TAIL_CARRY *
			(0.75F + amount * 0.25F + interest * 0.2F);
		// sit blends the tail from the lift at 0 to a lowered -0.25 at 1. Subtracted: a tail that
		// points back rises with positive xRot.
		this.tail.xRot -= Mth.lerp(sit, lift, -0.25F);
		this.tail.yRot = Mth.sin(phase * 0.5F) * 0.18F +
			Mth.sin(phase) * (0.06F + amount * 0.1F + interest * 0.12F);
		this.tail.zRot = Mth.cos(phase * 0.5F) * 0.08F;
	}

	@Override
	protected void interested(T entity, float interest)
	{
		this.neck.xRot -= interest * 0.22F;
		this.head.xRot -= interest * 0.1F;
		this.head.zRot += interest * 0.12F;
	}
}
