/*
 * Builds the mod's items while this class initialises: one plain item that stacks to a single
 * copy, and one spawn egg per entity type. Each factory method creates the item, puts it in
 * PENDING under its registry path and appends it to ALL, so both hold the same items in the same
 * declaration order. No registration happens here; other code reads PENDING, and all() returns a
 * read-only copy of ALL. Static initialisers run top to bottom, so the collections must be
 * declared before the first item field, and each entity field must be set before the egg that
 * reads it.
 */
package com.dalmevo.item;

import com.dalmevo.entity.DalmevoEntities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

/** All {@link Item}s, including the Field Guide and one spawn egg per species. */
public final class DalmevoItems {

    /**
     * The private constructor blocks instances; every member is static.
     */
    private DalmevoItems() {}

    /**
     * The empty body is enough, because calling a static method makes the JVM initialise the class
     * and run every static field initialiser in textual order. The JVM does this once, so later
     * calls do nothing. Calling all() or reading any item field has the same effect.
     */
    public static void init() { /* force class-load so registrations run */ }

    /**
     * Registration queue: items constructed during static initialisation,
     * keyed by registry path in declaration order.
     */
    public static final Map<String, Item> PENDING = new LinkedHashMap<>();
    /**
     * Holds the same items as PENDING, in the same order. Both collections are declared above
     * FIELD_GUIDE on purpose. A static field is still null when an earlier initialiser reads it,
     * so moving either one below the item fields would make item() or spawnEgg() throw a
     * NullPointerException while the class loads.
     */
    private static final List<Item> ALL = new ArrayList<>();

    /**
     * Map.put replaces the value for a name that is already present and leaves the key in its
     * first position. A repeated name would therefore leave one item in PENDING but two in ALL, so
     * each registry path is kept unique.
     */
    private static Item pending(String n, Item i) { PENDING.put(n, i); return i; }

    /**
     * FIELD_GUIDE is the first entry in PENDING and ALL, because its initialiser runs before any
     * spawn egg's. stacksTo(1) limits each stack of it to one.
     */
    public static final Item FIELD_GUIDE =
        item("field_guide", new Item.Properties().stacksTo(1));

    /**
     * Uses the name as the registry path exactly as given, with no suffix. It returns the same
     * instance it queued, so the public field and the registry entry refer to one object.
     */
    private static Item item(String name, Item.Properties properties) {
        Item registered = pending(name, new Item(properties));
        ALL.add(registered);
        return registered;
    }

    /**
     * Adds "_spawn_egg" to the name to form the registry path, so "red_panda" becomes
     * "red_panda_spawn_egg". The two ints are packed 0xRRGGBB colours, which SpawnEggItem uses for
     * the egg's base colour and its spot colour. Each egg gets fresh default Item.Properties.
     */
    private static Item spawnEgg(
        String name,
        EntityType<? extends Mob> type,
        int base,
        int spots
    )
    {
        // The entity type is read while this class initialises, so each DalmevoEntities field
        // passed in must already hold its type by then.
        Item item = pending(name + "_spawn_egg",
            new SpawnEggItem(type, base, spots, new Item.Properties()));
        // The item is appended after it is queued, so its index in ALL matches its position in
        // PENDING.
        ALL.add(item);
        return item;
    }

    /**
     * Field order here sets the egg order in PENDING and ALL. An egg placed above FIELD_GUIDE
     * would change that order, and one placed above the collection fields would fail.
     */
    public static final Item RED_PANDA_SPAWN_EGG = spawnEgg(
        "red_panda",
        DalmevoEntities.RED_PANDA,
        0xb5561e,
        0xe8dcc8
    );

    public static final Item GIRAFFE_SPAWN_EGG = spawnEgg(
        "giraffe",
        DalmevoEntities.GIRAFFE,
        0xd8b472,
        0x8a5a2b
    );

    public static final Item GORILLA_SPAWN_EGG = spawnEgg(
        "gorilla",
        DalmevoEntities.GORILLA,
        0x1b1b20,
        0x6b5a4a
    );

    public static final Item DEER_SPAWN_EGG = spawnEgg(
        "deer",
        DalmevoEntities.DEER,
        0xa9704a,
        0xede6d8
    );

    public static final Item WILD_DOG_SPAWN_EGG = spawnEgg(
        "wild_dog",
        DalmevoEntities.WILD_DOG,
        0xc08a3a,
        0x2b2b2e
    );

