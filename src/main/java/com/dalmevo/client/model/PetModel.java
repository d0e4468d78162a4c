package com.dalmevo.client.model;

import com.dalmevo.entity.PetEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * Shared skeleton for the quadruped pets: a hierarchy of body / neck / head /
 * tail with four legs, posed procedurally.
 *
 * <p>Breeds share this skeleton and differ in their mesh and the {@link #gait gait}
 * they perform. {@linkplain #setupAnim Each frame} the current gait is blended into
 * a sit pose as a function of the entity's sit amount. The sit pose is measured
 * from the cube data in the constructor, so it fits any breed's mesh.
 */
public abstract class PetModel<T extends PetEntity> extends HierarchicalModel<T> {

    /** Upper bound for the body pitch of the sit pose. */
    private static final float MAX_SIT_PITCH = 0.62F;

    /**
     * Offsets in model units from the part's pivot, with y growing downward and z growing
     * rearward.
     */
    private record Extent(float lowestY, float rearmostZ) {
    }

    /**
     * The deepest a part (and its {@code _rN} rotated children) reaches below, and the farthest
     * it reaches rearward of, its pivot.
     */
    private static Extent measure(ModelPart part, String base) {
        // Both start at negative infinity, so a part with no cubes reports them unchanged.
        float[] best = {Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY};
        accumulate(part, 0.0F, 0.0F, 0.0F, best);
        // Children are probed from _r0 upward, and the scan stops at the first missing index, so
        // the numbering must be contiguous. Only the given base name is searched, so the body's
        // tail_rN segments never count.
        for (int r = 0; part.hasChild(base + "_r" + r); r++) {
            ModelPart child = part.getChild(base + "_r" + r);
            // Each child's corners are turned by its own pitch and shifted by its pivot. Its yaw
            // and roll are not applied.
            accumulate(child, child.y, child.z, child.xRot, best);
        }
        return new Extent(best[0], best[1]);
    }

    private static void accumulate(ModelPart part, float oy, float oz, float rx, float[] best) {
        float c = Mth.cos(rx);
        float s = Mth.sin(rx);
        part.visit(new PoseStack(), (pose, path, index, cube) -> {
            // Only the part's own cubes count here. Nested children are reached through the
            // explicit _rN loop instead.
            if (!path.isEmpty()) {
                return;
            }
            // Bit 2 picks the y face and bit 4 the z face. The x face affects neither extent.
            for (int i = 0; i < 8; i++) {
                float y = (i & 2) == 0 ? cube.minY : cube.maxY;
                float z = (i & 4) == 0 ? cube.minZ : cube.maxZ;
                // This pitches by rx: y' = y·cos − z·sin and z' = y·sin + z·cos, then adds the
                // child's pivot.
                best[0] = Math.max(best[0], y * c - z * s + oy);
                best[1] = Math.max(best[1], y * s + z * c + oz);
            }
        });
    }

    private final ModelPart root;
    protected final ModelPart body;
    protected final ModelPart neck;
    protected final ModelPart head;
    protected final ModelPart tail;
    protected final ModelPart leg0, leg1, leg2, leg3;

    /** Distance from the hind hip pivot down to the ground at rest. */
    protected final float legLength;
    private final float hipY;
    private final float hipZ;
    private final float sitPitch;
    private final float sitSink;
    private final float sitHipY;
    private final float sitHipZ;
    private final float sitHindFold;

    private float partialTick;

    protected PetModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.neck = body.getChild("neck");
        this.head = neck.getChild("head");
        this.tail = body.getChild("tail");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
        // This is the hind pair's rest pivot. applySit copies leg2's hip onto leg3, so both hind
        // legs must share it.
        this.hipY = leg2.y;
        this.hipZ = leg2.z;
        // y = 24 is the ground line of the model space, so a hip at 16 gives 8.
        this.legLength = 24.0F - hipY;

        // The sit pose, measured from the body geometry so it holds for any model size: pitch
        // the body until its lowest rear point reaches the ground, sink it by whatever is
        // still missing, and fold the hind legs so the paws reach the ground.
        Extent barrel = measure(body, "body");
        float belly = barrel.lowestY();
        float rump = barrel.rearmostZ();
        float above = 24.0F - body.y;
        float d = Mth.sqrt(belly * belly + rump * rump);
        float a = (float) Math.atan2(belly, rump);
        // The rear-bottom corner lies at distance d and angle a from the pivot, and after pitching
        // by p its height is d·sin(a + p). Solving for above gives this angle. When above ≥ d the
        // corner can't reach the ground, so the angle of its lowest reach, π/2 − a, is used. With
        // belly 6.5, rump 6.5 and above 13, above/d ≈ 1.41 and the angle is π/4.
        float tipAngle = (above / d) >= 1.0F ? (Mth.HALF_PI - a) : ((float) Math.asin(above / d) - a);
        // 0.62 rad is about 35.5°. The π/4 above is capped here, which leaves a sink of about
        // 3.93.
        float pitch = Mth.clamp(tipAngle, 0.0F, MAX_SIT_PITCH);
        // Negative xRot lowers the rump.
        this.sitPitch = -pitch;
        float lowestAfterTip = belly * Mth.cos(pitch) + rump * Mth.sin(pitch);
        // Never negative, so a body that already reaches the ground is not lifted.
        this.sitSink = Math.max(0.0F, above - lowestAfterTip);
        // Where the hips end up once the body is pitched and sunk.
        float hipDy = hipY - body.y;
        float hipDz = hipZ - body.z;
        this.sitHipY = body.y + sitSink + hipDy * Mth.cos(pitch) + hipDz * Mth.sin(pitch);
        this.sitHipZ = body.z - hipDy * Mth.sin(pitch) + hipDz * Mth.cos(pitch);
        Extent hind = measure(leg2, "leg2");
        // The minimum of 0.5 keeps the paw some way behind the hip line.
        float paw = Math.max(0.5F, hind.rearmostZ());
        float drop = 24.0F - sitHipY;
        float ld = Mth.sqrt(legLength * legLength + paw * paw);
        float la = (float) Math.atan2(legLength, paw);
        // The paw point lies at distance ld and angle la from the hip. The obtuse asin branch
        // swings the paw forward past horizontal until it meets the ground. The clamp keeps asin
        // defined when the drop exceeds the leg's reach. For example, a hip sitting at about 21.3
        // gives a drop of 2.68 and a fold of about 1.49 rad.
        float toGround = Mth.PI - (float) Math.asin(Mth.clamp(drop / ld, -1.0F, 1.0F)) - la;
        // The fold is capped at 2 rad and stored negated, like the body pitch.
        this.sitHindFold = -Mth.clamp(toGround, 0.0F, 2.0F);
    }

    @Override
    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        // setupAnim receives no partial tick, so it is kept here. The renderer calls
        // prepareMobModel first.
        this.partialTick = partialTick;
    }

    /**
     * The breed's movement, driven by limb swing, the gait amplitude and the age in ticks,
     * applied on top of the reset pose.
     */
    protected abstract void gait(T entity, float limbSwing, float amount, float ageInTicks);

    /** Layered pose for the entity's interest amount, applied last; does nothing by default. */
    protected void interested(T entity, float interest) {
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        // Every step below adds to or lerps from the current pose, so parts must start from rest
        // each frame or the offsets would pile up.
        root().getAllParts().forEach(ModelPart::resetPose);

        float amount = Gaits.amount(limbSwingAmount);
        float sit = entity.getSitAmount(partialTick);
        float interest = entity.getInterestAmount(partialTick);

        // The walking gait fades out as the sit develops.
        amount *= 1.0F - sit;

        // The inputs are degrees, clamped to ±60° of yaw and ±45° of pitch, then converted to
        // radians.
        head.yRot = Mth.clamp(netHeadYaw, -60.0F, 60.0F) * Mth.DEG_TO_RAD;
        head.xRot = Mth.clamp(headPitch, -45.0F, 45.0F) * Mth.DEG_TO_RAD;

        gait(entity, limbSwing, amount, ageInTicks);

        // Blend the settled pose over whatever the walking gait left, so rising doesn't pop.
        if (sit > 0.001F) {
            applySit(sit);
        }
        // Interest is applied last.
        if (interest > 0.001F) {
            interested(entity, interest);
        }
    }

    /**
     * Blend toward the measured sit pose: pitch and sink the body, damp its roll, counter the
     * head's pitch, fold the hind legs and move the hips with the body, and set the front legs
     * slightly forward.
     */
    private void applySit(float t) {
        // These are additive, so the gait's own pitch and bob stay under the sit.
        body.xRot += sitPitch * t;
        body.y += sitSink * t;

        // The roll fades to zero at a full sit.
        body.zRot *= (1.0F - t);
        // The head inherits the body's pitch through the neck. Undoing 85% of it keeps the head
        // nearly level.
        head.xRot -= sitPitch * t * 0.85F;

        leg2.xRot = Mth.lerp(t, leg2.xRot, sitHindFold);
        leg3.xRot = Mth.lerp(t, leg3.xRot, sitHindFold);
        // The legs hang from the root, not the body, so the hips are moved by hand to follow it.
        // The blend starts from the rest hip, so any gait offset to leg2's pivot is replaced.
        leg2.y = Mth.lerp(t, hipY, sitHipY);
        leg3.y = leg2.y;
        leg2.z = Mth.lerp(t, hipZ, sitHipZ);
        leg3.z = leg2.z;
        // -0.14 rad (about 8°) swings the paws forward.
        leg0.xRot = Mth.lerp(t, leg0.xRot, -0.14F);
        leg1.xRot = Mth.lerp(t, leg1.xRot, -0.14F);
    }

    /** Partial tick, kept current by {@link #prepareMobModel} for breed overrides. */
    protected float partialTick() {
        return partialTick;
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
