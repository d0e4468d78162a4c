/*
 * Checks that wild animal models take their pose from client-side entity state. Each case spawns
 * an entity in a fresh ClientLevel and may change one piece of state: a synced flag set by
 * reflection, water at its feet, ground contact, velocity or an entity event. It then ticks the
 * entity ten times and renders it through the launcher-built renderer, collecting every vertex.
 * Most checks compare the vertex lists of a plain and a changed entity; the deer, kangaroo and
 * penguin checks read part rotations or the rendered height instead. A type's renderer holds one
 * model, so rotations read after a render show the pose that render set.
 */
package com.dalmevo.client.model;

import static com.dalmevo.entity.DalmevoEntities.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmevo.TestHost;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ModelPoseTest {
    private static final Consumer<Mob> WATER =
            e -> e.level().setBlockAndUpdate(e.blockPosition(), Blocks.WATER.defaultBlockState());

    private record Case(EntityType<? extends Mob> type, Consumer<Mob> state) {}

    @Test
    void deerKangarooPenguinAndSeaBunnyPoseFromTheirEntity() {
        // root returns the live part tree of the renderer's model, so reading deer after each
        // render sees the pose that render left.
        ModelPart deer = root(DEER);
        render(client(DEER, null));
        float tail = deer.getChild("body").getChild("tail").xRot, head = deer.getChild("head").xRot;
        render(client(DEER, flag("ALARMED")));
        assertTrue(deer.getChild("body").getChild("tail").xRot > tail + 1, "deer tail up while alarmed");
        render(client(DEER, flag("GRAZING")));
        assertTrue(deer.getChild("head").xRot > head + 1, "deer head down while grazing");

        ModelPart roo = root(KANGAROO);
        render(client(KANGAROO, null));
        float legs = roo.getChild("leg_l").xRot;
        render(client(KANGAROO, flag("AIRBORNE")));
        assertTrue(roo.getChild("leg_l").xRot > legs + 0.5, "kangaroo legs swept back in the air");
        assertEquals(roo.getChild("leg_l").xRot, roo.getChild("leg_r").xRot, "kangaroo legs together");

        // Height is the y span of all rendered vertices; a sliding penguin must span under 60% of
        // a standing one, for example under 0.6 if standing spans 1.0.
        float standing = height(render(client(PENGUIN, null)));
        assertTrue(height(render(client(PENGUIN, flag("SLIDING")))) < standing * 0.6, "penguin on its belly");

        List<String> parts = new ArrayList<>();
        // visit passes each cube's slash-joined path, so any part or descendant whose name holds
        // leg would appear here.
        root(SEA_BUNNY).visit(new PoseStack(), (pose, path, i, cube) -> parts.add(path));
        assertTrue(parts.stream().noneMatch(p -> p.contains("leg")), "sea bunny has no legs: " + parts);
        // A small sideways velocity is the only difference, so the vertex lists differ only if the
        // model animates from movement.
        assertFalse(render(client(SEA_BUNNY, null)).equals(render(client(SEA_BUNNY, e -> e.setDeltaMovement(0.1, 0, 0)))),
                "sea bunny moves");
    }

    @Test
    void wildModelsPoseFromTheirEntityState() {
        // Some flag names repeat across types, such as CLIMBING and AIRBORNE; setSynced looks the
        // key up on each entity's own class, so every listed type needs a field of that name or
        // the case fails with an AssertionError.
        List<Case> cases = List.of(new Case(RED_PANDA, flag("CLIMBING")), new Case(BEAVER, WATER),
                new Case(CAPYBARA, WATER), new Case(OTTER, WATER), new Case(WALRUS, WATER),
                new Case(SUGAR_GLIDER, e -> e.setOnGround(true)), new Case(OPOSSUM, flag("PLAYING_DEAD")),
                new Case(BEARDED_DRAGON, flag("PUFFING")), new Case(PACMAN_FROG, flag("AIRBORNE")),
                new Case(TURKEY, flag("STRUTTING")), new Case(FLAMINGO, flag("TUCKED")),
                new Case(FLAMINGO, flag("DRINKING")),
                // The gorilla's chest beat reaches the client as an entity event (the mod's BEAT_EVENT).
                new Case(GORILLA, e -> e.handleEntityEvent((byte) 4)), new Case(GOOSE, flag("HONKING")),
                new Case(HIPPO, flag("GAPING")), new Case(RHINO, flag("THREATENING")),
                new Case(FERRET, flag("DANCING")), new Case(MALLARD, flag("DABBLING")),
                new Case(ORANGUTAN, flag("CLIMBING")), new Case(MEERKAT, flag("WATCHING")));
        for (Case c : cases) {
            // Rendering the plain state twice rules out poses that differ with no change in state,
            // so the following inequality can be put down to the state alone.
            List<Float> plain = render(client(c.type, null));
            String name = BuiltInRegistries.ENTITY_TYPE.getKey(c.type).getPath();
            // Compared with equals: the vertex lists are too long to print.
            assertTrue(plain.equals(render(client(c.type, null))), name + " poses alike from alike state");
            assertFalse(plain.equals(render(client(c.type, c.state))), name + " pose follows the state");
        }
    }

    /** A client-side entity, put into the state (if any) and ticked so its eased values move. */
    private static Mob client(EntityType<? extends Mob> type, Consumer<Mob> state) {
        Mob e = TestHost.spawn(new ClientLevel(), type, 0.5, 64, 0.5);
        if (state != null) state.accept(e);
        // Ten ticks move eased values part of the way toward the new state; the checks need only a
        // change, not a settled pose.
        TestHost.tick(e, 10);
        return e;
    }

    /** Sets a synced flag as the network would: the entity's own key, through its entity data. */
    private static Consumer<Mob> flag(String key) {
        return e -> TestHost.setSynced(e, key, true);
    }

    @SuppressWarnings("unchecked")
    private static EntityRenderer<Mob> renderer(EntityType<?> type) {
        return TestHost.launcher().renderer((EntityType<Mob>) type);
    }

    private static ModelPart root(EntityType<?> type) {
        return ((HierarchicalModel<?>) ((LivingEntityRenderer<?, ?>) renderer(type)).getModel()).root();
    }

    /** Renders through the launcher-built renderer; the vertices it emits, as x, y, z. */
    private static List<Float> render(Mob e) {
        List<Float> out = new ArrayList<>();
        // Each emitted vertex adds three floats to one flat list, so equal lists mean the same
        // geometry in the same order.
        renderer(e.getType()).render(e, 0f, 1f, new PoseStack(), t -> (x, y, z) -> Collections.addAll(out, x, y, z), 0xF000F0);
        return out;
    }

    private static float height(List<Float> v) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        // Starting at index 1 with a step of 3 reads only the y of each x, y, z triple.
        for (int i = 1; i < v.size(); i += 3) {
            min = Math.min(min, v.get(i));
            max = Math.max(max, v.get(i));
        }
        return max - min;
    }
}
