package com.dalmevo.client.model;

import com.dalmevo.entity.HippoEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Procedural animation: a slow heavy trot with body sway, a jaw gape driven by the entity's
 * animation progress, and a flicking tail.
 */
public class HippoModel extends HierarchicalModel<HippoEntity> {

    /* jaw rotation in radians at full gape */
    private static final float GAPE = 1.5F;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;
    /**
     * This is stored by prepareMobModel, which runs before setupAnim each frame, because setupAnim
     * receives no partial tick.
     */
    private float partialTick;

    /**
     * The jaw hangs from the head and the tail from the body. These names must match those given
     * in createBodyLayer.
     */
    public HippoModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.jaw = head.getChild("jaw");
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
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.5F, -4.0F, -5.0F, 9.0F, 8.0F, 13.0F),
                PartPose.offset(0.0F, 15.0F, 0.0F));

        // +Z is behind in model space; the tail hangs from the top of the rump.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(58, 15).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F)
                        .texOffs(44, 30).addBox(-1.5F, 2.75F, -0.75F, 3.0F, 1.0F, 2.0F),
                PartPose.offset(0.0F, -3.0F, 8.25F));

        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 35).addBox(-3.5F, -3.0F, -8.5F, 7.0F, 6.0F, 9.0F)
                        .texOffs(44, 0).addBox(-4.0F, -0.5F, -10.0F, 8.0F, 3.0F, 2.0F)
                        .texOffs(44, 8).addBox(-2.75F, -4.5F, -6.0F, 2.0F, 2.0F, 2.0F)
                        .texOffs(52, 8).addBox(0.75F, -4.5F, -6.0F, 2.0F, 2.0F, 2.0F)
                        .texOffs(56, 21).addBox(-2.5F, -4.75F, -2.25F, 2.0F, 2.0F, 1.0F)
                        .texOffs(56, 21).addBox(0.5F, -4.75F, -2.25F, 2.0F, 2.0F, 1.0F),
                PartPose.offset(0.0F, 15.0F, -5.0F));

        // The jaw hinges at the back of the muzzle's underside.
        head.addOrReplaceChild("jaw",
                CubeListBuilder.create().texOffs(32, 35).addBox(-3.0F, -0.5F, -7.75F, 6.0F, 3.0F, 8.0F),
                PartPose.offset(0.0F, 2.0F, -0.5F));

        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(44, 17).addBox(-1.5F, -1.25F, -1.5F, 3.0F, 6.0F, 3.0F)
                .texOffs(32, 54).addBox(-2.0F, 3.0F, -2.0F, 4.0F, 2.0F, 4.0F);
        // All legs share one builder with pivots at y 19. The foot box ends at 3 + 2 = 5, so the
        // feet reach y 24.
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-2.75F, 19.0F, -2.0F));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(2.75F, 19.0F, -2.0F));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-2.75F, 19.0F, 5.5F));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(2.75F, 19.0F, 5.5F));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(HippoEntity entity, float limbSwing, float limbSwingAmount,
            float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(HippoEntity entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part returns to its baked pose first, because body.y and head.y are added to
        // below.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);
        // LOOK: clamped head yaw and pitch.
        head.yRot = Mth.clamp(netHeadYaw, -35.0F, 35.0F) * Mth.DEG_TO_RAD;
        // Pitch is clamped here before the gape tilt is subtracted from it.
        head.xRot = Mth.clamp(headPitch, -25.0F, 25.0F) * Mth.DEG_TO_RAD;

        // TROT: a slower stride for a heavy body.
        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.6F, 0.6F);

        // WEIGHT SHIFT riding each stride.
        body.y += Mth.cos(limbSwing * 1.2F) * 0.4F * amount;
        // Roll runs at half the bob rate (0.6 against 1.2). 0.12 rad is about 7°.
        body.zRot = Mth.cos(limbSwing * 0.6F) * 0.12F * amount;

        // GAPE: the entity's animation progress, interpolated by the partial tick.
        float gape = entity.getAnim(partialTick);
        // The head bobs in phase with the body at three quarters of its travel (0.3 against 0.4).
        head.y += Mth.cos(limbSwing * 1.2F) * 0.3F * amount;

        // The tail flicks.
        tail.xRot = -0.3F;
        // This sideways flick of up to 0.3 rad repeats about every 2π / 0.16 ≈ 39 ticks, on top of
        // the fixed lift above.
        tail.yRot = Mth.sin(ageInTicks * 0.16F) * 0.3F;

        // The jaw drops open with the gape.
        jaw.xRot = GAPE * gape;
        // The head tips back as the jaw opens.
        head.xRot -= 0.35F * gape;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
