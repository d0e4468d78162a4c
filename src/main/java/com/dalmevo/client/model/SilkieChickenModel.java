/*
 * Builds the mesh of a round chicken and poses it each frame. createBodyLayer defines the parts
 * once, the constructor looks up the ones setupAnim moves, and setupAnim resets every part to that
 * built pose before adding the head turn, the walk and the wing flap. Head and legs hang from the
 * root rather than the body, so the body's side-to-side roll leaves them upright, while the wings,
 * children of the body, roll with it.
 */
package com.dalmevo.client.model;

import com.dalmevo.entity.SilkieChickenEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** A round, fluffy chicken with a pouf crest, feathered feet and a pouf of a tail. */
public class SilkieChickenModel extends HierarchicalModel<SilkieChickenEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart wingL;
    private final ModelPart wingR;
    private final ModelPart legL;
    private final ModelPart legR;

    /**
     * Part names must match those given in createBodyLayer: head and legs are looked up on the
     * root and the wings on the body, mirroring the tree built there.
     */
    public SilkieChickenModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.wingL = body.getChild("wing_l");
        this.wingR = body.getChild("wing_r");
        this.legL = root.getChild("leg_l");
        this.legR = root.getChild("leg_r");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The first box is the trunk, y 13 to 19 around the pivot at 16; the second sits behind it
        // at z 3 to 6 and stands up over the rear of the back as the tail pouf.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3.5f, -3, -4, 7, 6, 8)
                        .texOffs(14, 22).addBox(-2.5f, -5, 3, 5, 4, 3),
                PartPose.offset(0, 16, 0));
        body.addOrReplaceChild("wing_l",
                CubeListBuilder.create()
                        .texOffs(30, 0).addBox(-1, 0, -3, 1, 4, 6),
                PartPose.offset(-3.5f, -2, 0));
        body.addOrReplaceChild("wing_r",
                CubeListBuilder.create()
                        .texOffs(30, 10).addBox(0, 0, -3, 1, 4, 6),
                PartPose.offset(3.5f, -2, 0));
        // Small head under a big crest pouf, with a beak.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 14).addBox(-2, -4, -2, 4, 4, 3)
                        .texOffs(14, 14).addBox(-2.5f, -6, -2.5f, 5, 3, 4)
                        .texOffs(0, 22).addBox(-0.5f, -2.5f, -3, 1, 1, 1),
                PartPose.offset(0, 13, -3.5f));
        // Legs from the body's underside (y 19) to the ground (y 24), feathered at the feet.
        CubeListBuilder leg = CubeListBuilder.create()
                .texOffs(44, 0).addBox(-0.5f, 0, -0.5f, 1, 5, 1)
                .texOffs(48, 0).addBox(-1, 3, -1, 2, 2, 2);
        // Both legs share one builder; only their pivots differ, 3 units apart.
        root.addOrReplaceChild("leg_l", leg, PartPose.offset(-1.5f, 19, 0.5f));
        root.addOrReplaceChild("leg_r", leg, PartPose.offset(1.5f, 19, 0.5f));

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(SilkieChickenEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Resetting first matters because head.z is changed with -= below; without it the offset
        // would pile up frame after frame.
        root().getAllParts().forEach(ModelPart::resetPose);
        float amount = Gaits.amount(limbSwingAmount);

        head.yRot = Mth.clamp(netHeadYaw, -60f, 60f) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -35f, 35f) * Mth.DEG_TO_RAD;

        // Chicken walk with a pecking head bob.
        float step = Mth.cos(limbSwing * 1.4f) * 1.2f * amount;
        legL.xRot = step;
        legR.xRot = -step;
        body.zRot = Mth.cos(limbSwing * 1.4f) * 0.08f * amount;
        // The bob runs at twice the leg frequency, so the head moves forward twice per stride
        // cycle; subtracting from z moves it toward the beak.
        head.z -= Mth.cos(limbSwing * 2.8f) * 0.5f * amount;

        // Wings flap while it is off the ground, as a chicken's do when it falls.
        float flap = entity.onGround() ? 0f : Math.abs(Mth.sin(ageInTicks * 1.2f)) * 1.2f;
        wingL.zRot = flap;
        wingR.zRot = -flap;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
