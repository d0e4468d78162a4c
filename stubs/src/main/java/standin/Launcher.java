// Stand-in for the host: the loader's start (mod construction, registration events, client model and renderer setup).
package standin;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// Plays the loader and the client at start; load() does it once and keeps what it built.
public final class Launcher {
    private static Launcher loaded;

    public final String modId;
    public final Map<EntityType<?>, RegisterSpawnPlacementsEvent.Entry> placements = new LinkedHashMap<>();
    public final Map<ModelLayerLocation, ModelPart> layers = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

    private Launcher() throws Exception {
        // Takes the first class marked with Mod in walk order; the real loader loads each mod
        // listed in its metadata.
        Class<?> modClass = classesAt(Launcher.class).stream()
                .filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        modId = modClass.getAnnotation(Mod.class).value();
        IEventBus modBus = BusBuilder.builder().build();
        // The class needs a constructor taking only the mod bus; the real loader also accepts ones
        // asking for the mod container or dist.
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        for (Class<?> c : classesAt(modClass)) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
            // Runs as a client: subscribers limited to the dedicated server are skipped.
            if (!Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        }

        // Only these three registries get a RegisterEvent, entity types first; the real loader
        // posts one per registry.
        modBus.post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent(placements));
        Map<ModelLayerLocation, Supplier<LayerDefinition>> suppliers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(suppliers));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));

        Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
        suppliers.forEach((location, supplier) -> definitions.put(location, supplier.get()));
        definitions.forEach((location, definition) -> layers.put(location, definition.bakeRoot()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(definitions);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    public static synchronized Launcher load() {
        if (loaded == null) {
            try {
                loaded = new Launcher();
            } catch (Exception e) {
                throw new IllegalStateException("Loading failed", e);
            }
        }
        return loaded;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) {
        return (EntityRenderer<T>) renderers.get(type);
    }

    // Every class under the classpath root (directory or jar) that holds the given class.
    private static List<Class<?>> classesAt(Class<?> anchor) throws IOException, URISyntaxException, ClassNotFoundException {
        Path location = Path.of(anchor.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path root = Files.isDirectory(location) ? location : FileSystems.newFileSystem(location).getPath("/");
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                if (!name.endsWith(".class") || name.endsWith("module-info.class")) continue;
                // Loads each class without initializing it; the real loader reads annotations from
                // the class files instead of loading them.
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, anchor.getClassLoader()));
            }
        }
        return classes;
    }

    private Stream<ResourceLocation> ids(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(modId));
    }

    public static void main(String[] args) {
        Launcher launcher = load();
        List<ItemStack> tabItems = new ArrayList<>();
        launcher.ids(BuiltInRegistries.CREATIVE_MODE_TAB).map(BuiltInRegistries.CREATIVE_MODE_TAB::get).forEach(tab -> {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            tabItems.addAll(tab.getDisplayItems());
        });
        System.out.println("Loaded mod " + launcher.modId);
        System.out.println("  entity types:       " + launcher.ids(BuiltInRegistries.ENTITY_TYPE).count());
        System.out.println("  items:              " + launcher.ids(BuiltInRegistries.ITEM).count());
        System.out.println("  creative tab items: " + tabItems.size() + (tabItems.isEmpty() ? ""
                : " (first " + BuiltInRegistries.ITEM.getKey(tabItems.get(0).getItem()) + ")"));
        System.out.println("  attribute sets:     " + launcher.ids(BuiltInRegistries.ENTITY_TYPE)
                .filter(id -> DefaultAttributes.hasSupplier(BuiltInRegistries.ENTITY_TYPE.get(id))).count());
        System.out.println("  spawn placements:   " + launcher.placements.size());
        System.out.println("  layers baked:       " + launcher.layers.size());
        System.out.println("  renderers built:    " + launcher.renderers.size());
    }
}
