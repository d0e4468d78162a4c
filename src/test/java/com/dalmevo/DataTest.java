/*
 * Data-consistency tests check that every species and item has the resources it needs. The first
 * test loads the client model layers and the biome modifier JSON, then for each registered entity
 * type checks its name, loot table, layer and rendered textures, and finally checks that the set
 * of spawned types equals the set of species. The second test checks that the field guide has
 * exactly one entry per species and that each entry's listed drops match the item names in that
 * species' loot table. JSON is inspected with a regex and not a parser, so it must keep the exact
 * "key": "value" spacing.
 */
package com.dalmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dalmevo.client.DalmevoClient;
import com.dalmevo.client.gui.GuideEntries;
import com.dalmevo.entity.DalmevoEntities;
import com.dalmevo.item.DalmevoItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.Test;

class DataTest {
    static {
        // Putting this in a static block makes it run when the class loads, before any test method
        // or helper uses the launcher.
        TestHost.launcher();
    }

    /**
     * Reads a classpath resource as text using the platform default charset.
     */
    private static String read(String path) throws IOException {
        try (InputStream in = DataTest.class.getClassLoader().getResourceAsStream(path)) {
            // A missing resource fails the test with its path as the message, instead of causing a
            // NullPointerException.
            assertNotNull(in, path);
            return new String(in.readAllBytes());
        }
    }

    // The ids of the namespace that the JSON gives under the key, e.g. "type": "dalmevo:husky".
    private static Set<String> ids(String json, String key, String namespace) {
        Set<String> ids = new HashSet<>();
        // The regex needs exactly one space after the colon and only lowercase letters and
        // underscores in the path. For example, "type": "dalmevo:husky" yields dalmevo:husky, but
        // "type":"dalmevo:husky" is not matched.
        Matcher m = Pattern.compile("\"" + key + "\": \"(" + namespace + ":[a-z_]+)\"").matcher(json);
        while (m.find()) ids.add(m.group(1));
        return ids;
    }

    // Every texture the launcher's renderer asks for while drawing one entity of the type.
    private static <T extends Entity> Set<ResourceLocation> textures(EntityType<T> type) {
        Set<ResourceLocation> used = new HashSet<>();
        // The buffer source records the texture of each render type it is asked for and returns a
        // vertex consumer that drops every vertex. 0xF000F0 is the packed full block and sky light
        // value.
        TestHost.launcher().renderer(type).render(type.create(new ClientLevel()), 0f, 0f, new PoseStack(),
                rt -> { used.add(rt.texture()); return (x, y, z) -> {}; }, 0xF000F0);
        return used;
    }

    @Test
    void everySpeciesHasNameTextureLootAndSpawn() throws Exception {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
        DalmevoClient.layers(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Set<String> spawns = new HashSet<>();
        // Gathers every dalmevo type id named under "type" in any biome modifier file, to compare
        // against the full species set at the end.
        try (var files = Files.list(Path.of(DataTest.class.getClassLoader().getResource("data/dalmevo/neoforge/biome_modifier").toURI()))) {
            for (Path f : (Iterable<Path>) files::iterator) spawns.addAll(ids(Files.readString(f), "type", "dalmevo"));
        }
        Set<String> all = new HashSet<>();
        for (EntityType<?> type : DalmevoEntities.all()) {
            String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath();
            all.add("dalmevo:" + id);
            // If no translation exists, the description falls back to the raw key, so this fails
            // for any species without a name.
            assertNotEquals("entity.dalmevo." + id, type.getDescription().getString());
            // Called only to fail when the loot table resource is missing.
            read("data/dalmevo/loot_table/entities/" + id + ".json");
            // get() throws if no "main" layer was registered under the species id, so a missing
            // model fails here.
            LayerDefinition layer = layers.get(new ModelLayerLocation(Dalmevo.id(id), "main")).get();
            Set<ResourceLocation> textures = textures(type);
            assertFalse(textures.isEmpty(), id);
            for (ResourceLocation texture : textures) {
                BufferedImage png;
                try (InputStream in = DataTest.class.getClassLoader().getResourceAsStream("assets/dalmevo/" + texture.getPath())) {
                    assertNotNull(in, id + " " + texture);
                    png = ImageIO.read(in);
                }
                // Each texture's pixel size must equal the size the model layer declares, or the
                // UVs would map wrongly. For example, a 64x32 layer requires a 64x32 PNG.
                assertEquals(layer.textureWidth + "x" + layer.textureHeight, png.getWidth() + "x" + png.getHeight(), id);
            }
        }
        // This fails both when a species has no spawn entry and when a biome modifier names a type
        // that is not registered.
        assertEquals(all, spawns);
        // As with entities, each item's name must differ from its raw description key.
        for (Item item : DalmevoItems.all()) assertNotEquals(item.getDescriptionId(), item.getDescription().getString());
    }

    @Test
    void guideHasOneEntryPerSpeciesAndItsDropsMatchTheLootTable() throws IOException {
        // Collecting to a list keeps duplicates, so the size check below can catch a species
        // listed twice.
        List<EntityType<?>> types = GuideEntries.ALL.stream().map(GuideEntries.Entry::type).collect(Collectors.toList());
        assertEquals(Set.copyOf(DalmevoEntities.all()), Set.copyOf(types));
        // Set equality alone would allow duplicates, and equal sizes rule them out.
        assertEquals(DalmevoEntities.all().size(), types.size());
        for (GuideEntries.Entry e : GuideEntries.ALL) {
            assertEquals(e.id(), BuiltInRegistries.ENTITY_TYPE.getKey(e.type()).getPath());
            // Turns display names into minecraft ids. For example, "Bone, String" becomes
            // {minecraft:bone, minecraft:string}, so drops must be separated by exactly ", ".
            Set<String> drops = Arrays.stream(e.drops().split(", "))
                    .map(d -> "minecraft:" + d.toLowerCase().replace(' ', '_')).collect(Collectors.toSet());
            // The loot table's "name" entries with the minecraft namespace must be exactly this
            // set, with nothing missing and nothing extra.
            assertEquals(drops, ids(read("data/dalmevo/loot_table/entities/" + e.id() + ".json"), "name", "minecraft"), e.id());
        }
    }
}
