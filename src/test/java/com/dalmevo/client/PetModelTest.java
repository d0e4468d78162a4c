/*
 * Walks every renderer the launcher registers and keeps the types whose new entity is a PetEntity.
 * For each, it checks that the renderer is an AnimalRenderer and that switching to the sitting
 * pose moves the model as a sit should. Each pet is ticked before each render so eased pose values
 * move. The render poses the renderer's model, whose body and leg2 parts are then read. The
 * vertices field is reset and counted per render, which proves the renderer drew something.
 */
package com.dalmevo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmevo.TestHost;
import com.dalmevo.client.model.PetModel;
import com.dalmevo.entity.PetEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.Test;

class PetModelTest {
    private int vertices;

    @Test
    @SuppressWarnings("unchecked")
    void everyPetRendererPosesStandingAndSitting() {
        ClientLevel level = new ClientLevel();
        int pets = 0;
        for (Map.Entry<EntityType<?>, EntityRenderer<?>> e : TestHost.launcher().renderers.entrySet()) {
            if (!(e.getKey().create(level) instanceof PetEntity pet)) continue;
            pets++;
            String name = pet.getClass().getSimpleName();
            assertTrue(e.getValue() instanceof AnimalRenderer, name);
            var renderer = (LivingEntityRenderer<PetEntity, PetModel<PetEntity>>) e.getValue();
            pet.setPos(0, 64, 0);
            level.addFreshEntity(pet);
            TestHost.tick(pet, 5);
            float[] standing = pose(renderer, pet);
            assertTrue(vertices > 0, name);
            pet.setInSittingPose(true);
            // Forty ticks give the eased sit time to move before the second render.
            TestHost.tick(pet, 40);
            float[] sitting = pose(renderer, pet);
            // Body pitched rump-down, hind legs folded and hips lowered with the body.
            assertTrue(sitting[0] < standing[0] - 0.3f, name);
            // xRot values are radians and y is model pixels, growing downward: the body must tip
            // by over 0.3 rad, the hind leg fold by over 1 rad and the hip drop by over 1 pixel.
            assertTrue(sitting[1] < standing[1] - 1, name);
            assertTrue(sitting[2] > standing[2] + 1, name);
        }
        // Pins the number of pet types at 20, so adding or removing a pet renderer means changing
        // this count.
        assertEquals(20, pets);
    }

    private float[] pose(LivingEntityRenderer<PetEntity, PetModel<PetEntity>> renderer, PetEntity pet) {
        vertices = 0;
        renderer.render(pet, 0, 1, new PoseStack(), type -> (x, y, z) -> vertices++, 0xF000F0);
        ModelPart root = renderer.getModel().root();
        // Only body and leg2 are read, so every pet model must have root children with these
        // names.
        ModelPart body = root.getChild("body"), hind = root.getChild("leg2");
        return new float[] {body.xRot, hind.xRot, hind.y};
    }
}
