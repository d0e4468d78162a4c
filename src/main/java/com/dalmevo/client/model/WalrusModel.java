package com.dalmevo.client.model;

import com.dalmevo.entity.WalrusEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Walrus model: flipper swim strokes in water, and a ground "hauling" mode
 * on land where both fore flippers beat together.
 */
public class WalrusModel extends HierarchicalModel<WalrusEntity> {

    /**
     * Lowers the whole model so the belly settles onto the ground/water line.
     */
    private static final float BELLY_SETTLE = 6.0f;
    private static final float TUSK_CLEARANCE = -0.3f;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart flipL;
    private final ModelPart flipR;
    private final ModelPart rearL;
    private final ModelPart rearR;

    public WalrusModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.flipL = body.getChild("flip_l");
        this.flipR = body.getChild("flip_r");
        this.rearL = body.getChild("rear_l");
        this.rearR = body.getChild("rear_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-5.0f, -5.0f, -6.0f, 10.0f, 10.0f, 14.0f)
                .texOffs(0, 26).addBox(-3.5f, -2.5f, 7.5f, 7.0f, 7.0f, 6.0f),
                PartPose.offset(0.0f, 13.0f, 0.0f));

        PartDefinition flipL = body.addOrReplaceChild("flip_l", CubeListBuilder.create(),
                PartPose.offset(-4.5f, 3.75f, -5.0f));
        flipL.addOrReplaceChild("flip_l_r0", CubeListBuilder.create()
                .texOffs(34, 42).addBox(-2.0f, -1.0f, -3.0f, 5.0f, 2.0f, 6.0f),
                PartPose.offsetAndRotation(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.2094f));

        PartDefinition flipR = body.addOrReplaceChild("flip_r", CubeListBuilder.create(),
                PartPose.offset(4.5f, 3.75f, -5.0f));
        flipR.addOrReplaceChild("flip_r_r0", CubeListBuilder.create()
                .texOffs(34, 42).addBox(-3.0f, -1.0f, -3.0f, 5.0f, 2.0f, 6.0f),
                PartPose.offsetAndRotation(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.2094f));

        body.addOrReplaceChild("rear_l", CubeListBuilder.create()
                .texOffs(0, 52).addBox(-2.0f, -1.0f, -0.5f, 4.0f, 2.0f, 5.0f),
                PartPose.offset(-2.5f, 3.75f, 12.5f));

