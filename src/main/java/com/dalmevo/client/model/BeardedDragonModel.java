/*
 * Builds and animates a low lizard whose body, head and legs hang from the root, with the tail
 * under the body and the beard under the head. The renderer calls prepareMobModel before
 * setupAnim, so the partial tick stored by the first is the one the second uses to read the
 * entity's puff. setupAnim resets to the layer pose, then stacks the look, the walk and the puff,
 * with the puff adding to values already set.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.BeardedDragonEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A low, sprawling lizard. The beard is a flap under the jaw that flares down when it puffs. */
public class BeardedDragonModel extends HierarchicalModel<BeardedDragonEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart beard;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;
    /**
     * Valid only after prepareMobModel has run for the current frame.
     */
    private float partialTick;

    public BeardedDragonModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        // The beard is looked up under the head, not the root, so head turns and lifts carry it.
        this.beard = head.getChild("beard");
        this.tail = body.getChild("tail");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // With offset 20.5 and a 3-tall box, the body spans y 19 to 22, and the legs pivot inside
        // it at 21.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3, -1.5f, -5, 6, 3, 10),
                PartPose.offset(0, 20.5f, 0));
        body.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(32, 0).addBox(-1, -1, 0, 2, 1.5f, 10),
                PartPose.offset(0, 0, 5));
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 13).addBox(-2.5f, -2, -4, 5, 3, 4),
                PartPose.offset(0, 20, -5));
        head.addOrReplaceChild("beard",
                CubeListBuilder.create()
                        .texOffs(18, 13).addBox(-2.5f, 0, -3, 5, 1, 3),
                PartPose.offset(0, 1, -1));
        // Sprawled legs, splayed out to the sides.
        CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 20).addBox(-1, 0, -1, 2, 3.5f, 2);
        root.addOrReplaceChild("leg0", leg, PartPose.offsetAndRotation(-3, 21, -3.5f, 0, 0, 0.5f));
        root.addOrReplaceChild("leg1", leg, PartPose.offsetAndRotation(3, 21, -3.5f, 0, 0, -0.5f));
        root.addOrReplaceChild("leg2", leg, PartPose.offsetAndRotation(-3, 21, 3.5f, 0, 0, 0.5f));
        root.addOrReplaceChild("leg3", leg, PartPose.offsetAndRotation(3, 21, 3.5f, 0, 0, -0.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void prepareMobModel(BeardedDragonEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(BeardedDragonEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Resets every part so the -= steps below start from the layer pose each frame instead of
        // piling up.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        // Yaw is clamped to ±40° before conversion, so a 70° look turns the head about 0.70 rad.
        head.yRot = Mth.clamp(netHeadYaw, -40f, 40f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -20f, 20f) * Mth.DEG_TO_RAD;

        // Lizard walk: diagonal legs with the body and tail snaking side to side.
        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 1.0f, 0.8f);
        body.yRot = Mth.cos(limbSwing) * 0.15f * amount;
        // The opposite sign swings the tail against the body's sway. The second term is an idle
        // sway with a period of about 157 ticks, which runs even while standing.
        tail.yRot = -Mth.cos(limbSwing) * 0.3f * amount + Mth.sin(ageInTicks * 0.04f) * 0.1f;

        // Puffed: the beard flares down, the head lifts and the body pushes up off the ground.
        float puff = entity.getPuff(partialTick);
        beard.xRot = puff * 1.0f;
        head.xRot -= puff * 0.35f;
        // Head and body are separate root children, so each must be raised on its own. At a puff
        // of 1 both go up one pixel, since y grows downward.
        head.y -= puff;
        body.y -= puff;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
