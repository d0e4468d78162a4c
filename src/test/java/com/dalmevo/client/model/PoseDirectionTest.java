/*
 * Poses the launcher-built model directly, calling prepareMobModel and then setupAnim with the
 * given walk amount. It measures where parts end up by walking the part tree and transforming
 * every cube corner into model pixels. Entities are ticked before sitting poses are read, so eased
 * values have time to move. min, max and mean reduce those corners on one axis and throw on an
 * empty list, so a misnamed part fails the test instead of passing it.
 */
package com.dalmevo.client.model;

import static com.dalmevo.entity.DalmevoEntities.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmevo.TestHost;
import com.dalmevo.entity.PetEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

/** The directions the models' comments document: which way a pose moves a part. */
class PoseDirectionTest {

    @Test
    void catTailIsCarriedUpAndLoweredWhenSittingButNeverThroughTheGround() {
        // Only these five cat types are checked, each in its own ClientLevel.
        for (EntityType<? extends PetEntity> type : List.of(MAINECOON, RUSSIANBLUE, SCOTTISHFOLD, SPHYNX, TUXEDOCAT)) {
            PetEntity cat = TestHost.spawn(new ClientLevel(), type, 0, 64, 0);
            String name = BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath();
            HierarchicalModel<LivingEntity> model = pose(cat, 1);
            // With y pointing down, the smallest y is the tail's top, and while walking it must
            // sit above the body's pivot.
            float walkingTop = min(vertices(model, "body/tail"), 1);
            assertTrue(walkingTop < model.root().getChild("body").y, name + " tail not carried up");
            // 24 is ground level in model pixels, so every corner having y under 24 keeps the tail
            // out of the ground.
            assertTrue(max(vertices(model, "body/tail"), 1) < 24, name + " walking tail through the ground");
            cat.setInSittingPose(true);
            TestHost.tick(cat, 40);
            // Sitting is posed with a walk amount of 0, while walking used 1.
            model = pose(cat, 0);
            assertTrue(min(vertices(model, "body/tail"), 1) > walkingTop, name + " tail not lowered when sitting");
            assertTrue(max(vertices(model, "body/tail"), 1) < 24, name + " sitting tail through the ground");
        }
    }

    @Test
    void sittingPetsSetTheirFrontLegsSlightlyForward() {
        // Every registered type is spawned; those that are not a PetEntity are skipped.
        for (EntityType<?> type : TestHost.launcher().renderers.keySet()) {
            if (!(TestHost.spawn(new ClientLevel(), type, 0, 64, 0) instanceof PetEntity pet)) continue;
            // Axis 2 is z: the mean z of the front leg's corners must fall by more than 0.05
            // pixels when sitting.
            float standing = mean(vertices(pose(pet, 0), "leg0"), 2);
            pet.setInSittingPose(true);
            TestHost.tick(pet, 40);
            assertTrue(mean(vertices(pose(pet, 0), "leg0"), 2) < standing - 0.05f,
                    BuiltInRegistries.ENTITY_TYPE.getKey(type) + " front leg swung back");
        }
    }

    @Test
    void alligatorFeetSplayOutOnLand() {
        HierarchicalModel<LivingEntity> model = pose(TestHost.spawn(new ClientLevel(), ALLIGATOR, 0, 64, 0), 0);
        for (String leg : List.of("leg0", "leg1", "leg2", "leg3")) {
            float hip = model.root().getChild(leg).x;
            // The foot is the leg corner with the largest y, its lowest point; its distance from
            // the centre line on x must exceed the hip's by more than 0.2 pixels.
            float foot = vertices(model, leg).stream().max((a, b) -> Float.compare(a[1], b[1])).orElseThrow()[0];
            assertTrue(Math.abs(foot) > Math.abs(hip) + 0.2f, leg + " foot tucked in under the body");
        }
    }

    @Test
    void jumpingSpiderKeepsItsLegClearanceAsAPounceEases() {
        LivingEntity still = TestHost.spawn(new ClientLevel(), JUMPING_SPIDER, 0, 64, 0);
        LivingEntity landed = TestHost.spawn(new ClientLevel(), JUMPING_SPIDER, 0, 64, 0);
        // POUNCING is set, then cleared after 10 ticks, and 45 more ticks let the pounce ease out;
        // the root must end within 0.05 of a spider that never pounced.
        TestHost.setSynced(landed, "POUNCING", true);
        TestHost.tick(landed, 10);
        TestHost.setSynced(landed, "POUNCING", false);
        TestHost.tick(landed, 45);
        float rest = pose(still, 0).root().y;
        assertEquals(rest, pose(landed, 0).root().y, 0.05f, "root jumps as the pounce fades out");
    }

    /** The launcher-built model of the entity, posed for it at the given walk amount. */
    @SuppressWarnings("unchecked")
    private static HierarchicalModel<LivingEntity> pose(LivingEntity e, float amount) {
        EntityModel<LivingEntity> m = ((LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>>)
                TestHost.launcher().renderer((EntityType<LivingEntity>) e.getType())).getModel();
        // Limb swing is fixed at 0, so only the walk amount varies; prepareMobModel runs before
        // setupAnim, in the order a renderer calls them.
        m.prepareMobModel(e, 0, amount, 0);
        m.setupAnim(e, 0, amount, 0, 0, 0);
        return (HierarchicalModel<LivingEntity>) m;
    }

    /** Every cube corner of the part and its children, in model pixels (y down, 24 is the ground). */
    private static List<float[]> vertices(HierarchicalModel<?> model, String part) {
        List<float[]> out = new ArrayList<>();
        model.root().visit(new PoseStack(), (pose, path, i, c) -> {
            // Matching the prefix with a trailing slash takes children such as body/tail/tip but
            // not a sibling such as body/tail2.
            if (!path.equals(part) && !path.startsWith(part + "/")) return;
            // The three low bits of k pick min or max on x, y and z, giving all eight corners;
            // dividing by 16 before the transform and multiplying after converts pixels to the
            // pose's units and back.
            for (int k = 0; k < 8; k++) {
                float[] p = pose.transform(((k & 1) == 0 ? c.minX : c.maxX) / 16, ((k & 2) == 0 ? c.minY : c.maxY) / 16,
                        ((k & 4) == 0 ? c.minZ : c.maxZ) / 16);
                out.add(new float[] {p[0] * 16, p[1] * 16, p[2] * 16});
            }
        });
        return out;
    }

    private static float min(List<float[]> v, int axis) {
        return (float) v.stream().mapToDouble(p -> p[axis]).min().orElseThrow();
    }

    private static float max(List<float[]> v, int axis) {
        return (float) v.stream().mapToDouble(p -> p[axis]).max().orElseThrow();
    }

    private static float mean(List<float[]> v, int axis) {
        return (float) v.stream().mapToDouble(p -> p[axis]).average().orElseThrow();
    }
}
