/*
 * Keeps a fixed table of creature facts for a guide. Each creature's entity type is paired with
 * short player-facing text about where it lives, what it drops, what breeds it, whether it can be
 * tamed, and a few notes. The table is built once, when the class is initialised, from the static
 * fields of DalmevoEntities. After that it is only read, so nothing here changes state and callers
 * can iterate it from anywhere. Only the display name comes from the game's own entity data,
 * through name(). All other text is literal English stored in the entry.
 */
package com.dalmevo.client.gui;

import com.dalmevo.entity.DalmevoEntities;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;

/** Every creature: player-readable habitat / tame / breed / drop. */
public final class GuideEntries {

    /**
     * Holds one creature's guide data. The id is a separate string and is not derived from the
     * type: "grizzly_bear" goes with DalmevoEntities.GRIZZLY and "bighorn_sheep" with
     * DalmevoEntities.BIGHORN, so a lookup by id must compare this field. The where and notes
     * lists hold text already broken into short pieces, one or two per entry in ALL, such as
     * "Snowy plains," then "taiga, ice". The drops field is a single string that may join several
     * items with a comma, as in "Leather, Beef". The record adds no copying, so the lists it holds
     * are the immutable List.of instances given in ALL. Equality and hashCode compare every
     * component, lists by content.
     */
    public record Entry(String id, EntityType<?> type, List<String> where,
                        String drops, String breed, boolean tameable,
                        List<String> notes) {
        /**
         * Computes the name on each call rather than storing it: it returns the entity type's
         * description component, which the game resolves through its translation for that type.
         * The result can therefore differ from id, and it is the only localised text in an entry.
         */
        public Component name() { return type.getDescription(); }
    }

