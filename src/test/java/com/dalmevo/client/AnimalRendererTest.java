/*
 * Checks the renderers the launcher builds for mod animals. For each given type, at both ages, the
 * scale a renderer applies to a fresh pose must be the base scale, times the baby scale when the
 * animal is young. The shadow radius must be the shadow value times that same scale. It also
 * checks that the anglerfish emits vertices of a render type named eyes while visible and none
 * once invisible. Vertices are gathered through a buffer lambda that records only each vertex's
 * render type name.
 */
package com.dalmevo.client;

import static com.dalmevo.entity.DalmevoEntities.ANGLERFISH;
import static com.dalmevo.entity.DalmevoEntities.BEAGLE;
import static com.dalmevo.entity.DalmevoEntities.DEER;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmevo.TestHost;
import com.dalmevo.entity.AnglerfishEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;

import org.junit.jupiter.api.Test;

class AnimalRendererTest {

    @Test
    void babiesAreDrawnAndShadowedAtBabyScaleTimesBaseScale() {
        // Values as DalmevoClient passes them: shadow, baby scale, base scale.
        check(BEAGLE, 0.23f, 0.6f, 0.88f);
        check(DEER, 0.6f, 0.6f, 1.0f);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Animal> void check(EntityType<T> type, float shadow, float baby, float base) {
        AnimalRenderer<T, ?> renderer = (AnimalRenderer<T, ?>) TestHost.launcher().renderer(type);
        T animal = type.create(new ClientLevel());
        // The same animal is reused for both ages; setBaby flips it before a fresh PoseStack is
        // made, so the adult result cannot leak into the baby one.
        for (boolean young : new boolean[] {false, true}) {
            animal.setBaby(young);
            // Worked case: a baby beagle gives 0.88 × 0.6 = 0.528, so the point (1, 1, 1) must
            // come out as 0.528 on each axis, and the shadow must be 0.23 × 0.528 ≈ 0.121.
            float s = young ? base * baby : base;
            PoseStack pose = new PoseStack();
            // scale writes into the pose's last matrix; transforming (1, 1, 1) through it reads
            // back the per-axis factor, so a uniform scale shows as three equal numbers.
            renderer.scale(animal, pose, 1);
            assertArrayEquals(new float[] {s, s, s}, pose.last().transform(1, 1, 1), 1e-6f, type + " baby " + young);
            assertEquals(shadow * s, renderer.getShadowRadius(animal), 1e-6f, type + " shadow, baby " + young);
        }
    }

    @Test
    void anglerfishLureGlowsUnlessTheFishIsInvisible() {
        AnglerfishEntity fish = TestHost.spawn(new ClientLevel(), ANGLERFISH, 0.5, 40, 0.5);
        assertTrue(drawn(fish).contains("eyes"), "no lure glow");
        fish.setInvisible(true);
        // Equality with an empty list means no vertex of any render type was emitted, not just
        // none of the lure's.
        assertEquals(List.of(), drawn(fish), "invisible fish drawn");
    }

    // The render type of every vertex the launcher-built renderer emits.
    private static List<String> drawn(AnglerfishEntity fish) {
        List<String> types = new ArrayList<>();
        TestHost.launcher().renderer(ANGLERFISH).render(fish, 0, 1, new PoseStack(),
                type -> (x, y, z) -> types.add(type.name()), 0xF000F0);
        return types;
    }
}
