/*
 * Poses the whale shark by building a 64×64-textured cube mesh in createBodyLayer and, each frame
 * in setupAnim, driving the parts from a clock taken from ageInTicks rather than limbSwing. Head,
 * tail and both fins hang under the body part, so the body's yaw, roll and pitch carry all of them
 * along. Speed only scales the yaw wave through a stroke factor; roll, bob and fin motion run at a
 * fixed size.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.WhaleSharkEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Whale shark model with slow, whole-body swimming: a wave runs from the
 * head through the body to the tail, which sweeps widest, while the
 * pectoral fins roll gently.
 */
public class WhaleSharkModel extends HierarchicalModel<WhaleSharkEntity> {

    /**
     * Multiplies ageInTicks into the wave clock; a sine of t repeats every 2π/0.045 ≈ 140 ticks,
     * about seven seconds at 20 ticks per second.
     */
    private static final float WAVE_SPEED = 0.045f;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart finL;
    private final ModelPart finR;

    public WhaleSharkModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        // The names must match those given in createBodyLayer, and these four are fetched from
        // body, not root.
        this.head = body.getChild("head");
        this.tail = body.getChild("tail");
        this.finL = body.getChild("fin_l");
        this.finR = body.getChild("fin_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 23).addBox(-6.0f, -3.5f, -6.25f, 12.0f, 7.0f, 12.0f)
                .texOffs(52, 53).addBox(-0.5f, -9.25f, 0.0f, 1.0f, 6.0f, 5.0f),
                PartPose.offset(0.0f, 20.0f, -8.0f));

        body.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-7.0f, -4.25f, -14.0f, 14.0f, 8.0f, 14.0f),
                PartPose.offset(0.0f, 0.0f, -6.0f));

        body.addOrReplaceChild("tail", CubeListBuilder.create()
                .texOffs(0, 43).addBox(-4.0f, -2.75f, 0.0f, 8.0f, 5.0f, 10.0f)
                .texOffs(48, 23).addBox(-0.5f, -12.0f, 9.75f, 1.0f, 14.0f, 5.0f),
                PartPose.offset(0.0f, 1.0f, 5.5f));

        body.addOrReplaceChild("fin_l", CubeListBuilder.create()
                .texOffs(38, 43).addBox(-5.75f, -1.0f, -3.5f, 6.0f, 2.0f, 7.0f),
                PartPose.offset(-7.0f, 1.5f, -12.5f));

        body.addOrReplaceChild("fin_r", CubeListBuilder.create()
                .texOffs(38, 43).addBox(-0.25f, -1.0f, -3.5f, 6.0f, 2.0f, 7.0f),
                PartPose.offset(7.0f, 1.5f, -12.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(WhaleSharkEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Resetting first matters because root.y is adjusted with +=; without it the bob would add
        // up frame after frame.
        root().getAllParts().forEach(ModelPart::resetPose);

        float t = ageInTicks * WAVE_SPEED;
        // Stroke runs from 0.6 at rest to 1.4 at full speed, where the min caps it;
        // limbSwingAmount 0.5 gives 1.0.
        float stroke = 0.6f + Math.min(limbSwingAmount, 1.0f) * 0.8f;

        // Chain: the head leads with a slight sway, the body follows, and
        // the tail swings widest and last.
        this.head.yRot = Mth.sin(t) * 0.06f * stroke;
        this.body.yRot = Mth.sin(t - 0.5f) * 0.10f * stroke;
        // Each later part lags further and swings wider: the tail trails the head by 1.1 in t,
        // about 24 ticks, and at stroke 1.4 peaks at 0.42 rad against 0.084 for the head.
        this.tail.yRot = Mth.sin(t - 1.1f) * 0.30f * stroke;
        this.body.zRot = Mth.sin(t * 0.6f) * 0.05f;
        // Slow vertical bob of up to 0.8 units with a period near 310 ticks, whatever the speed.
        this.root.y += Mth.sin(t * 0.45f) * 0.8f;

        // Pectoral fins roll gently with the wave.
        float flutter = Mth.sin(t * 0.8f) * 0.12f;
        // The 0.15 bias is larger than the 0.12 flutter, so the left roll stays between 0.03 and
        // 0.27 and never passes flat; the right fin mirrors it.
        this.finL.zRot = 0.15f + flutter;
        this.finR.zRot = -0.15f - flutter;
        this.finL.yRot = Mth.sin(t - 0.3f) * 0.06f;
        this.finR.yRot = -Mth.sin(t - 0.3f) * 0.06f;

        // Head pitch, capped at ±20° and scaled to 60%, tilts the whole body by at most 12°, since
        // the head is a child of body.
        this.body.xRot = Mth.clamp(headPitch, -20.0f, 20.0f) * Mth.DEG_TO_RAD * 0.6f;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
