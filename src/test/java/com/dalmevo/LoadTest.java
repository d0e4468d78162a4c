/*
 * Registration tests load the mod through TestHost and check what ended up in the vanilla
 * registries and in the launcher's recorded placements, layers and renderers. The first test fixes
 * the counts at 67 species and 68 items, which are the field guide first followed by one spawn egg
 * per species, and checks the creative tab order, the default attributes and that a fresh husky
 * starts at full health. The second test checks each species' mob category and spawn placement,
 * creates each one and checks it starts at full health, and checks that each egg's id is its
 * species id plus "_spawn_egg".
 */
package com.dalmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmevo.entity.DalmevoEntities;
import com.dalmevo.entity.HuskyEntity;
import com.dalmevo.item.DalmevoItems;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class LoadTest {
    private static <T> List<T> ours(Registry<T> registry) {
        // Keeps only entries in the mod's namespace, in the order the registry's key set yields
        // them. The index-based checks below rely on that order.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(Dalmevo.MOD_ID)).map(registry::get).toList();
    }

    @Test
    void loadsWhatTheLauncherCounts() {
        Launcher launcher = TestHost.launcher();
        List<EntityType<?>> types = ours(BuiltInRegistries.ENTITY_TYPE);
        List<Item> items = ours(BuiltInRegistries.ITEM);
        // There are 67 species, and the 68 items are the field guide plus one spawn egg per
        // species.
        assertEquals(67, types.size());
        assertEquals(68, items.size());
        assertSame(DalmevoItems.FIELD_GUIDE, items.get(0));
        // Items 1 through 67 must all be spawn eggs, or the cast throws, and together they must
        // cover exactly the registered types.
        assertEquals(Set.copyOf(types), items.subList(1, 68).stream()
                .map(i -> ((SpawnEggItem) i).getType(new ItemStack(i))).collect(Collectors.toSet()));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(Dalmevo.id("animals"));
        // false leaves out operator-only items, so only the mod's normal items fill the tab.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        // The tab must list the items in the same order as the registry list, field guide first.
        assertEquals(items, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(DalmevoItems.FIELD_GUIDE, tab.getIconItem().getItem());

        // Every species must have a default attribute supplier, or creating it would have no base
        // attributes.
        assertEquals(67, types.stream().filter(DefaultAttributes::hasSupplier).count());
        // The launcher must have recorded a spawn placement and a renderer for every type, and 67
        // layers.
        assertEquals(Set.copyOf(types), launcher.placements.keySet());
        assertEquals(67, launcher.layers.size());
        assertEquals(Set.copyOf(types), launcher.renderers.keySet());

        // The registry path grizzly_bear differs from the field name GRIZZLY, so this pins down
        // the id used by saved data and commands.
        assertSame(DalmevoEntities.GRIZZLY, BuiltInRegistries.ENTITY_TYPE.get(Dalmevo.id("grizzly_bear")));
        HuskyEntity husky = DalmevoEntities.HUSKY.create(TestHost.server());
        double max = HuskyEntity.createAttributes().build().getBaseValue(Attributes.MAX_HEALTH);
        assertEquals(max, husky.getMaxHealth());
        // A fresh husky starts with its health equal to the MAX_HEALTH base value from
        // createAttributes.
        assertEquals(max, husky.getHealth());
    }

    @Test
    void everySpeciesIsBuiltAndEachEggNamedAfterItsSpecies() {
        Level level = TestHost.server();
        // Only these three species are aquatic, and every other species must be a ground-placed
        // CREATURE.
        Set<String> water = Set.of("whale_shark", "sea_bunny", "anglerfish");
        for (EntityType<?> type : DalmevoEntities.all()) {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
            boolean wet = water.contains(id.getPath());
            assertEquals(wet ? MobCategory.WATER_CREATURE : MobCategory.CREATURE, type.getCategory(), id.toString());
            assertSame(wet ? SpawnPlacementTypes.IN_WATER : SpawnPlacementTypes.ON_GROUND,
                    TestHost.launcher().placements.get(type).placementType(), id.toString());
            LivingEntity mob = (LivingEntity) type.create(level);
            // Each created mob must have positive max health and start at full health.
            assertTrue(mob.getMaxHealth() > 0 && mob.getHealth() == mob.getMaxHealth(), id.toString());
        }
        for (Item egg : DalmevoItems.all().subList(1, 68)) {
            ResourceLocation species = BuiltInRegistries.ENTITY_TYPE.getKey(((SpawnEggItem) egg).getType(new ItemStack(egg)));
            // For example, the egg for dalmevo:zebra must be registered as
            // dalmevo:zebra_spawn_egg.
            assertEquals(Dalmevo.id(species.getPath() + "_spawn_egg"), BuiltInRegistries.ITEM.getKey(egg));
        }
    }
}
