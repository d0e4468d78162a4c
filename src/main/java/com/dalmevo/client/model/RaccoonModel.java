/*
 * Builds and animates a four-legged raccoon. setupAnim resets every part to the layer pose, then
 * adds head look, a trot with body bob and roll, a constant nose twitch, occasional head dips and
 * a tail sway. Head and legs hang from the root, so the body's bob and roll leave them still,
 * while the nose rides on the head.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.RaccoonEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A raccoon whose nose is its own part, so it can sniff while the head dips to everything. */
public class RaccoonModel extends HierarchicalModel<RaccoonEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart nose;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;

    public RaccoonModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.nose = head.getChild("nose");
        this.tail = body.getChild("tail");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3, -3, -5, 6, 5, 10),
                PartPose.offset(0, 17, 0));
        // Thick ringed tail, drooping a little.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(0, 24).addBox(-1.5f, -1.5f, 0, 3, 3, 8),
                PartPose.offsetAndRotation(0, -1.5f, 5, -0.3f, 0, 0));
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 15).addBox(-3, -3, -3, 6, 5, 4)
                        .texOffs(20, 15).addBox(-3, -4.5f, -1, 2, 2, 1)
                        .texOffs(26, 15).addBox(1, -4.5f, -1, 2, 2, 1),
                PartPose.offset(0, 16, -5));
        head.addOrReplaceChild("nose",
                CubeListBuilder.create()
                        .texOffs(20, 19).addBox(-1, -1, -3, 2, 2, 3),
                PartPose.offset(0, 0.5f, -3));
        // Legs from the body's underside (y 19) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create().texOffs(32, 0).addBox(-1, 0, -1, 2, 5, 2);
        // Front pair at z -3.5 and hind pair at 3.5, left legs at x -2; all four share one builder
        // and one texture patch.
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-2, 19, -3.5f));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(2, 19, -3.5f));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-2, 19, 3.5f));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(2, 19, 3.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(RaccoonEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Every += and -= below builds on the layer pose; without this reset, body.y, nose.z and
        // head.xRot would drift further each frame.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -50f, 50f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD;

        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 1.0f, 1.0f);
        // This runs at twice the roll's frequency, so the body bobs twice per rolling cycle.
        body.y += Mth.cos(limbSwing * 2f) * 0.3f * amount;
        body.zRot = Mth.cos(limbSwing) * 0.06f * amount;

        // Sniffing: the nose twitches quickly all the time, and now and then the head dips
        // to poke it into whatever is below.
        nose.xRot = Mth.sin(ageInTicks * 1.6f) * 0.1f;
        // Since sin + 1 spans 0 to 2, the nose is pushed 0 to 0.3 px forward and never back behind
        // its layer offset.
        nose.z -= (Mth.sin(ageInTicks * 1.6f) + 1f) * 0.15f;
        // This is above zero only while the slow sine exceeds 0.5, about 42 ticks of each 126-tick
        // cycle, and it reaches 1 only at the crest; a sine of 0.75 gives a dip of 0.5.
        float dip = Mth.clamp(Mth.sin(ageInTicks * 0.05f) * 2f - 1f, 0f, 1f);
        // Added after the clamp, so a dip can take the pitch past 30°, up to 0.524 + 0.6, about
        // 1.12 rad.
        head.xRot += dip * 0.6f;
        // The sideways poke scales with dip, so the head only wiggles while dipped.
        head.yRot += Mth.sin(ageInTicks * 0.3f) * 0.2f * dip;

        // An idle sway of ±0.15 rad plus up to 0.2 rad of gait swing; only yRot is set, so the
        // layer's -0.3 rad droop stays.
        tail.yRot = Mth.sin(ageInTicks * 0.06f) * 0.15f + Mth.cos(limbSwing) * 0.2f * amount;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