    /**
     * The guide's catalogue, in declaration order: 15 dogs, 5 cats, then 47 wild animals, for 67
     * entries. List.of keeps that order when iterated. The list is immutable, so add, remove and
     * set throw UnsupportedOperationException, and a new creature has to be written in here.
     * List.of rejects a null element but not a duplicate, so nothing checks that ids are unique.
     * Each DalmevoEntities field is read once, when this class is initialised. If a field is
     * still null at that moment, its entry keeps the null and name() fails later. The first use of
     * GuideEntries must therefore come after the entity types are set. Only the dog and cat rows
     * are tameable; every wild animal has tameable false.
     */
    public static final List<Entry> ALL = List.of(
            // ── Dogs ──
            new Entry("husky", DalmevoEntities.HUSKY, List.of("Snowy plains,", "taiga, ice"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("golden_retriever", DalmevoEntities.GOLDEN_RETRIEVER, List.of("Plains, meadow,", "sunflower plains"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("beagle", DalmevoEntities.BEAGLE, List.of("Forest, in twos", "and threes"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("chihuahua", DalmevoEntities.CHIHUAHUA, List.of("Desert and", "badlands"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("pug", DalmevoEntities.PUG, List.of("Plains, flower", "forest. Always 1"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("german_shepherd", DalmevoEntities.GERMAN_SHEPHERD, List.of("Taiga and", "plains"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("poodle", DalmevoEntities.POODLE, List.of("Flower forest,", "cherry grove"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("dachshund", DalmevoEntities.DACHSHUND, List.of("Birch forest", "and forest"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("great_dane", DalmevoEntities.GREAT_DANE, List.of("Plains, savanna.", "Rarest dog"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("corgi", DalmevoEntities.CORGI, List.of("Meadow, plains,", "in 2s and 3s"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("borzoi", DalmevoEntities.BORZOI, List.of("Snowy plains and", "taiga. Fastest dog"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("goldendoodle", DalmevoEntities.GOLDENDOODLE, List.of("Plains, meadow,", "flower forest"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("mastiff", DalmevoEntities.MASTIFF, List.of("Plains, dark", "forest. Always 1"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("pitbull", DalmevoEntities.PITBULL, List.of("Plains and", "savanna"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),
            new Entry("yorkie", DalmevoEntities.YORKIE, List.of("Flower forest,", "cherry grove"), "Bone", "any meat, even rotten flesh", true, List.of("Tame it with a bone.", "Sit it: empty hand.")),

            // ── Cats ──
            new Entry("mainecoon", DalmevoEntities.MAINECOON, List.of("Taiga, snowy", "plains. Always 1"), "String", "raw cod or salmon", true, List.of("Runs off until tamed.", "Tame it: raw fish.")),
            new Entry("russianblue", DalmevoEntities.RUSSIANBLUE, List.of("Plains and", "taiga. Always 1"), "String", "raw cod or salmon", true, List.of("Runs off until tamed.", "Tame it: raw fish.")),
            new Entry("scottishfold", DalmevoEntities.SCOTTISHFOLD, List.of("Meadow, flower", "forest. Always 1"), "String", "raw cod or salmon", true, List.of("Runs off until tamed.", "Tame it: raw fish.")),
            new Entry("sphynx", DalmevoEntities.SPHYNX, List.of("Desert and", "savanna"), "String", "raw cod or salmon", true, List.of("Runs off until tamed.", "Tame it: raw fish.")),
            new Entry("tuxedocat", DalmevoEntities.TUXEDOCAT, List.of("Plains, meadow,", "forest"), "String", "raw cod or salmon", true, List.of("Runs off until tamed.", "Tame it: raw fish.")),

            // ── Wild animals ──
            new Entry("red_panda", DalmevoEntities.RED_PANDA, List.of("Bamboo jungle,", "old conifers"), "Bamboo", "bamboo, berries", false, List.of("Sleeps in trees")),
            new Entry("giraffe", DalmevoEntities.GIRAFFE, List.of("Savanna, in", "herds of 2-4"), "Leather", "any leaves", false, List.of("Paces, not trots")),
            new Entry("gorilla", DalmevoEntities.GORILLA, List.of("Jungle, troops", "of 2-3"), "Leather", "melon slice", false, List.of("Hits back. Never", "starts it")),
            new Entry("deer", DalmevoEntities.DEER, List.of("Forest, taiga,", "meadow"), "Leather", "apple or wheat", false, List.of("Tail flags white", "when alarmed")),
            new Entry("wild_dog", DalmevoEntities.WILD_DOG, List.of("Savanna, packs", "of 3-5"), "Leather", "any raw meat", false, List.of("Hunts rabbits", "and chickens")),
            new Entry("owl", DalmevoEntities.OWL, List.of("Forest, alone", "or in pairs"), "Feather", "raw rabbit", false, List.of("Head stays still", "while it flies")),
            new Entry("beaver", DalmevoEntities.BEAVER, List.of("Rivers, swamp,", "taiga"), "Stick", "any sapling", false, List.of("Slaps its tail", "on the water")),
            new Entry("tamarin", DalmevoEntities.TAMARIN, List.of("Jungle, troops", "of 3-5"), "String", "glow berries", false, List.of("All mane")),
            new Entry("sugar_glider", DalmevoEntities.SUGAR_GLIDER, List.of("Jungle, dark", "forest"), "String", "honeycomb", false, List.of("Spreads its", "membranes to glide")),
            new Entry("capybara", DalmevoEntities.CAPYBARA, List.of("Rivers, swamp,", "jungle. Groups"), "Leather", "melon or wheat", false, List.of("Sits in water", "and does nothing")),
            new Entry("opossum", DalmevoEntities.OPOSSUM, List.of("Forest, swamp,", "plains"), "String", "apple", false, List.of("Plays dead when", "you get close")),
            new Entry("otter", DalmevoEntities.OTTER, List.of("Rivers, family", "groups of 2-4"), "Cod", "any fish", false, List.of("Floats on its", "back. Dives.")),
            new Entry("chinchilla", DalmevoEntities.CHINCHILLA, List.of("Mountains,", "badlands"), "String", "wheat or seeds", false, List.of("Scampers. Tail", "flicks upright")),
            new Entry("lemur", DalmevoEntities.LEMUR, List.of("Jungle, troops", "of 3-5"), "String", "sweet berries", false, List.of("Tail high walking,", "level running")),
            new Entry("bobcat", DalmevoEntities.BOBCAT, List.of("Forest, taiga,", "badlands. ALONE"), "Leather", "fish or rabbit", false, List.of("Does not hunt.", "Bob tail twitches")),
            new Entry("bearded_dragon", DalmevoEntities.BEARDED_DRAGON, List.of("Desert, badlands,", "savanna"), "String", "spider eye", false, List.of("Puffs its beard.", "Silent - no calls")),
            new Entry("pacman_frog", DalmevoEntities.PACMAN_FROG, List.of("Swamp, jungle"), "Slime Ball", "slime ball", false, List.of("Mostly mouth.", "Hops, never walks")),
            new Entry("turkey", DalmevoEntities.TURKEY, List.of("Forest, plains,", "savanna. Rafters"), "Feather", "any seeds", false, List.of("Fans its tail", "and struts")),
            new Entry("flamingo", DalmevoEntities.FLAMINGO, List.of("Swamp, beach,", "flocks of 4-6"), "Feather", "kelp", false, List.of("Stands on one leg", "when idle")),
            new Entry("toucan", DalmevoEntities.TOUCAN, List.of("Jungle canopy"), "Feather", "fruit", false, List.of("Hops on both feet.", "Slow big nods")),
            new Entry("whale_shark", DalmevoEntities.WHALE_SHARK, List.of("Deep ocean,", "always alone"), "Cod", "any fish", false, List.of("Eight blocks long.", "Harmless")),
            new Entry("sea_bunny", DalmevoEntities.SEA_BUNNY, List.of("Warm shallow", "reef"), "Kelp", "sponge", false, List.of("A sea slug. No", "legs at all")),
            new Entry("lion", DalmevoEntities.LION, List.of("Savanna, prides", "of 2-3"), "Leather", "any raw meat", false, List.of("Mane swings with", "the head")),
            new Entry("tiger", DalmevoEntities.TIGER, List.of("Jungle, ALONE"), "Leather", "any raw meat", false, List.of("Prowls low where", "the lion patrols")),
            new Entry("grizzly_bear", DalmevoEntities.GRIZZLY, List.of("Taiga, groves,", "dark forest"), "Leather", "fish or honey", false, List.of("Shoulder hump", "rides every step")),
            new Entry("rhino", DalmevoEntities.RHINO, List.of("Savanna, sparse"), "Leather", "wheat", false, List.of("Lifts its head to", "threaten you")),
            new Entry("hippo", DalmevoEntities.HIPPO, List.of("Rivers, swamps,", "in bloats"), "Leather", "melon", false, List.of("Gapes. The mouth", "is real geometry")),
            new Entry("zebra", DalmevoEntities.ZEBRA, List.of("Savanna, herds", "of 3-5"), "Leather", "wheat or hay", false, List.of("Neck carries a", "real rotation")),
            new Entry("bighorn_sheep", DalmevoEntities.BIGHORN, List.of("Mountains,", "windswept hills"), "White Wool", "wheat", false, List.of("Horns are a", "7-piece spiral")),
            new Entry("raccoon", DalmevoEntities.RACCOON, List.of("Forest, swamp,", "plains"), "String", "eggs or fish", false, List.of("Nose into", "everything")),
            new Entry("ferret", DalmevoEntities.FERRET, List.of("Plains, meadow,", "taiga"), "String", "raw chicken", false, List.of("Weasel war dance:", "arches and bounces")),
            new Entry("guinea_pig", DalmevoEntities.GUINEA_PIG, List.of("Meadow, plains,", "groups of 3-5"), "String", "carrot", false, List.of("Popcorns - hops", "straight up")),
            new Entry("koala", DalmevoEntities.KOALA, List.of("Old-growth", "woodland"), "String", "any leaves", false, List.of("CLIMBS TREES.", "Sleeps up there")),
            new Entry("chimpanzee", DalmevoEntities.CHIMPANZEE, List.of("Jungle, troops", "of 2-4"), "String", "melon or apple", false, List.of("CLIMBS, and leaps", "between trees")),
            new Entry("goose", DalmevoEntities.GOOSE, List.of("Rivers, plains,", "swamp. Gaggles"), "Feather", "any seeds", false, List.of("Stretches its", "neck to honk")),
            new Entry("mallard", DalmevoEntities.MALLARD, List.of("Rivers, swamps"), "Feather", "any seeds", false, List.of("Tips forward to", "dabble")),
            new Entry("penguin", DalmevoEntities.PENGUIN, List.of("Snowy beach,", "frozen ocean"), "Feather", "any fish", false, List.of("Waddles. Slides", "on its belly")),
            new Entry("alligator", DalmevoEntities.ALLIGATOR, List.of("Swamp, rivers"), "Leather", "any raw meat", false, List.of("Gapes. Sweeps its", "tail to swim")),
            new Entry("anglerfish", DalmevoEntities.ANGLERFISH, List.of("Deep ocean,", "below sea level"), "Cod", "any fish", false, List.of("Opens its mouth", "at nothing")),
            new Entry("elephant", DalmevoEntities.ELEPHANT, List.of("Savanna, sparse", "jungle. Herds"), "Leather", "a HAY BALE", false, List.of("Will NOT flee.", "The herd comes")),
            new Entry("highland_cow", DalmevoEntities.HIGHLAND_COW, List.of("Meadow, hills,", "taiga, snow"), "Leather, Beef", "wheat", false, List.of("MILK IT with a", "bucket")),
            new Entry("silkie_chicken", DalmevoEntities.SILKIE_CHICKEN, List.of("Plains, forest,", "flocks of 3-5"), "Feather, Chicken", "any seeds", false, List.of("Lays eggs. Takes", "no fall damage")),
            new Entry("walrus", DalmevoEntities.WALRUS, List.of("Snowy beach,", "frozen ocean"), "Cod", "any fish", false, List.of("Hauls on land.", "Fast in water")),
            new Entry("orangutan", DalmevoEntities.ORANGUTAN, List.of("Jungle, 1-2.", "Never a troop"), "Stick", "melon or berries", false, List.of("Climbs slowly and", "STAYS up there")),
            new Entry("jumping_spider", DalmevoEntities.JUMPING_SPIDER, List.of("Forest, jungle,", "plains, desert"), "String", "spider eye", false, List.of("Pounces. Climbs", "any wall. Harmless")),
            new Entry("kangaroo", DalmevoEntities.KANGAROO, List.of("Savanna, desert,", "badlands. In mobs"), "Leather", "wheat", false, List.of("HOPS everywhere.", "Kicks hard back")),
            new Entry("meerkat", DalmevoEntities.MEERKAT, List.of("Desert, badlands,", "groups of 3-5"), "String", "spider eye", false, List.of("Stands up to watch", "when you get near"))
    );

    /**
     * Blocks instances, since the class is final and its only state is the static ALL list.
     */
    private GuideEntries() {}
}