    public static final Item OWL_SPAWN_EGG = spawnEgg(
        "owl",
        DalmevoEntities.OWL,
        0xc79b4f,
        0xf0eae0
    );

    public static final Item BEAVER_SPAWN_EGG = spawnEgg(
        "beaver",
        DalmevoEntities.BEAVER,
        0x8b5a32,
        0x2e241c
    );

    public static final Item TAMARIN_SPAWN_EGG = spawnEgg(
        "tamarin",
        DalmevoEntities.TAMARIN,
        0xe8a020,
        0x8a4e10
    );

    public static final Item SUGAR_GLIDER_SPAWN_EGG = spawnEgg(
        "sugar_glider",
        DalmevoEntities.SUGAR_GLIDER,
        0x7a8390,
        0x24252a
    );

    public static final Item CAPYBARA_SPAWN_EGG = spawnEgg(
        "capybara",
        DalmevoEntities.CAPYBARA,
        0x8b6642,
        0xc5a882
    );

    public static final Item OPOSSUM_SPAWN_EGG = spawnEgg(
        "opossum",
        DalmevoEntities.OPOSSUM,
        0x9a958c,
        0xe3b8b0
    );

    public static final Item OTTER_SPAWN_EGG = spawnEgg(
        "otter",
        DalmevoEntities.OTTER,
        0x6b4a32,
        0xd6c3a6
    );

    public static final Item CHINCHILLA_SPAWN_EGG = spawnEgg(
        "chinchilla",
        DalmevoEntities.CHINCHILLA,
        0x8d8b92,
        0xedeae4
    );

    public static final Item LEMUR_SPAWN_EGG = spawnEgg(
        "lemur",
        DalmevoEntities.LEMUR,
        0xa8a49c,
        0x2a2a2c
    );

    public static final Item BOBCAT_SPAWN_EGG = spawnEgg(
        "bobcat",
        DalmevoEntities.BOBCAT,
        0xb58a56,
        0x4a3524
    );

    public static final Item BEARDED_DRAGON_SPAWN_EGG = spawnEgg(
        "bearded_dragon",
        DalmevoEntities.BEARDED_DRAGON,
        0xc79a5e,
        0x2e2a26
    );

    public static final Item PACMAN_FROG_SPAWN_EGG = spawnEgg(
        "pacman_frog",
        DalmevoEntities.PACMAN_FROG,
        0x4e7a3a,
        0x7a5230
    );

    public static final Item TURKEY_SPAWN_EGG = spawnEgg(
        "turkey",
        DalmevoEntities.TURKEY,
        0x6b4a2a,
        0xb03a3a
    );

    public static final Item FLAMINGO_SPAWN_EGG = spawnEgg(
        "flamingo",
        DalmevoEntities.FLAMINGO,
        0xe8907e,
        0x1a1a1a
    );

    public static final Item TOUCAN_SPAWN_EGG = spawnEgg(
        "toucan",
        DalmevoEntities.TOUCAN,
        0x1e1e22,
        0xe8a426
    );

    public static final Item WHALE_SHARK_SPAWN_EGG = spawnEgg(
        "whale_shark",
        DalmevoEntities.WHALE_SHARK,
        0x334154,
        0xe8e4da
    );

    public static final Item SEA_BUNNY_SPAWN_EGG = spawnEgg(
        "sea_bunny",
        DalmevoEntities.SEA_BUNNY,
        0xf4f1ea,
        0x2c2c33
    );

    public static final Item LION_SPAWN_EGG = spawnEgg(
        "lion",
        DalmevoEntities.LION,
        0xc9954e,
        0x4a2e14
    );

    public static final Item TIGER_SPAWN_EGG = spawnEgg(
        "tiger",
        DalmevoEntities.TIGER,
        0xd97b24,
        0x1e1712
    );

    /**
     * The registry path comes from the string, not the field name. This egg is stored under
     * "grizzly_bear_spawn_egg" even though the field and entity are named GRIZZLY.
     */
    public static final Item GRIZZLY_SPAWN_EGG = spawnEgg(
        "grizzly_bear",
        DalmevoEntities.GRIZZLY,
        0x6b4a2e,
        0xc0a882
    );

    public static final Item RHINO_SPAWN_EGG = spawnEgg(
        "rhino",
        DalmevoEntities.RHINO,
        0x8a8a8c,
        0x5a5a5e
    );

    public static final Item HIPPO_SPAWN_EGG = spawnEgg(
        "hippo",
        DalmevoEntities.HIPPO,
        0x7a6470,
        0xd98f94
    );

