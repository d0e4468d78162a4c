package com.dalmevo.client.model;

import com.dalmevo.entity.PacmanFrogEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A round frog that is mostly mouth: the body is the upper jaw and a wide lower jaw hinges at
 * the back. Every part hangs off the body, which tips up as it hops.
 */
public class PacmanFrogModel extends HierarchicalModel<PacmanFrogEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart jaw;
    private final ModelPart armL;
    private final ModelPart armR;
    private final ModelPart legL;
    private final ModelPart legR;
    private float partialTick;

    public PacmanFrogModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.jaw = body.getChild("jaw");
        this.armL = body.getChild("arm_l");
        this.armR = body.getChild("arm_r");
        this.legL = body.getChild("leg_l");
        this.legR = body.getChild("leg_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Upper jaw and back, with two eye bumps on top.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4.5f, -4, -4.5f, 9, 4, 9)
                        .texOffs(36, 0).addBox(-3.5f, -5.5f, -3, 2, 2, 2)
                        .texOffs(36, 4).addBox(1.5f, -5.5f, -3, 2, 2, 2),
                PartPose.offset(0, 20, 0));
        body.addOrReplaceChild("jaw",
                CubeListBuilder.create()
                        .texOffs(0, 13).addBox(-4.5f, 0, -9, 9, 3, 9),
                PartPose.offset(0, 0, 4.5f));
        body.addOrReplaceChild("arm_l",
                CubeListBuilder.create()
                        .texOffs(0, 25).addBox(-1, 0, -1, 2, 3, 2),
                PartPose.offset(-3.5f, 1, -3));
        body.addOrReplaceChild("arm_r",
                CubeListBuilder.create()
                        .texOffs(0, 25).addBox(-1, 0, -1, 2, 3, 2),
                PartPose.offset(3.5f, 1, -3));
        // Folded hind legs along the flanks.
        body.addOrReplaceChild("leg_l",
                CubeListBuilder.create()
                        .texOffs(8, 25).addBox(-1.5f, 0, -2.5f, 3, 3, 5),
                PartPose.offset(-4.5f, 1, 2));
        body.addOrReplaceChild("leg_r",
                CubeListBuilder.create()
                        .texOffs(8, 25).addBox(-1.5f, 0, -2.5f, 3, 3, 5),
                PartPose.offset(4.5f, 1, 2));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(PacmanFrogEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(PacmanFrogEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        root().getAllParts().forEach(ModelPart::resetPose);

        // No neck: the whole frog turns a little toward what it looks at.
        body.yRot = Mth.clamp(netHeadYaw, -20f, 20f) * Mth.DEG_TO_RAD;
        body.xRot = Mth.clamp(headPitch, -10f, 10f) * Mth.DEG_TO_RAD;

        // The mouth breathes slightly open at rest.
        jaw.xRot = 0.05f + Mth.sin(ageInTicks * 0.08f) * 0.04f;

        // It never walks, so there is no gait: the legs follow the hop. In the air the body
        // tips up, the hind legs kick back, the arms reach forward and the mouth gapes.
        float hop = entity.getHop(partialTick);
        body.xRot -= 0.35f * hop;
        legL.xRot = 1.1f * hop;
        legR.xRot = 1.1f * hop;
        armL.xRot = -0.9f * hop;
        armR.xRot = -0.9f * hop;
        jaw.xRot += 0.3f * hop;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
