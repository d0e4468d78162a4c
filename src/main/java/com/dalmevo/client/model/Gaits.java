package com.dalmevo.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * Procedural gait helpers to make models feel alive without baked animations.
 * All values derive from limbSwing/limbSwingAmount which already encode speed.
 */
public final class Gaits {
	/**
	 * Static helpers only; never instantiated.
	 */
	private Gaits() {}

	public static float amount(float limbSwingAmount) {
		// Caps at 1 so fast movement cannot over-swing. Values below 1 pass through unchanged.
		return Math.min(limbSwingAmount, 1.0F);
	}

	/** Diagonal pair gait: FL+BR in phase, FR+BL opposite. */
	public static void trot(ModelPart fl, ModelPart fr, ModelPart bl, ModelPart br,
			float limbSwing, float amount, float freq, float reach) {
		float s = Mth.cos(limbSwing * freq) * reach * amount;
		fl.xRot = s;
		br.xRot = s;
		fr.xRot = -s;
		bl.xRot = -s;
	}

	/** Side pair gait: FL+BL in phase, FR+BR opposite. */
	public static void pace(ModelPart fl, ModelPart fr, ModelPart bl, ModelPart br,
			float limbSwing, float amount, float freq, float reach) {
		float s = Mth.cos(limbSwing * freq) * reach * amount;
		fl.xRot = s;
		bl.xRot = s;
		fr.xRot = -s;
		br.xRot = -s;
	}

	/** Front pair vs back pair, back pair a quarter cycle behind. */
	public static void bound(ModelPart fl, ModelPart fr, ModelPart bl, ModelPart br,
			float limbSwing, float amount, float freq, float reach) {
		float front = Mth.cos(limbSwing * freq) * reach * amount;
		// Equals -sin(limbSwing*freq)*reach*amount, so the back pair is at zero when the front
		// pair peaks.
		float back = Mth.cos(limbSwing * freq + Mth.HALF_PI) * reach * amount;
		fl.xRot = front;
		fr.xRot = front;
		bl.xRot = back;
		br.xRot = back;
	}
}
