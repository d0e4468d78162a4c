package com.dalmevo.client.model;

import com.dalmevo.entity.DeerEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The deer: long legs, a neck that carries the head and pivots at the shoulder, and a flag tail
 * on the rump that rises with the alarm. The head goes down to the grass while it grazes.
 */
public class DeerModel extends HierarchicalModel<DeerEntity> {
    /** Neck pitch with the muzzle in the grass. */
    private static final float GRAZE = 1.9f;
    /** Tail swing from hanging (0) to held straight up (1); it hangs at 0.2 rad. */
    private static final float TAIL_LIFT = 2.6f;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;

    /** Set by prepareMobModel, read in setupAnim for the tail. */
    private float partialTick;

    public DeerModel(ModelPart root) {
        this.root = root;
        body = root.getChild("body");
        head = root.getChild("head");
        tail = body.getChild("tail");
        leg0 = root.getChild("leg0");
        leg1 = root.getChild("leg1");
        leg2 = root.getChild("leg2");
        leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-3.5f, -3.5f, -7f, 7f, 7f, 14f), PartPose.offset(0f, 11f, 0f));
        // The tail hangs down from the top of the rump; positive pitch swings it back and up.
        body.addOrReplaceChild("tail", CubeListBuilder.create()
                .texOffs(42, 0).addBox(-1.5f, 0f, -0.5f, 3f, 4f, 1f), PartPose.offset(0f, -2.5f, 7f));

        // Neck, head, muzzle and ears, pivoted at the top of the shoulder.
        root.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 33).addBox(-1.5f, -8f, -2f, 3f, 9f, 4f)
                .texOffs(14, 21).addBox(-2.5f, -11f, -4f, 5f, 4f, 6f)
                .texOffs(36, 21).addBox(-1.5f, -10f, -7f, 3f, 3f, 3f)
                .texOffs(48, 21).addBox(-4.5f, -12f, 0f, 2f, 2f, 1f)
                .texOffs(48, 21).addBox(2.5f, -12f, 0f, 2f, 2f, 1f), PartPose.offset(0f, 8f, -6f));

        // Legs reach from under the body (y 14) to the ground (y 24).
        root.addOrReplaceChild("leg0", legBox(), PartPose.offset(-2f, 14f, -5f));
        root.addOrReplaceChild("leg1", legBox(), PartPose.offset(2f, 14f, -5f));
        root.addOrReplaceChild("leg2", legBox(), PartPose.offset(-2f, 14f, 5.5f));
        root.addOrReplaceChild("leg3", legBox(), PartPose.offset(2f, 14f, 5.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    private static CubeListBuilder legBox() {
        return CubeListBuilder.create().texOffs(0, 21).addBox(-1f, 0f, -1f, 2f, 10f, 2f);
    }

    @Override
    public void prepareMobModel(DeerEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(DeerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset first, since body.y is added to below.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.8f, 1.0f);
        body.y += Mth.cos(limbSwing * 1.6f) * 0.4f * amount;

        if (entity.isGrazing()) {
            // Head down in the grass, nibbling.
            head.xRot = GRAZE + Mth.sin(ageInTicks * 0.9f) * 0.05f;
        } else {
            head.yRot = Mth.clamp(netHeadYaw, -50f, 50f) * Mth.DEG_TO_RAD;
            head.xRot = Mth.clamp(headPitch, -30f, 30f) * Mth.DEG_TO_RAD;
        }

        // Down it flicks idly; up it stands still as a white flag.
        float up = entity.getTailUp(partialTick);
        tail.xRot = 0.2f + TAIL_LIFT * up;
        tail.zRot = Mth.sin(ageInTicks * 0.2f) * 0.15f * (1f - up);
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
