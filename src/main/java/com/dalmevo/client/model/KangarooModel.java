package com.dalmevo.client.model;

import com.dalmevo.entity.KangarooEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The kangaroo: an upright body leaning forward from the hips, small forearms, long hind feet
 * that always move together, and a heavy tail resting on the ground. In the air (getHop) the
 * hind legs sweep back, the body tips forward and the tail lifts to balance.
 */
public class KangarooModel extends HierarchicalModel<KangarooEntity> {
    /** Forward lean of the standing body. */
    private static final float LEAN = 0.35f;
    /** Tail pitch with its tip on the ground. */
    private static final float TAIL_REST = -0.45f;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart armL;
    private final ModelPart armR;
    private final ModelPart legL;
    private final ModelPart legR;
    private final ModelPart tail;

    /** Set by prepareMobModel, read in setupAnim for the hop. */
    private float partialTick;

    public KangarooModel(ModelPart root) {
        this.root = root;
        body = root.getChild("body");
        head = body.getChild("head");
        armL = body.getChild("arm_l");
        armR = body.getChild("arm_r");
        legL = root.getChild("leg_l");
        legR = root.getChild("leg_r");
        tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Pivoted at the hips, rising 11 px above them.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-3.5f, -11f, -3.5f, 7f, 12f, 7f), PartPose.offset(0f, 15f, 2f));
        // Head with muzzle and tall ears.
        body.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(28, 0).addBox(-2.5f, -5f, -3f, 5f, 5f, 5f)
                .texOffs(48, 0).addBox(-1.5f, -3f, -6f, 3f, 3f, 3f)
                .texOffs(28, 10).addBox(-2.5f, -9f, -0.5f, 2f, 4f, 1f)
                .texOffs(28, 10).addBox(0.5f, -9f, -0.5f, 2f, 4f, 1f), PartPose.offset(0f, -11f, -1f));
        body.addOrReplaceChild("arm_l", armBox(), PartPose.offset(-2.5f, -8f, -3.5f));
        body.addOrReplaceChild("arm_r", armBox(), PartPose.offset(2.5f, -8f, -3.5f));

        // Thigh and long foot; the sole lies on the ground at y 24.
        root.addOrReplaceChild("leg_l", legBox(), PartPose.offset(-2.5f, 15f, 2f));
        root.addOrReplaceChild("leg_r", legBox(), PartPose.offset(2.5f, 15f, 2f));

        root.addOrReplaceChild("tail", CubeListBuilder.create()
                .texOffs(0, 31).addBox(-1.5f, -1.5f, 0f, 3f, 3f, 12f), PartPose.offset(0f, 17f, 4.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    private static CubeListBuilder armBox() {
        return CubeListBuilder.create().texOffs(34, 10).addBox(-0.5f, 0f, -1f, 1f, 5f, 2f);
    }

    private static CubeListBuilder legBox() {
        return CubeListBuilder.create()
                .texOffs(0, 19).addBox(-1.5f, -1f, -2.5f, 3f, 7f, 5f)
                .texOffs(16, 19).addBox(-1f, 6f, -6f, 2f, 3f, 8f);
    }

    @Override
    public void prepareMobModel(KangarooEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(KangarooEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root().getAllParts().forEach(ModelPart::resetPose);
        float hop = entity.getHop(partialTick);
        float ground = 1f - hop;

        body.xRot = LEAN + 0.5f * hop;
        // The head is a body child, so the lean is taken back out to keep it level.
        head.yRot = Mth.clamp(netHeadYaw, -60f, 60f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD - body.xRot;

        // Both hind legs share one angle: crouched on the ground when about to hop, swept back in
        // the air.
        float legs = 0.9f * hop - 0.25f * ground * Gaits.amount(limbSwingAmount);
        legL.xRot = legs;
        legR.xRot = legs;

        // The forearms hang on the ground and tuck up in the air, with a small idle sway.
        float sway = Mth.sin(ageInTicks * 0.08f) * 0.08f * ground;
        armL.xRot = -body.xRot * ground - 0.9f * hop + sway;
        armR.xRot = -body.xRot * ground - 0.9f * hop - sway;

        tail.xRot = TAIL_REST + 0.5f * hop;
        tail.yRot = Mth.sin(ageInTicks * 0.05f) * 0.08f * ground;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
