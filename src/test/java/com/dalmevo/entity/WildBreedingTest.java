/*
 * Checks every wild species in one table against the live entity registry. The spawned mob must
 * have the base attributes its class declares and start at full health. It must ignore a bone, go
 * into love on its listed food, and two fed adults must produce exactly one baby of the same
 * entity type and class. Each species gets its own level from TestHost.server(), and babies are
 * found by scanning a fixed box around the spawn point.
 */
package com.dalmevo.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import com.dalmevo.Dalmevo;
import com.dalmevo.TestHost;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class WildBreedingTest {
    /**
     * One row per species: the registry path, the attribute factory its class declares, and one
     * food item the test feeds it.
     */
    private record Species(String id, Supplier<AttributeSupplier.Builder> attributes, Item food) {}

    /**
     * Every entity type listed here is cast to Animal below; a new species needs its id, its
     * attribute factory and a food it accepts.
     */
    private static final List<Species> WILD = List.of(
            new Species("bighorn_sheep", BighornEntity::createAttributes, Items.WHEAT),
            new Species("elephant", ElephantEntity::createAttributes, Items.HAY_BLOCK),
            new Species("flamingo", FlamingoEntity::createAttributes, Items.KELP),
            new Species("goose", GooseEntity::createAttributes, Items.WHEAT_SEEDS),
            new Species("gorilla", GorillaEntity::createAttributes, Items.MELON_SLICE),
            new Species("grizzly_bear", GrizzlyEntity::createAttributes, Items.HONEY_BOTTLE),
            new Species("highland_cow", HighlandCowEntity::createAttributes, Items.WHEAT),
            new Species("hippo", HippoEntity::createAttributes, Items.MELON_SLICE),
            new Species("lion", LionEntity::createAttributes, Items.BEEF),
            new Species("meerkat", MeerkatEntity::createAttributes, Items.SPIDER_EYE),
            new Species("orangutan", OrangutanEntity::createAttributes, Items.SWEET_BERRIES),
            new Species("walrus", WalrusEntity::createAttributes, Items.COD),
            new Species("whale_shark", WhaleSharkEntity::createAttributes, Items.SALMON),
            new Species("red_panda", RedPandaEntity::createAttributes, Items.BAMBOO),
            new Species("giraffe", GiraffeEntity::createAttributes, Items.OAK_LEAVES),
            new Species("wild_dog", WildDogEntity::createAttributes, Items.MUTTON),
            new Species("owl", OwlEntity::createAttributes, Items.RABBIT),
            new Species("beaver", BeaverEntity::createAttributes, Items.OAK_SAPLING),
            new Species("tamarin", TamarinEntity::createAttributes, Items.GLOW_BERRIES),
            new Species("sugar_glider", SugarGliderEntity::createAttributes, Items.HONEYCOMB),
            new Species("capybara", CapybaraEntity::createAttributes, Items.WHEAT),
            new Species("opossum", OpossumEntity::createAttributes, Items.APPLE),
            new Species("otter", OtterEntity::createAttributes, Items.COD),
            new Species("chinchilla", ChinchillaEntity::createAttributes, Items.WHEAT_SEEDS),
            new Species("lemur", LemurEntity::createAttributes, Items.SWEET_BERRIES),
            new Species("bobcat", BobcatEntity::createAttributes, Items.RABBIT),
            new Species("bearded_dragon", BeardedDragonEntity::createAttributes, Items.SPIDER_EYE),
            new Species("pacman_frog", PacmanFrogEntity::createAttributes, Items.SLIME_BALL),
            new Species("turkey", TurkeyEntity::createAttributes, Items.PUMPKIN_SEEDS),
            new Species("toucan", ToucanEntity::createAttributes, Items.APPLE),
            new Species("tiger", TigerEntity::createAttributes, Items.PORKCHOP),
            new Species("rhino", RhinoEntity::createAttributes, Items.WHEAT),
            new Species("zebra", ZebraEntity::createAttributes, Items.HAY_BLOCK),
            new Species("raccoon", RaccoonEntity::createAttributes, Items.EGG),
            new Species("ferret", FerretEntity::createAttributes, Items.CHICKEN),
            new Species("guinea_pig", GuineaPigEntity::createAttributes, Items.CARROT),
            new Species("mallard", MallardEntity::createAttributes, Items.MELON_SEEDS),
            new Species("silkie_chicken", SilkieChickenEntity::createAttributes, Items.BEETROOT_SEEDS));

    @Test
    void eachWildSpeciesHasItsOwnAttributesAndBreedsOnItsFoodOnly() {
        for (Species s : WILD) {
            ServerLevel level = TestHost.server();
            // The id is resolved through Dalmevo.id in the built-in registry; a null result fails
            // with the species id as the message.
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(Dalmevo.id(s.id()));
            assertNotNull(type, s.id());
            // The cast makes a registered entity that is not an Animal fail here with a
            // ClassCastException.
            Animal a = (Animal) TestHost.spawn(level, type, 0, 64, 0);
            Animal b = (Animal) TestHost.spawn(level, type, 1, 64, 0);
            // Builds a fresh attribute map from the class's own factory and compares each base
            // value with the spawned mob's, so a registration paired with another class's
            // attributes fails.
            s.attributes().get().build().createInstances().forEach((attribute, own) ->
                    assertEquals(own.getBaseValue(), a.getAttributeBaseValue(attribute), s.id()));
            // A freshly spawned mob has health equal to its max health.
            assertEquals(a.getMaxHealth(), a.getHealth(), s.id());

            // A bone is the control: no row in the table lists it, so feeding it must not start
            // love.
            Player player = TestHost.player(level, 0, 64, 2, new ItemStack(Items.BONE));
            a.interact(player, InteractionHand.MAIN_HAND);
            assertFalse(a.isInLove(), s.id() + " took a bone as food");
            // Each parent gets a new single food item, because the previous feeding may have used
            // it up.
            for (Animal parent : List.of(a, b)) {
                player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(s.food()));
                parent.interact(player, InteractionHand.MAIN_HAND);
                assertTrue(parent.isInLove(), s.id() + " not in love on its food");
            }
            // Ticks both parents up to 200 times and stops as soon as any baby appears in the box,
            // so the count below sees only the first birth.
            for (int i = 0; i < 200 && babies(level).isEmpty(); i++) {
                a.tick();
                b.tick();
            }
            List<Animal> babies = babies(level);
            // Exactly one baby, of the same registered type and the same Java class as its parent.
            assertEquals(1, babies.size(), s.id());
            assertSame(type, babies.get(0).getType(), s.id());
            assertSame(a.getClass(), babies.get(0).getClass(), s.id());
        }
    }

    /**
     * Babies in a 40 by 128 by 40 box around the origin; both parents spawn inside it, at x 0 and
     * x 1.
     */
    private static List<Animal> babies(ServerLevel level) {
        return level.getEntitiesOfClass(Animal.class, new AABB(-20, 0, -20, 20, 128, 20), Animal::isBaby);
    }
}
