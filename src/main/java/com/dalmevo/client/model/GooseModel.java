/*
 * Builds the goose's cube mesh and poses it every frame from walk speed, age, head look and a
 * threat weight read from the entity. The renderer calls prepareMobModel before setupAnim, so the
 * partial tick it stores is ready when setupAnim passes it to entity.getAnim. setupAnim first
 * resets every part to its rest pose, then layers the waddle, the idle sway and, when the threat
 * weight is above zero, blends the neck, head and wings toward fixed threat angles.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.GooseEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class GooseModel extends HierarchicalModel<GooseEntity> {
    /**
     * Neck pitch, in radians, that the threat pose reaches at full weight.
     */
    private static final float THREAT_NECK = 1.4f;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart wingL;
    private final ModelPart wingR;
    private final ModelPart legL;
    private final ModelPart legR;

    /**
     * Set by prepareMobModel and read by setupAnim in the same frame, so the threat blend is
     * sampled between ticks instead of stepping once per tick.
     */
    private float partialTick;

    /**
     * Neck, head, wings and tail are looked up through body and the legs through root, matching
     * the parents used in createBodyLayer; a name or parent mismatch makes getChild fail here.
     */
    public GooseModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.neck = body.getChild("neck");
        this.head = neck.getChild("head");
        this.tail = body.getChild("tail");
        this.wingL = body.getChild("wing_l");
        this.wingR = body.getChild("wing_r");
        this.legL = root.getChild("leg_l");
        this.legR = root.getChild("leg_r");
    }

    /**
     * Neck, head, wings and tail are children of body, so they carry its roll, bob and forward
     * lean; the legs hang from root and stay planted while the body moves.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3, -3, -5, 6, 6, 10),
                PartPose.offset(0, 16, 0));
        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create()
                        .texOffs(34, 0).addBox(-1, -5.5f, -1, 2, 6, 2),
                PartPose.offset(0, -3, -4.75f));
        neck.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(44, 0).addBox(-2, -2.5f, -1.5f, 4, 3, 3)
                        .texOffs(34, 12).addBox(-1.5f, -1.5f, -5, 3, 1, 4),
                PartPose.offset(0, -5.5f, -0.25f));
        body.addOrReplaceChild("wing_l",
                CubeListBuilder.create()
                        .texOffs(46, 22).addBox(-0.25f, 0, -3.5f, 1, 4, 7),
                PartPose.offset(-3, -2.5f, 0));
        body.addOrReplaceChild("wing_r",
                CubeListBuilder.create()
                        .texOffs(46, 22).addBox(-0.75f, 0, -3.5f, 1, 4, 7),
                PartPose.offset(3, -2.5f, 0));
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(0, 28).addBox(-2, -1, -0.25f, 4, 2, 3),
                PartPose.offset(0, -0.5f, 5));

        root.addOrReplaceChild("leg_l",
                CubeListBuilder.create()
                        .texOffs(16, 28).addBox(-0.5f, -1.25f, -0.5f, 1, 6, 1)
                        .texOffs(26, 32).addBox(-1, 4, -2, 2, 1, 3),
                PartPose.offset(-1.25f, 19, -0.5f));
        root.addOrReplaceChild("leg_r",
                CubeListBuilder.create()
                        .texOffs(16, 28).addBox(-0.5f, -1.25f, -0.5f, 1, 6, 1)
                        .texOffs(26, 32).addBox(-1, 4, -2, 2, 1, 3),
                PartPose.offset(1.25f, 19, -0.5f));

        // Every texOffs region above has to fit inside this 64 by 64 texture.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(GooseEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(GooseEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // reset every part each frame so animation offsets never accumulate
        root().getAllParts().forEach(ModelPart::resetPose);

        // Every walk term below is scaled by this value, so the waddle shrinks to nothing while
        // the goose stands still.
        float amount = Gaits.amount(limbSwingAmount);
        // Used as a lerp weight: 0 keeps the idle pose, 1 gives the full threat pose.
        float threat = entity.getAnim(partialTick);

        head.yRot = Mth.clamp(netHeadYaw, -60f, 60f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -35f, 35f) * Mth.DEG_TO_RAD;

        // waddling walk
        float step = Mth.cos(limbSwing * 1.0f) * 1.0f * amount;
        // Opposite signs put the legs half a cycle apart, so one swings forward while the other
        // swings back.
        legL.xRot = step;
        legR.xRot = -step;
        // The roll uses the same phase as the legs, so the body tips once per stride.
        body.zRot = Mth.cos(limbSwing * 1.0f) * 0.12f * amount;
        // Doubling the limbSwing factor bobs the body twice per stride cycle, once for each
        // footfall.
        body.y += Mth.cos(limbSwing * 2.0f) * 0.4f * amount;

        // idle neck sway and soft wing fidget
        float idle = Mth.sin(ageInTicks * 0.05f);
        // A constant -0.15 pitch plus a sway of at most 0.05.
        neck.xRot = -0.15f + idle * 0.05f;
        neck.yRot = idle * 0.08f;
        // Multiplied by 1 - amount, so the fidget fades as walking picks up; at amount 1 the wings
        // stay at their base 0.1 roll.
        float settle = Mth.sin(ageInTicks * 0.09f) * (1.0f - amount);
        wingL.zRot = 0.1f + settle * 0.05f;
        wingR.zRot = -0.1f - settle * 0.05f;
        tail.xRot = -0.15f;

        // threat: splayed wings, long neck stretched forward, forward lean
        if (threat > 0.001f) {
            // Each lerp starts from the idle value just computed. For example, with threat 0.5 and
            // an idle neck pitch of -0.15, the neck reaches -0.15 + 0.5 * (1.4 + 0.15) = 0.625.
            neck.xRot = Mth.lerp(threat, neck.xRot, THREAT_NECK);
            head.xRot = Mth.lerp(threat, head.xRot, -1.0999999f);
            wingL.zRot = Mth.lerp(threat, wingL.zRot, 0.8f);
            wingR.zRot = Mth.lerp(threat, wingR.zRot, -0.8f);
            // Assigned outright because nothing earlier sets body.xRot. The neck and head inherit
            // this lean on top of their own pitch.
            body.xRot = 0.2f * threat;
            // Added after the lerp and scaled by threat, so this fast side-to-side jitter only
            // appears in the threat pose.
            neck.yRot += Mth.sin(ageInTicks * 0.5f) * 0.15f * threat;
        }
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
