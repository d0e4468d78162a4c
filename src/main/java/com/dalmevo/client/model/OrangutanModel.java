/*
 * Builds and poses a model whose parts all hang directly from the root. It has a walking gait, an
 * idle sway and a climbing pose that is blended in by the entity's climb value. prepareMobModel
 * stores the partial tick for setupAnim, which resets every part, then sets the head look and gait
 * and adds the sway. When climbing, it calls Poses.pitchRoot and lerps the limbs toward a reaching
 * pose.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.OrangutanEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class OrangutanModel extends HierarchicalModel<OrangutanEntity> {

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart armL;
    private final ModelPart armR;
    private final ModelPart legL;
    private final ModelPart legR;
    /**
     * The body's baked y (11), captured in the constructor before any animation runs and passed to
     * Poses.pitchRoot.
     */
    private final float bodyY;
    private float partialTick;

    public OrangutanModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.armL = root.getChild("arm_l");
        this.armR = root.getChild("arm_r");
        this.legL = root.getChild("leg_l");
        this.legR = root.getChild("leg_r");
        this.bodyY = body.y;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -3.0F, 8.0F, 9.0F, 6.0F),
                PartPose.offset(0.0F, 11.0F, 0.0F));
        // The head is a sibling of the body rather than its child, so it does not follow body
        // motion and setupAnim must move it separately.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 17).addBox(-5.5F, -6.0F, -4.5F, 11.0F, 7.0F, 6.0F)
                        .texOffs(0, 32).addBox(-5.0F, -4.75F, -5.25F, 10.0F, 5.0F, 1.0F)
                        .texOffs(22, 32).addBox(-1.5F, -2.25F, -6.0F, 3.0F, 2.0F, 1.0F)
                        .texOffs(36, 17).addBox(-2.5F, 0.0F, -5.0F, 5.0F, 3.0F, 2.0F),
                PartPose.offset(0.0F, 6.0F, -2.0F));

        root.addOrReplaceChild("arm_l",
                CubeListBuilder.create()
                        .texOffs(0, 40).addBox(-1.5F, -0.25F, -1.5F, 3.0F, 13.0F, 3.0F)
                        .texOffs(14, 40).addBox(-1.5F, 13.0F, -1.5F, 3.0F, 2.0F, 3.0F),
                PartPose.offset(-5.25F, 8.0F, 0.0F));
        root.addOrReplaceChild("arm_r",
                CubeListBuilder.create()
                        .texOffs(0, 40).addBox(-1.5F, -0.25F, -1.5F, 3.0F, 13.0F, 3.0F)
                        .texOffs(14, 40).addBox(-1.5F, 13.0F, -1.5F, 3.0F, 2.0F, 3.0F),
                PartPose.offset(5.25F, 8.0F, 0.0F));

        root.addOrReplaceChild("leg_l",
                CubeListBuilder.create()
                        .texOffs(28, 40).addBox(-1.5F, -0.25F, -1.5F, 3.0F, 8.0F, 3.0F)
                        .texOffs(42, 40).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(-2.0F, 15.0F, 0.0F));
        root.addOrReplaceChild("leg_r",
                CubeListBuilder.create()
                        .texOffs(28, 40).addBox(-1.5F, -0.25F, -1.5F, 3.0F, 8.0F, 3.0F)
                        .texOffs(42, 40).addBox(-1.5F, 8.0F, -2.0F, 3.0F, 1.0F, 4.0F),
                PartPose.offset(2.0F, 15.0F, 0.0F));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(OrangutanEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(OrangutanEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root().getAllParts().forEach(ModelPart::resetPose);

        float amount = Gaits.amount(limbSwingAmount);
        head.yRot = Mth.clamp(netHeadYaw, -50F, 50F) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -30F, 30F) * Mth.DEG_TO_RAD;

        // One stride cycle takes 2π/0.6 ≈ 10.5 units of limbSwing, and each arm swings opposite to
        // the leg on its side.
        float swing = Mth.cos(limbSwing * 0.6F);
        legL.xRot = swing * 0.75F * amount;
        legR.xRot = -swing * 0.75F * amount;
        armL.xRot = -swing * 0.55F * amount;
        armR.xRot = swing * 0.55F * amount;
        // A base splay of 0.32 rad keeps the arms angled outward, widening slightly at both swing
        // extremes because of abs.
        armL.zRot = 0.32F + Mth.abs(swing) * 0.10F * amount;
        armR.zRot = -0.32F - Mth.abs(swing) * 0.10F * amount;
        body.zRot = swing * 0.14F * amount;
        // The bob runs at twice the stride rate, and the head gets its own smaller bob because it
        // is not attached to the body.
        body.y += Mth.cos(limbSwing * 1.2F) * 0.6F * amount;
        head.y += Mth.cos(limbSwing * 1.2F) * 0.4F * amount;

        // The idle sway has a period near 140 ticks (2π/0.045) and is scaled by 1 - amount, so it
        // fades as the gait amount rises. Both arms get the same sign, so they sway together with
        // the body.
        float rock = Mth.sin(ageInTicks * 0.045F) * (1.0F - amount);
        body.zRot += rock * 0.06F;
        head.zRot = rock * 0.05F;
        armL.zRot += rock * 0.07F;
        armR.zRot += rock * 0.07F;

        // climb acts as a blend weight. Above 0.001, every lerp moves from the walking pose toward
        // the climbing one, so at climb 1 the walking values are replaced entirely.
        float climb = entity.getClimb(partialTick);
        if (climb > 0.001F) {
            // up to 72 degrees of pitch at full climb
            Poses.pitchRoot(root, -1.2566371F * climb, bodyY, 0.0F);
            // reach alternates in sign, so the arm targets of -2.1 ± 0.45 rad and the leg targets
            // of -0.9 ∓ 0.35 rad run in opposite phase: one arm rises while the other comes down,
            // and each leg moves against its arm.
            float reach = Mth.sin(ageInTicks * 0.12F);
            armL.xRot = Mth.lerp(climb, armL.xRot, -2.1F + reach * 0.45F);
            armR.xRot = Mth.lerp(climb, armR.xRot, -2.1F - reach * 0.45F);
            armL.zRot = Mth.lerp(climb, armL.zRot, 0.45F);
            armR.zRot = Mth.lerp(climb, armR.zRot, -0.45F);
            legL.xRot = Mth.lerp(climb, legL.xRot, -0.9F - reach * 0.35F);
            legR.xRot = Mth.lerp(climb, legR.xRot, -0.9F + reach * 0.35F);
            legL.zRot = Mth.lerp(climb, legL.zRot, 0.3F);
            legR.zRot = Mth.lerp(climb, legR.zRot, -0.3F);
            head.xRot = Mth.lerp(climb, head.xRot, -0.35F);
            body.zRot = Mth.lerp(climb, body.zRot, reach * 0.08F);
        }
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
