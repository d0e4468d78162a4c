/*
 * Builds a Highland cow's part tree and poses it every frame from the entity's movement, look
 * angles and age. createBodyLayer defines the named parts and their rest poses. The constructor
 * looks up those same names in the baked tree. setupAnim first restores every part to its rest
 * pose and then layers look, trot, bounce, graze, horn sway and tail sway on top. Because horns
 * hang under the head and the tail under the body, they also follow their parent's motion.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.HighlandCowEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Looping procedural animation: trot cycle, a body bounce, a graze cycle while standing,
 * swaying horns and a swaying tail.
 */
public class HighlandCowModel extends HierarchicalModel<HighlandCowEntity> {

    /**
     * The root part is returned by root() and owns every other part; each field below is looked up
     * from it by a name that must match one created in createBodyLayer.
     */
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart hornL;
    private final ModelPart hornR;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;

    /**
     * Horns are read from the head and the tail from the body, which mirrors the nesting in
     * createBodyLayer.
     */
    public HighlandCowModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.hornL = head.getChild("horn_l");
        this.hornR = head.getChild("horn_r");
        this.tail = body.getChild("tail");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The body's box spans y -5 to 5 around a pivot at 10, so in model space it runs from 5 to
        // 15, which is where the legs start.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.5F, -5.0F, -7.0F, 9.0F, 10.0F, 16.0F),
                PartPose.offset(0.0F, 10.0F, 0.0F));

        // The pivot at z 9 sits on the body's rear face (box z -7 + 16), and y -4 is just below
        // its top at -5.
        body.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(36, 44).addBox(-1.0F, 0.0F, -0.25F, 2.0F, 6.0F, 2.0F),
                PartPose.offset(0.0F, -4.0F, 9.0F));

        // The pivot at z -7 matches the body's front face.
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 28).addBox(-4.0F, -4.5F, -5.5F, 8.0F, 7.0F, 7.0F)
                        .texOffs(32, 28).addBox(-4.5F, -5.5F, -5.75F, 9.0F, 4.0F, 2.0F)
                        .texOffs(32, 36).addBox(-1.5F, -0.25F, -7.75F, 3.0F, 2.0F, 3.0F),
                PartPose.offset(0.0F, 7.0F, -7.0F));

        // Left horn: three segments under a wrapper pivot that carries the sway.
        PartDefinition horn_l = head.addOrReplaceChild("horn_l", CubeListBuilder.create(),
                PartPose.offset(-3.5F, -3.0F, -2.5F));
        // The segment angles are in radians, about 3, 5 and 30 degrees, so the horn bends upward
        // toward its tip at x -8.28.
        horn_l.addOrReplaceChild("horn_l_r0",
                CubeListBuilder.create().texOffs(0, 55).addBox(-2.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(-1.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.0524F));
        horn_l.addOrReplaceChild("horn_l_r1",
                CubeListBuilder.create().texOffs(13, 55).addBox(-2.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(-4.99F, -0.26F, 0.25F, 0.0F, 0.0F, 0.0873F));
        horn_l.addOrReplaceChild("horn_l_r2",
                CubeListBuilder.create().texOffs(26, 55).addBox(-1.5F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(-8.28F, -1.19F, 0.0F, 0.0F, 0.0F, 0.5236F));

        // Mirrors the left horn by negating each x offset and z angle, and reuses the same texture
        // offsets.
        PartDefinition horn_r = head.addOrReplaceChild("horn_r", CubeListBuilder.create(),
                PartPose.offset(3.5F, -3.0F, -2.5F));
        horn_r.addOrReplaceChild("horn_r_r0",
                CubeListBuilder.create().texOffs(0, 55).addBox(-2.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(1.0F, -0.2F, 0.0F, 0.0F, 0.0F, 0.0524F));
        horn_r.addOrReplaceChild("horn_r_r1",
                CubeListBuilder.create().texOffs(13, 55).addBox(-2.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(4.99F, -0.26F, 0.25F, 0.0F, 0.0F, -0.0873F));
        horn_r.addOrReplaceChild("horn_r_r2",
                CubeListBuilder.create().texOffs(26, 55).addBox(-1.5F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(8.28F, -1.19F, 0.0F, 0.0F, 0.0F, -0.5236F));

        // One builder is shared by all four legs. The shaft covers y -0.25 to 7.75 and the hoof 8
        // to 9, so from a pivot at 15 the leg reaches y 24.
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(0, 42).addBox(-2.0F, -0.25F, -2.0F, 4.0F, 8.0F, 4.0F)
                .texOffs(18, 44).addBox(-2.0F, 8.0F, -2.0F, 4.0F, 1.0F, 4.0F);
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-2.25F, 15.0F, -3.0F));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(2.25F, 15.0F, -3.0F));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-2.25F, 15.0F, 5.0F));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(2.25F, 15.0F, 5.0F));

        // The 64x64 size must match the texture that the texOffs values index into.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(HighlandCowEntity entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // Restoring rest poses is required because body.y, head.y and head.xRot are later changed
        // with +=; without it those offsets would pile up from frame to frame.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);
        float still = 1.0F - amount;

        // LOOK: clamped head yaw and pitch.
        head.yRot = Mth.clamp(netHeadYaw, -45.0F, 45.0F) * Mth.DEG_TO_RAD;
        // Angles arrive in degrees. For example, a pitch of 50 is clamped to 30, about 0.52 rad.
        head.xRot = Mth.clamp(headPitch, -30.0F, 30.0F) * Mth.DEG_TO_RAD;

        // TROT: the shared gait drives all four legs.
        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.75F, 0.9F);

        // BOUNCE: body and head bob at twice the rate of the body's side sway.
        body.y += Mth.cos(limbSwing * 1.5F) * 0.5F * amount;
        // This uses half the frequency of the bob above, so the body bobs twice per side-to-side
        // roll.
        body.zRot = Mth.cos(limbSwing * 0.75F) * 0.09F * amount;
        head.y += Mth.cos(limbSwing * 1.5F) * 0.4F * amount;

        // GRAZE: a slow loop that lowers the head, only while standing still.
        float graze = Mth.clamp(Mth.sin(ageInTicks * 0.017F) * 1.6F, -1.0F, 1.0F);
        // The factor 1.6 and the clamp flatten the peak, so the head holds fully down whenever the
        // sine is 0.625 or more. The max keeps only the lowering half of a roughly 370-tick loop.
        // At still = 1 this adds up to 0.85 rad of downward pitch, and the effect fades as amount
        // grows.
        head.xRot += Math.max(0.0F, graze) * 0.85F * still;

        // Horns sway gently in opposite directions.
        float lag = Mth.sin(ageInTicks * 0.09F) * 0.04F;
        // The horns sway through ±0.04 rad on a loop of about 70 ticks, set on the wrapper pivots
        // so all three segments move together.
        hornL.zRot = lag;
        hornR.zRot = -lag;

        // Tail: a slow looping sway plus a swing riding each stride.
        tail.yRot = Mth.sin(ageInTicks * 0.14F) * 0.25F + Mth.cos(limbSwing * 0.75F) * 0.2F * amount;
        // The stride term shares the body roll's 0.75 frequency, so the tail swings in step with
        // it.
        tail.xRot = Mth.sin(ageInTicks * 0.07F) * 0.06F;
    }

    @Override
    public ModelPart root() {
        // HierarchicalModel draws the model from this part.
        return root;
    }
}