        body.addOrReplaceChild("rear_r", CubeListBuilder.create()
                .texOffs(0, 52).addBox(-2.0f, -1.0f, -0.5f, 4.0f, 2.0f, 5.0f),
                PartPose.offset(2.5f, 3.75f, 12.5f));

        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(28, 26).addBox(-4.0f, -3.5f, -5.5f, 8.0f, 7.0f, 7.0f)
                .texOffs(0, 41).addBox(-3.5f, -1.0f, -8.5f, 7.0f, 5.0f, 4.0f),
                PartPose.offset(0.0f, 13.0f, -7.0f));

        head.addOrReplaceChild("head_r0", CubeListBuilder.create()
                .texOffs(24, 41).addBox(-1.0f, 0.0f, -1.0f, 2.0f, 5.0f, 2.0f),
                PartPose.offsetAndRotation(-1.75f, 3.25f, -6.75f, 0.0f, 0.0f, 0.1047f));
        head.addOrReplaceChild("head_r1", CubeListBuilder.create()
                .texOffs(24, 41).addBox(-1.0f, 0.0f, -1.0f, 2.0f, 5.0f, 2.0f),
                PartPose.offsetAndRotation(1.75f, 3.25f, -6.75f, 0.0f, 0.0f, -0.1047f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(WalrusEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part is reset to its baked pose first, because the code below adds onto root.y,
        // body.y and head.xRot with +=. Without the reset those offsets would pile up every frame.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);
        // Settle the pose onto the ground/waterline.
        this.root.y += BELLY_SETTLE;

        // Look angles are clamped in degrees before the conversion to radians, so the head turns
        // at most 40° sideways and 25° up or down.
        this.head.yRot = Mth.clamp(netHeadYaw, -40.0f, 40.0f) * Mth.DEG_TO_RAD;
        this.head.xRot = Mth.clamp(headPitch, -25.0f, 25.0f) * Mth.DEG_TO_RAD;

        // The mode is picked again on every frame, so the pose switches on the first frame after
        // the walrus enters or leaves water.
        if (entity.isInWater()) {
            swim(limbSwing, amount, ageInTicks);
        } else {
            haul(limbSwing, amount, ageInTicks);
        }
    }

    /**
     * Water: the fore flippers stroke in opposite phase, with their roll
     * biased outward so they never fold inward. The body sways with the
     * stroke and the hind flippers trail as flat rudders.
     */
    private void swim(float limbSwing, float amount, float ageInTicks) {
        float cyc = Mth.cos(limbSwing * 0.7f);
        // The stroke never drops to zero. At amount = 0 it is 0.35, so the flippers still paddle
        // while idle; at amount = 1 it is 1.0.
        float stroke = 0.35f + amount * 0.65f;

        this.flipL.xRot = cyc * 0.9f * stroke;
        // The negated cycle puts the right flipper half a cycle behind the left.
        this.flipR.xRot = -cyc * 0.9f * stroke;
        // The roll swings ±0.2·stroke around a 0.25 rad bias. While stroke is at most 1.25, the
        // roll stays positive (0.05 to 0.45 rad at stroke 1), so the flipper never crosses inward.
        this.flipL.zRot = 0.25f + cyc * 0.2f * stroke;
        this.flipR.zRot = -0.25f - cyc * 0.2f * stroke;

        // The +0.8 phase makes the sway lag the flipper stroke instead of moving with it.
        this.body.yRot = Mth.cos(limbSwing * 0.7f + 0.8f) * 0.12f * stroke;
        // 1.4 is twice the stroke rate, so the body bobs twice per stroke. Scaling by amount means
        // there is no bob at rest.
        this.body.y += Mth.cos(limbSwing * 1.4f) * 0.4f * amount;

        // Hind flippers held as flat rudders, just a slow trail of the stroke.
        float rudder = Mth.cos(limbSwing * 0.7f + 1.6f) * 0.3f * stroke;
        // Both hind flippers get the same yaw, so they steer together like one rudder.
        this.rearL.yRot = rudder;
        this.rearR.yRot = rudder;
        // The hind flippers' pitch runs on ageInTicks, not on limbSwing, so it keeps drifting even
        // when the walrus is still.
        this.rearL.xRot = Mth.sin(ageInTicks * 0.07f) * 0.08f;
        this.rearR.xRot = this.rearL.xRot;
    }

    /**
     * Ground hauling: both fore flippers beat together, dragging the body
     * forward with a heave and sway; when standing still the body breathes.
     */
    private void haul(float limbSwing, float amount, float ageInTicks) {
        float drive = Mth.cos(limbSwing * 0.5f);
        // Keep the muzzle up off the ground while hauling.
        this.head.xRot += TUSK_CLEARANCE;

        // Both flippers use the same sign, unlike in swim(), so they beat together.
        this.flipL.xRot = drive * 1.1f * amount;
        this.flipR.xRot = drive * 1.1f * amount;
        // abs(drive) widens the roll on both the forward and the back half of the beat. The roll
        // never falls below the 0.35 rad bias.
        this.flipL.zRot = 0.35f + Mth.abs(drive) * 0.25f * amount;
        this.flipR.zRot = -0.35f - Mth.abs(drive) * 0.25f * amount;

        // Rate 1.0 is twice drive's 0.5, so there is one heave for each half-beat, matching the
        // abs(drive) peaks.
        this.body.y += Mth.cos(limbSwing * 1.0f) * 1.1f * amount;
        this.body.xRot = -0.12f * amount * Mth.abs(drive);
        this.body.zRot = Mth.sin(limbSwing * 0.5f) * 0.06f * amount;

        this.rearL.yRot = 0.2f + Mth.abs(drive) * 0.15f * amount;
        this.rearR.yRot = -0.2f - Mth.abs(drive) * 0.15f * amount;

        // A little breathing while settled.
        float idle = Mth.sin(ageInTicks * 0.06f) * (1 - amount);
        this.body.y += idle * 0.15f;
        this.head.xRot += idle * 0.05f;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
