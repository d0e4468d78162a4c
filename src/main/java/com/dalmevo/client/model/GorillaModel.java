/*
 * Builds the gorilla's cube mesh and animates it each frame: head look, a four-limb walk, idle
 * breathing and a timed chest beat. prepareMobModel stores the partial tick, and setupAnim later
 * combines it with entity.getBeatTicks() to place the beat on a smooth timeline. setupAnim resets
 * all parts, writes the walk and breathing angles, then blends the arms, body and head toward the
 * beat pose whenever the beat counter is positive.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.GorillaEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class GorillaModel extends HierarchicalModel<GorillaEntity> {
    /**
     * Length of the beat timeline in ticks. t goes from 0 to 1 as getBeatTicks() falls from this
     * value to 0.
     */
    private static final float BEAT_DURATION = 24f;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart armL;
    private final ModelPart armR;
    private final ModelPart legL;
    private final ModelPart legR;

    /**
     * Stored by prepareMobModel so the beat timeline can move between whole ticks.
     */
    private float partialTick;

    /**
     * Every part hangs directly from root, so the head does not follow the body's bob; setupAnim
     * adds a separate bob to head.y.
     */
    public GorillaModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.armL = root.getChild("arm_l");
        this.armR = root.getChild("arm_r");
        this.legL = root.getChild("leg_l");
        this.legR = root.getChild("leg_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-7, -8, -8, 14, 12, 9)
                        .texOffs(0, 21).addBox(-6, -3, 0.5f, 12, 9, 8),
                PartPose.offset(0, 10, 0));
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 38).addBox(-4.5f, -7, -8, 9, 9, 8)
                        .texOffs(0, 55).addBox(-4, -5, -9, 8, 2, 2)
                        .texOffs(22, 55).addBox(-3.5f, -1.5f, -9.25f, 7, 3, 2),
                PartPose.offset(0, 8, -6.5f));
        root.addOrReplaceChild("arm_l",
                CubeListBuilder.create()
                        .texOffs(40, 38).addBox(-2.5f, -1, -2.5f, 5, 18, 5),
                PartPose.offset(-7.5f, 7, -4.75f));
        root.addOrReplaceChild("arm_r",
                CubeListBuilder.create()
                        .texOffs(40, 38).addBox(-2.5f, -1, -2.5f, 5, 18, 5),
                PartPose.offset(7.5f, 7, -4.75f));
        root.addOrReplaceChild("leg_l",
                CubeListBuilder.create()
                        .texOffs(44, 21).addBox(-2.5f, -0.5f, -2.5f, 5, 9, 5),
                PartPose.offset(-4.25f, 15.5f, 5.5f));
        root.addOrReplaceChild("leg_r",
                CubeListBuilder.create()
                        .texOffs(44, 21).addBox(-2.5f, -0.5f, -2.5f, 5, 9, 5),
                PartPose.offset(4.25f, 15.5f, 5.5f));

        // All texOffs regions in the mesh have to fit inside this 64 by 64 texture.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(GorillaEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        // setupAnim reads this value for the beat timeline, so prepareMobModel has to run first in
        // each frame.
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(GorillaEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // reset every part each frame so animation offsets never accumulate
        root().getAllParts().forEach(ModelPart::resetPose);

        // The cap keeps walk amplitudes at or below their written values and keeps 1 - amount in
        // the breathing term from going negative.
        float amount = Math.min(limbSwingAmount, 1f);

        head.yRot = Mth.clamp(netHeadYaw, -50f, 50f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD;

        // ambling knuckle walk: slow heavy stride, arm swing opposing the legs
        float legSwing = Mth.cos(limbSwing * 0.7f) * 1.0f * amount;
        // Uses the same phase as the legs with about half the swing. The signs below move each arm
        // opposite to the leg on its own side.
        float armSwing = Mth.cos(limbSwing * 0.7f) * 0.55f * amount;
        legL.xRot = legSwing;
        legR.xRot = -legSwing;
        armL.xRot = -armSwing;
        armR.xRot = armSwing;
        body.zRot = Mth.cos(limbSwing * 0.7f) * 0.08f * amount;
        // The doubled frequency gives two bobs per stride. The head gets its own, slightly smaller
        // bob on the next lines because it is not a child of body.
        body.y += Mth.cos(limbSwing * 1.4f) * 0.6f * amount;
        head.y += Mth.cos(limbSwing * 1.4f) * 0.5f * amount;

        // idle breathing and arm hang
        float breathe = Mth.sin(ageInTicks * 0.06f) * (1f - amount);
        // Uses += because resetPose has already returned body.xRot to its rest value. The
        // breathing fades to zero at full walk speed.
        body.xRot += breathe * 0.02f;
        armL.zRot = 0.05f + breathe * 0.03f;
        armR.zRot = -0.05f - breathe * 0.03f;

        // chest beat: raise the arms and pound forward on a fixed beat
        int beatTicks = entity.getBeatTicks();
        if (beatTicks > 0) {
            // Example: beatTicks 24 with partialTick 0 gives t = 0; beatTicks 12 gives t = 0.5;
            // beatTicks 1 with partialTick 0.5 gives t = 23.5 / 24 ≈ 0.98.
            float t = (BEAT_DURATION - (beatTicks - partialTick)) / BEAT_DURATION;
            // Counter values above BEAT_DURATION would give a negative t. The clamp holds them at
            // 0, where the blend is also 0, so the arms stay in the walk pose.
            t = Mth.clamp(t, 0f, 1f);
            // ramp the raise/lower in and out so the beat eases into rest
            float blend = Mth.clamp(Math.min(t, 1f - t) * 5f, 0f, 1f);
            // four alternating thumps over the beat
            float pound = Mth.sin(t * Mth.TWO_PI * 4f);
            // Shared arm pitch, in radians, that the pound oscillates around.
            float raise = -1.75f;
            // The pound term has opposite signs on the two arms, so they alternate. Four full sine
            // cycles over t from 0 to 1 give four thumps per arm.
            armL.xRot = Mth.lerp(blend, armL.xRot, raise + pound * 0.45f);
            armR.xRot = Mth.lerp(blend, armR.xRot, raise - pound * 0.45f);
            armL.zRot = Mth.lerp(blend, armL.zRot, 0.55f);
            armR.zRot = Mth.lerp(blend, armR.zRot, -0.55f);
            // The blend reaches 1 only for t between 0.2 and 0.8. At t = 0.1 it is 0.5, so the
            // body, head and arms ease in and out of the beat.
            body.xRot = Mth.lerp(blend, body.xRot, -0.15f);
            head.xRot = Mth.lerp(blend, head.xRot, -0.25f);
        }
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
