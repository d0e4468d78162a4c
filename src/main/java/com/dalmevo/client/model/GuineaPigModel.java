/*
 * Builds and animates a small four-legged mesh whose body, head and four short legs all hang
 * directly off the root. createBodyLayer defines the parts once, and the constructor looks them up
 * by the same child names, so a renamed part must be renamed in both places. Each frame setupAnim
 * resets every part to its defined pose and aims the head. It then passes the legs to Gaits.trot
 * and adds a body bob and roll plus an idle nose wiggle.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.GuineaPigEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A tailless, barrel-shaped guinea pig on tiny legs. */
public class GuineaPigModel extends HierarchicalModel<GuineaPigEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;

    public GuineaPigModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The box spans y 17 to 22 about its pivot at 19.5, so its underside meets the tops of the
        // legs.
        root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3, -2.5f, -4.5f, 6, 5, 9),
                PartPose.offset(0, 19.5f, 0));
        // Head with small drooping ears.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 14).addBox(-2.5f, -2.5f, -3, 5, 4.5f, 4)
                        .texOffs(18, 14).addBox(-3, -3, -1, 1, 1.5f, 2)
                        .texOffs(24, 14).addBox(2, -3, -1, 1, 1.5f, 2),
                PartPose.offset(0, 19, -4.5f));
        // Legs from the body's underside (y 22) to the ground (y 24).
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(0, 23).addBox(-0.75f, 0, -0.75f, 1.5f, 2, 1.5f);
        // One shared builder is placed four times: leg0 and leg1 at the front (z -3), leg2 and
        // leg3 at the rear (z 3), each 2 px either side of centre.
        root.addOrReplaceChild("leg0", leg, PartPose.offset(-2, 22, -3));
        root.addOrReplaceChild("leg1", leg, PartPose.offset(2, 22, -3));
        root.addOrReplaceChild("leg2", leg, PartPose.offset(-2, 22, 3));
        root.addOrReplaceChild("leg3", leg, PartPose.offset(2, 22, 3));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(GuineaPigEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The reset has to come first because body.y and head.xRot are added to below; without it
        // those offsets would build up frame after frame.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -40f, 40f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -25f, 25f) * Mth.DEG_TO_RAD;

        // Quick scurry; the round body wobbles over the short legs.
        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 1.4f, 1.0f);
        // The bob uses twice the frequency of the roll on the next line, so the body rises twice
        // per roll cycle; both are zero when amount is 0.
        body.y += Mth.cos(limbSwing * 2.8f) * 0.3f * amount;
        // For example, amount 0.5 at the cosine's peak rolls the body by 0.04 rad.
        body.zRot = Mth.cos(limbSwing * 1.4f) * 0.08f * amount;
        // Nose wiggle at rest.
        head.xRot += Mth.sin(ageInTicks * 0.8f) * 0.03f * (1f - amount);
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