    public static final Item ZEBRA_SPAWN_EGG = spawnEgg(
        "zebra",
        DalmevoEntities.ZEBRA,
        0xf0ede6,
        0x1c1a18
    );

    /**
     * As with the grizzly egg, the path here is "bighorn_sheep_spawn_egg", while the field and
     * entity use BIGHORN.
     */
    public static final Item BIGHORN_SPAWN_EGG = spawnEgg(
        "bighorn_sheep",
        DalmevoEntities.BIGHORN,
        0x9a7a56,
        0xe8e2d4
    );

    public static final Item RACCOON_SPAWN_EGG = spawnEgg(
        "raccoon",
        DalmevoEntities.RACCOON,
        0x7e7a76,
        0x24222a
    );

    public static final Item FERRET_SPAWN_EGG = spawnEgg(
        "ferret",
        DalmevoEntities.FERRET,
        0xe0d4b8,
        0x3a2e22
    );

    public static final Item GUINEA_PIG_SPAWN_EGG = spawnEgg(
        "guinea_pig",
        DalmevoEntities.GUINEA_PIG,
        0xc98a4e,
        0xf2ede2
    );

    public static final Item KOALA_SPAWN_EGG = spawnEgg(
        "koala",
        DalmevoEntities.KOALA,
        0x9aa0a6,
        0xe6e2da
    );

    public static final Item CHIMPANZEE_SPAWN_EGG = spawnEgg(
        "chimpanzee",
        DalmevoEntities.CHIMPANZEE,
        0x2a241e,
        0xb59a82
    );

    public static final Item GOOSE_SPAWN_EGG = spawnEgg(
        "goose",
        DalmevoEntities.GOOSE,
        0xbfb6a6,
        0x201e1c
    );

    public static final Item MALLARD_SPAWN_EGG = spawnEgg(
        "mallard",
        DalmevoEntities.MALLARD,
        0x2e6b4a,
        0x8a6a3a
    );

    public static final Item PENGUIN_SPAWN_EGG = spawnEgg(
        "penguin",
        DalmevoEntities.PENGUIN,
        0x1c1c22,
        0xf2f0ea
    );

    public static final Item ALLIGATOR_SPAWN_EGG = spawnEgg(
        "alligator",
        DalmevoEntities.ALLIGATOR,
        0x3e4a38,
        0xc8b98a
    );

    public static final Item ANGLERFISH_SPAWN_EGG = spawnEgg(
        "anglerfish",
        DalmevoEntities.ANGLERFISH,
        0x22242e,
        0xe8b93a
    );

    public static final Item HUSKY_SPAWN_EGG = spawnEgg(
        "husky",
        DalmevoEntities.HUSKY,
        0xf2f0ea,
        0x3a3e46
    );

    public static final Item GOLDEN_RETRIEVER_SPAWN_EGG = spawnEgg(
        "golden_retriever",
        DalmevoEntities.GOLDEN_RETRIEVER,
        0xeddaaf,
        0xb6833a
    );

    public static final Item BEAGLE_SPAWN_EGG = spawnEgg(
        "beagle",
        DalmevoEntities.BEAGLE,
        0xf5f4f0,
        0x29282f
    );

    public static final Item CHIHUAHUA_SPAWN_EGG = spawnEgg(
        "chihuahua",
        DalmevoEntities.CHIHUAHUA,
        0xf1e8d3,
        0xa77a49
    );

    public static final Item PUG_SPAWN_EGG = spawnEgg(
        "pug",
        DalmevoEntities.PUG,
        0xd0aa68,
        0x2a2622
    );

    public static final Item GERMAN_SHEPHERD_SPAWN_EGG = spawnEgg(
        "german_shepherd",
        DalmevoEntities.GERMAN_SHEPHERD,
        0x272629,
        0xcf9c54
    );

    public static final Item POODLE_SPAWN_EGG = spawnEgg(
        "poodle",
        DalmevoEntities.POODLE,
        0x947451,
        0xc3a17c
    );

    public static final Item DACHSHUND_SPAWN_EGG = spawnEgg(
        "dachshund",
        DalmevoEntities.DACHSHUND,
        0x9d4f26,
        0xd0a177
    );

    public static final Item GREAT_DANE_SPAWN_EGG = spawnEgg(
        "great_dane",
        DalmevoEntities.GREAT_DANE,
        0xf2f1ee,
        0x1e1e20
    );

    public static final Item CORGI_SPAWN_EGG = spawnEgg(
        "corgi",
        DalmevoEntities.CORGI,
        0xb46f34,
        0xfbf7ee
    );

