package com.dalmevo.client.model;

import com.dalmevo.entity.AlligatorEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The alligator: a long low body, a flattened head with a hinged jaw, and a
 * heavy tail, on four short legs that splay out to the sides. Posed in
 * {@link #setupAnim}: the torso sways side to side with each stride (the
 * tail counter-swinging) and the legs trot in diagonal pairs.
 *
 * <p>Parts are read by name from the baked layer. The tail is a child of the
 * body so every sway carries it.</p>
 */
public class AlligatorModel extends HierarchicalModel<AlligatorEntity> {
    /** How far the legs splay out to the sides on land. */
    private static final float SPRAWL = 0.8f;

    /**
     * Jaw angle in radians at full gape: gape 1 gives 0.9 rad.
     */
    private static final float GAPE = 0.9f;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart tail;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;

    /** Partial tick from prepareMobModel, used to read the jaw animation. */
    private float partialTick;

    /**
     * These names must match those built in createBodyLayer. The jaw and tail are looked up under
     * their parents.
     */
    public AlligatorModel(ModelPart root) {
        this.root = root;
        body = root.getChild("body");
        head = root.getChild("head");
        jaw = head.getChild("jaw");
        tail = body.getChild("tail");
        leg0 = root.getChild("leg0");
        leg1 = root.getChild("leg1");
        leg2 = root.getChild("leg2");
        leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // A 7 x 5 x 12 box: wider than tall.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3.5f, -2.5f, -4.0f, 7f, 5f, 12f)
                        // Two scute ridges along the back.
                        .texOffs(46, 45).addBox(-1.75f, -3.25f, -3.0f, 1f, 1f, 8f)
                        .texOffs(46, 45).addBox(0.75f, -3.25f, -3.0f, 1f, 1f, 8f),
                PartPose.offset(0f, 20f, 0f));

        // The tail, anchored at the rear of the body.
        body.addOrReplaceChild("tail", CubeListBuilder.create()
                        .texOffs(40, 0).addBox(-2f, -2f, -0.5f, 4f, 4f, 8f)
                        // A low ridge along the top of the tail.
                        .texOffs(28, 42).addBox(-0.5f, -2.75f, 0.25f, 1f, 1f, 7f)
                        // The narrower tip.
                        .texOffs(40, 21).addBox(-1.5f, -1.25f, 7f, 3f, 3f, 6f),
                PartPose.offset(0f, 0.25f, 8f));

        // The head: a broad flattened skull and a snout reaching forward.
        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create()
                        .texOffs(0, 30).addBox(-3f, -1.5f, -6.5f, 6f, 3f, 7f)
                        .texOffs(28, 30).addBox(-2f, -1f, -9.75f, 4f, 2f, 4f)
                        // Raised eye ridges on the top of the skull.
                        .texOffs(56, 37).addBox(-2.25f, -3f, -4.5f, 1f, 2f, 2f)
                        .texOffs(56, 37).addBox(1.25f, -3f, -4.5f, 1f, 2f, 2f),
                PartPose.offset(0f, 20.5f, -4f));
        // The jaw is pivoted at its back, so it swings down when the gape opens.
        head.addOrReplaceChild("jaw", CubeListBuilder.create()
                .texOffs(0, 47).addBox(-2.5f, -0.25f, -8f, 5f, 1f, 8f), PartPose.offset(0f, 1.5f, -0.5f));

        // Four short legs; their splay is set in setupAnim.
        root.addOrReplaceChild("leg0", legBox(), PartPose.offset(-3f, 22.5f, -1f));
        // Each leg box spans 21 to 24 in model y, so the feet sit on the ground plane.
        root.addOrReplaceChild("leg1", legBox(), PartPose.offset(3f, 22.5f, -1f));
        root.addOrReplaceChild("leg2", legBox(), PartPose.offset(-3f, 22.5f, 5f));
        root.addOrReplaceChild("leg3", legBox(), PartPose.offset(3f, 22.5f, 5f));

        // Texture size that the texOffs above are laid out against.
        return LayerDefinition.create(mesh, 64, 64);
    }

    /** One leg box, shared by all four legs. */
    private static CubeListBuilder legBox() {
        return CubeListBuilder.create()
                .texOffs(46, 37).addBox(-1f, -1.5f, -1f, 2f, 3f, 2f);
    }

    @Override
    public void prepareMobModel(AlligatorEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        // Kept for setupAnim, which does not receive the partial tick. prepareMobModel must run
        // before it each frame.
        this.partialTick = partialTick;
    }

    @Override
    public void setupAnim(AlligatorEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every pose is reset first, because later steps add to positions (body.y +=). Without the
        // reset those changes would build up frame after frame.
        root().getAllParts().forEach(ModelPart::resetPose);

        float amount = Gaits.amount(limbSwingAmount);
        float gape = entity.getAnim(partialTick);
        // Either 0 or 1, so every blend below is all-or-nothing rather than gradual.
        float swim = entity.isInWater() ? 1f : 0f;

        // Head turns to follow the look direction.
        head.yRot = Mth.clamp(netHeadYaw, -45f, 45f) * Mth.DEG_TO_RAD;
        // Clamped in degrees, then converted, since the model takes radians.
        head.xRot = Mth.clamp(headPitch, -25f, 25f) * Mth.DEG_TO_RAD;

        // Diagonal pairs move together.
        Gaits.trot(leg0, leg1, leg2, leg3, limbSwing, amount, 0.7f, 0.6f);

        // Legs splay out on land and hang straight when swimming.
        float sprawl = SPRAWL * (1f - swim);
        // Left legs (negative x) take a positive roll, which swings the foot outward; right legs
        // mirror it.
        leg0.zRot = sprawl;
        leg2.zRot = sprawl;
        leg1.zRot = -sprawl;
        leg3.zRot = -sprawl;

        // Whole body sways side to side with each stride and the tail
        // counter-swings heavier, with a slow idle sway at rest. Amplified in
        // water.
        float sway = Mth.cos(limbSwing * 0.7f) * 0.14f * amount * (1f + swim);
        // The tail lags the body by a quarter cycle and swings 0.35 against the body's 0.14. The
        // idle term ignores amount, so the tail still drifts at rest.
        float tailSway = Mth.cos(limbSwing * 0.7f - Mth.HALF_PI) * 0.35f * amount * (1f + swim)
                + Mth.sin(ageInTicks * 0.04f) * 0.06f;
        // The tail is a child of the body, so its final yaw is this sway plus its own.
        body.yRot = sway;
        tail.yRot = tailSway;
        // In pixels, and multiplied by zero in water.
        body.y += Mth.cos(limbSwing * 1.4f) * 0.15f * amount * (1f - swim); // body bob in stride (land only)

        // Swimming: front legs swing forward, hind legs back, lerped in by
        // the swim weight.
        if (swim > 0f) {
            // With swim at 1 the lerp returns the target, fully replacing the trot's leg angles in
            // water.
            leg0.xRot = Mth.lerp(swim, leg0.xRot, -1.2f);
            leg1.xRot = Mth.lerp(swim, leg1.xRot, -1.2f);
            leg2.xRot = Mth.lerp(swim, leg2.xRot, 1.2f);
            leg3.xRot = Mth.lerp(swim, leg3.xRot, 1.2f);
        }

        // The jaw opens with the entity's bite animation.
        jaw.xRot = GAPE * gape;
    }

    /** The model's root part. */
    public ModelPart root() {
        return root;
    }
}