    /**
     * The value passed in must be an EntityType<? extends Mob>, or this call will not compile. The
     * type checks only happen at build time; whether DalmevoEntities.ELEPHANT is already set is
     * decided only when the class loads.
     */
    public static final Item ELEPHANT_SPAWN_EGG = spawnEgg(
        "elephant",
        DalmevoEntities.ELEPHANT,
        0x54514a,
        0x7a766c
    );

    public static final Item HIGHLAND_COW_SPAWN_EGG = spawnEgg(
        "highland_cow",
        DalmevoEntities.HIGHLAND_COW,
        0xb0672f,
        0x4c2d12
    );

    public static final Item SILKIE_CHICKEN_SPAWN_EGG = spawnEgg(
        "silkie_chicken",
        DalmevoEntities.SILKIE_CHICKEN,
        0xf7f4ec,
        0x2e2a38
    );

    public static final Item WALRUS_SPAWN_EGG = spawnEgg(
        "walrus",
        DalmevoEntities.WALRUS,
        0x926353,
        0xb5836f
    );

    public static final Item ORANGUTAN_SPAWN_EGG = spawnEgg(
        "orangutan",
        DalmevoEntities.ORANGUTAN,
        0x783613,
        0xb05624
    );

    public static final Item JUMPING_SPIDER_SPAWN_EGG = spawnEgg(
        "jumping_spider",
        DalmevoEntities.JUMPING_SPIDER,
        0x3a3230,
        0x5b4fbf
    );

    public static final Item BORZOI_SPAWN_EGG = spawnEgg(
        "borzoi",
        DalmevoEntities.BORZOI,
        0xfaf8f3,
        0xb18856
    );

    public static final Item GOLDENDOODLE_SPAWN_EGG = spawnEgg(
        "goldendoodle",
        DalmevoEntities.GOLDENDOODLE,
        0xc59356,
        0xa1713d
    );

    public static final Item MASTIFF_SPAWN_EGG = spawnEgg(
        "mastiff",
        DalmevoEntities.MASTIFF,
        0x956f3b,
        0x2a2622
    );

    public static final Item PITBULL_SPAWN_EGG = spawnEgg(
        "pitbull",
        DalmevoEntities.PITBULL,
        0x9b6442,
        0xf9f5ee
    );

    public static final Item YORKIE_SPAWN_EGG = spawnEgg(
        "yorkie",
        DalmevoEntities.YORKIE,
        0x717b8a,
        0xe1aa68
    );

    /**
     * The path is built from the string without adding separators. "mainecoon" gives
     * "mainecoon_spawn_egg", so any resource or language key for this item must use that exact
     * spelling. The same applies to russianblue, scottishfold and tuxedocat below.
     */
    public static final Item MAINECOON_SPAWN_EGG = spawnEgg(
        "mainecoon",
        DalmevoEntities.MAINECOON,
        0x8a734e,
        0xcfb78b
    );

    public static final Item RUSSIANBLUE_SPAWN_EGG = spawnEgg(
        "russianblue",
        DalmevoEntities.RUSSIANBLUE,
        0xa5b0bc,
        0x78838f
    );

    public static final Item SCOTTISHFOLD_SPAWN_EGG = spawnEgg(
        "scottishfold",
        DalmevoEntities.SCOTTISHFOLD,
        0xefece5,
        0xbea583
    );

    public static final Item SPHYNX_SPAWN_EGG = spawnEgg(
        "sphynx",
        DalmevoEntities.SPHYNX,
        0x95746b,
        0xd0ada0
    );

    public static final Item TUXEDOCAT_SPAWN_EGG = spawnEgg(
        "tuxedocat",
        DalmevoEntities.TUXEDOCAT,
        0x3b404c,
        0xf3f5f6
    );

    public static final Item KANGAROO_SPAWN_EGG = spawnEgg(
        "kangaroo",
        DalmevoEntities.KANGAROO,
        0xd98b62,
        0x8e4d31
    );

    /**
     * This is the last initialiser, so this egg is the final entry in PENDING and ALL. A new
     * species' egg added below it will land at the end of both. Its DalmevoEntities field must be
     * set before this class first loads.
     */
    public static final Item MEERKAT_SPAWN_EGG = spawnEgg(
        "meerkat",
        DalmevoEntities.MEERKAT,
        0xceb898,
        0x9c8564
    );

    /** Snapshot of every item created by this class. */
    public static List<Item> all() { return List.copyOf(ALL); }
}
