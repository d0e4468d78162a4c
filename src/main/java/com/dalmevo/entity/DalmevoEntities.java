/*
 * Builds every mob type during class initialization through one shared helper and records it in
 * several parallel tables that other code reads later. Each species constant calls ground or
 * water, and both lead to create. create builds the EntityType, files it in PENDING by id, stores
 * its attribute builder in ATTRS, appends it to ALL and queues a spawn-placement callback in
 * PLACEMENTS. The only game registration here sits inside those queued callbacks, which act only
 * when a RegisterSpawnPlacementsEvent is passed to them. The tables exist only once the class is
 * loaded, and calling the empty init method forces that.
 */
package com.dalmevo.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Central registry of every Dalmevo mob: its {@link EntityType}, default
 * attributes and spawn placement, generated from a compact per-animal table.
 */
public final class DalmevoEntities {
    // Filled during static init.
    public static final Map < String, EntityType <?>> PENDING = new LinkedHashMap < > ();

    /**
     * Holds each species' attribute builder, keyed by its type. create fills it with attrs.get(),
     * so every createAttributes factory runs once during class initialization, not when the map is
     * read.
     */
    public static final Map < EntityType <? extends LivingEntity>,
    AttributeSupplier.Builder> ATTRS = new LinkedHashMap < > ();

    /**
     * Holds deferred spawn-placement registrations, one per species in declaration order. Each
     * lambda captures its type, water flag and predicate, and calls event.register only when a
     * caller passes it the event.
     */
    public static final List <Consumer <RegisterSpawnPlacementsEvent>> PLACEMENTS = new ArrayList < > ();

    /**
     * Lists every built type in declaration order and is exposed only through all(). Static fields
     * initialize in textual order, so this list, PENDING and the maps above must stay declared
     * before the first species field, or create would hit a null collection.
     */
    private static final List <EntityType <?>> ALL = new ArrayList < > ();

    // land species
    public static final EntityType <RedPandaEntity >
            RED_PANDA = ground("red_panda", RedPandaEntity :: new, RedPandaEntity :: createAttributes,
            0.7f, 0.95f, 0.8f, 8);
    /**
     * Arguments after the factories are width, height, eyeHeight and client tracking range. The
     * giraffe's 3.1-tall box with eyes at 2.9 is the tallest in the table.
     */
    public static final EntityType <GiraffeEntity >
            GIRAFFE = ground("giraffe", GiraffeEntity :: new, GiraffeEntity :: createAttributes,
            1.1f, 3.1f, 2.9f, 12);
    public static final EntityType <GorillaEntity >
            GORILLA = ground("gorilla", GorillaEntity :: new, GorillaEntity :: createAttributes,
            1.4f, 1.5f, 1.3f, 10);
    public static final EntityType <DeerEntity >
            DEER = ground("deer", DeerEntity :: new, DeerEntity :: createAttributes,
            0.9f, 1.9f, 1.75f, 12);
    public static final EntityType <WildDogEntity >
            WILD_DOG = ground("wild_dog", WildDogEntity :: new, WildDogEntity :: createAttributes,
            0.8f, 1.0f, 0.85f, 12);
    public static final EntityType <OwlEntity >
            OWL = ground("owl", OwlEntity :: new, OwlEntity :: createAttributes,
            0.5f, 0.9f, 0.7f, 16);
    public static final EntityType <BeaverEntity >
            BEAVER = ground("beaver", BeaverEntity :: new, BeaverEntity :: createAttributes,
            0.8f, 0.7f, 0.55f, 8);
    public static final EntityType <TamarinEntity >
            TAMARIN = ground("tamarin", TamarinEntity :: new, TamarinEntity :: createAttributes,
            0.6f, 0.65f, 0.55f, 8);
    public static final EntityType <SugarGliderEntity >
            SUGAR_GLIDER = ground("sugar_glider", SugarGliderEntity :: new, SugarGliderEntity :: createAttributes,
            0.5f, 0.55f, 0.45f, 8);
    public static final EntityType <CapybaraEntity >
            CAPYBARA = ground("capybara", CapybaraEntity :: new, CapybaraEntity :: createAttributes,
            0.8f, 0.7f, 0.6f, 10);
    public static final EntityType <OpossumEntity >
            OPOSSUM = ground("opossum", OpossumEntity :: new, OpossumEntity :: createAttributes,
            0.6f, 0.55f, 0.45f, 8);
    /**
     * Registered through ground despite being an otter, so it spawns as a CREATURE on the ground
     * and uses the vanilla animal spawn check.
     */
    public static final EntityType <OtterEntity >
            OTTER = ground("otter", OtterEntity :: new, OtterEntity :: createAttributes,
            0.6f, 0.45f, 0.35f, 8);
    public static final EntityType <ChinchillaEntity >
            CHINCHILLA = ground("chinchilla", ChinchillaEntity :: new, ChinchillaEntity :: createAttributes,
            0.5f, 0.5f, 0.4f, 8);
    public static final EntityType <LemurEntity >
            LEMUR = ground("lemur", LemurEntity :: new, LemurEntity :: createAttributes,
            0.6f, 0.8f, 0.7f, 10);
    public static final EntityType <BobcatEntity >
            BOBCAT = ground("bobcat", BobcatEntity :: new, BobcatEntity :: createAttributes,
            0.6f, 0.8f, 0.7f, 12);
    public static final EntityType <BeardedDragonEntity >
            BEARDED_DRAGON = ground("bearded_dragon", BeardedDragonEntity :: new,
            BeardedDragonEntity :: createAttributes, 0.6f, 0.35f, 0.25f, 8);
    public static final EntityType <PacmanFrogEntity >
            PACMAN_FROG = ground("pacman_frog", PacmanFrogEntity :: new, PacmanFrogEntity :: createAttributes,
            0.7f, 0.45f, 0.3f, 8);
    public static final EntityType <TurkeyEntity >
            TURKEY = ground("turkey", TurkeyEntity :: new, TurkeyEntity :: createAttributes,
            0.7f, 0.9f, 0.8f, 10);
    public static final EntityType <FlamingoEntity >
            FLAMINGO = ground("flamingo", FlamingoEntity :: new, FlamingoEntity :: createAttributes,
            0.6f, 1.4f, 1.3f, 12);
    public static final EntityType <ToucanEntity >
            TOUCAN = ground("toucan", ToucanEntity :: new, ToucanEntity :: createAttributes,
            0.5f, 0.65f, 0.55f, 10);

    // water species
    public static final EntityType <WhaleSharkEntity >
            WHALE_SHARK = water("whale_shark", WhaleSharkEntity :: new, WhaleSharkEntity :: createAttributes,
            WhaleSharkEntity :: checkWhaleSharkSpawnRules, 2.8f, 1.8f, 1.2f, 20);
    /**
     * Like WHALE_SHARK, this uses water and its own checkSeaBunnySpawnRules instead of the animal
     * check, and gets a small 0.4 by 0.4 box.
     */
    public static final EntityType <SeaBunnyEntity >
            SEA_BUNNY = water("sea_bunny", SeaBunnyEntity :: new, SeaBunnyEntity :: createAttributes,
            SeaBunnyEntity :: checkSeaBunnySpawnRules, 0.4f, 0.4f, 0.25f, 8);

    /**
     * Land species resume after the water ones. Field position only changes the iteration order of
     * PENDING, ATTRS, ALL and PLACEMENTS.
     */
    public static final EntityType <LionEntity >
            LION = ground("lion", LionEntity :: new, LionEntity :: createAttributes,
            1.2f, 1.8f, 1.6f, 14);
    public static final EntityType <TigerEntity >
            TIGER = ground("tiger", TigerEntity :: new, TigerEntity :: createAttributes,
            1.1f, 1.85f, 1.65f, 14);
    /**
     * The registry id is grizzly_bear, not the field name. Only the id string reaches build and
     * becomes the PENDING key.
     */
    public static final EntityType <GrizzlyEntity >
            GRIZZLY = ground("grizzly_bear", GrizzlyEntity :: new, GrizzlyEntity :: createAttributes,
            1.5f, 1.85f, 1.65f, 14);
    public static final EntityType <RhinoEntity >
            RHINO = ground("rhino", RhinoEntity :: new, RhinoEntity :: createAttributes,
            1.5f, 1.8f, 1.5f, 14);
    public static final EntityType <HippoEntity >
            HIPPO = ground("hippo", HippoEntity :: new, HippoEntity :: createAttributes,
            1.7f, 1.5f, 1.2f, 14);
    public static final EntityType <ZebraEntity >
            ZEBRA = ground("zebra", ZebraEntity :: new, ZebraEntity :: createAttributes,
            1.1f, 1.85f, 1.7f, 12);
    /**
     * Likewise, the id here is bighorn_sheep, which differs from the constant BIGHORN.
     */
    public static final EntityType <BighornEntity >
            BIGHORN = ground("bighorn_sheep", BighornEntity :: new, BighornEntity :: createAttributes,
            0.9f, 1.25f, 1.15f, 12);
    public static final EntityType <RaccoonEntity >
            RACCOON = ground("raccoon", RaccoonEntity :: new, RaccoonEntity :: createAttributes,
            0.6f, 0.9f, 0.8f, 10);

    public static final EntityType <FerretEntity >
            FERRET = ground("ferret", FerretEntity :: new, FerretEntity :: createAttributes,
            0.5f, 0.45f, 0.35f, 8);
    public static final EntityType <GuineaPigEntity >
            GUINEA_PIG = ground("guinea_pig", GuineaPigEntity :: new, GuineaPigEntity :: createAttributes,
            0.5f, 0.4f, 0.3f, 8);

    public static final EntityType <KoalaEntity >
            KOALA = ground("koala", KoalaEntity :: new, KoalaEntity :: createAttributes,
            0.9f, 0.95f, 0.85f, 10);
    public static final EntityType <ChimpanzeeEntity >
            CHIMPANZEE = ground("chimpanzee", ChimpanzeeEntity :: new, ChimpanzeeEntity :: createAttributes,
            0.9f, 1.0f, 0.9f, 12);

    public static final EntityType <GooseEntity >
            GOOSE = ground("goose", GooseEntity :: new, GooseEntity :: createAttributes,
            0.7f, 1.15f, 1.0f, 12);
    public static final EntityType <MallardEntity >
            MALLARD = ground("mallard", MallardEntity :: new, MallardEntity :: createAttributes,
            0.6f, 0.8f, 0.7f, 10);
    public static final EntityType <PenguinEntity >
            PENGUIN = ground("penguin", PenguinEntity :: new, PenguinEntity :: createAttributes,
            0.6f, 0.75f, 0.65f, 10);

    /**
     * Low, long box: 1.2 wide but only 0.5 tall, with eyes at 0.4 and a tracking range of 14.
     */
    public static final EntityType <AlligatorEntity >
            ALLIGATOR = ground("alligator", AlligatorEntity :: new, AlligatorEntity :: createAttributes,
            1.2f, 0.5f, 0.4f, 14);
    /**
     * Uses the water helper even though it sits among land species, so ANGLERFISH gets
     * WATER_CREATURE, IN_WATER placement and its own predicate.
     */
    public static final EntityType <AnglerfishEntity >
            ANGLERFISH = water("anglerfish", AnglerfishEntity :: new, AnglerfishEntity :: createAttributes,
            AnglerfishEntity :: checkAnglerfishSpawnRules, 0.6f, 0.8f, 0.5f, 10);

    /** Domestic dog breeds. */
    public static final EntityType <HuskyEntity >
            HUSKY = ground("husky", HuskyEntity :: new, HuskyEntity :: createAttributes,
            0.6f, 1.25f, 1.1f, 10);
    public static final EntityType <GoldenRetrieverEntity >
            GOLDEN_RETRIEVER = ground("golden_retriever", GoldenRetrieverEntity :: new,
            GoldenRetrieverEntity :: createAttributes, 0.6f, 1.15f, 1.0f, 10);
    public static final EntityType <BeagleEntity >
            BEAGLE = ground("beagle", BeagleEntity :: new, BeagleEntity :: createAttributes,
            0.5f, 0.95f, 0.8f, 10);
    public static final EntityType <ChihuahuaEntity >
            CHIHUAHUA = ground("chihuahua", ChihuahuaEntity :: new, ChihuahuaEntity :: createAttributes,
            0.4f, 0.7f, 0.55f, 8);
    public static final EntityType <PugEntity >
            PUG = ground("pug", PugEntity :: new, PugEntity :: createAttributes,
            0.5f, 0.9f, 0.7f, 8);
    public static final EntityType <GermanShepherdEntity >
            GERMAN_SHEPHERD = ground("german_shepherd", GermanShepherdEntity :: new,
            GermanShepherdEntity :: createAttributes, 0.6f, 1.5f, 1.3f, 12);

    public static final EntityType <PoodleEntity >
            POODLE = ground("poodle", PoodleEntity :: new, PoodleEntity :: createAttributes,
            0.6f, 1.25f, 1.05f, 10);
    /**
     * Its attributes come from DachshundEntity.createAttributes, which delegates to
     * createDogAttributes(8.0, 0.28, 2.0).
     */
    public static final EntityType <DachshundEntity >
            DACHSHUND = ground("dachshund", DachshundEntity :: new, DachshundEntity :: createAttributes,
            0.5f, 0.7f, 0.55f, 8);
    public static final EntityType <GreatDaneEntity >
            GREAT_DANE = ground("great_dane", GreatDaneEntity :: new, GreatDaneEntity :: createAttributes,
            0.7f, 1.6f, 1.35f, 12);
    public static final EntityType <CorgiEntity >
            CORGI = ground("corgi", CorgiEntity :: new, CorgiEntity :: createAttributes,
            0.6f, 0.95f, 0.75f, 10);

    /**
     * At 1.9 this is the widest land box. Its tracking range of 16 ties with OWL, and only
     * WHALE_SHARK at 20 is higher.
     */
    public static final EntityType <ElephantEntity >
            ELEPHANT = ground("elephant", ElephantEntity :: new, ElephantEntity :: createAttributes,
            1.9f, 2.9f, 2.5f, 16);
    public static final EntityType <HighlandCowEntity >
            HIGHLAND_COW = ground("highland_cow", HighlandCowEntity :: new, HighlandCowEntity :: createAttributes,
            1.1f, 1.6f, 1.4f, 12);
    public static final EntityType <SilkieChickenEntity >
            SILKIE_CHICKEN = ground("silkie_chicken", SilkieChickenEntity :: new, SilkieChickenEntity :: createAttributes,
            0.5f, 0.75f, 0.6f, 10);
    public static final EntityType <WalrusEntity >
            WALRUS = ground("walrus", WalrusEntity :: new, WalrusEntity :: createAttributes,
            1.6f, 1.7f, 1.3f, 14);
    public static final EntityType <OrangutanEntity >
            ORANGUTAN = ground("orangutan", OrangutanEntity :: new, OrangutanEntity :: createAttributes,
            1.0f, 1.55f, 1.35f, 12);
    /**
     * Smallest box in the table, at 0.35 wide and 0.3 tall, with eyes at 0.2.
     */
    public static final EntityType <JumpingSpiderEntity >
            JUMPING_SPIDER = ground("jumping_spider", JumpingSpiderEntity :: new, JumpingSpiderEntity :: createAttributes,
            0.35f, 0.3f, 0.2f, 8);

    public static final EntityType <BorzoiEntity >
            BORZOI = ground("borzoi", BorzoiEntity :: new, BorzoiEntity :: createAttributes,
            0.5f, 1.5f, 1.3f, 12);
    public static final EntityType <GoldendoodleEntity >
            GOLDENDOODLE = ground("goldendoodle", GoldendoodleEntity :: new,
            GoldendoodleEntity :: createAttributes, 0.55f, 1.2f, 1.0f, 10);
    public static final EntityType <MastiffEntity >
            MASTIFF = ground("mastiff", MastiffEntity :: new, MastiffEntity :: createAttributes,
            0.7f, 1.45f, 1.25f, 12);
    public static final EntityType <PitbullEntity >
            PITBULL = ground("pitbull", PitbullEntity :: new, PitbullEntity :: createAttributes,
            0.6f, 1.25f, 1.05f, 12);
    public static final EntityType <YorkieEntity >
            YORKIE = ground("yorkie", YorkieEntity :: new, YorkieEntity :: createAttributes,
            0.4f, 0.6f, 0.45f, 8);

    /** Domestic cat breeds. */
    public static final EntityType <MaineCoonEntity >
            MAINECOON = ground("mainecoon", MaineCoonEntity :: new, MaineCoonEntity :: createAttributes,
            0.5f, 0.85f, 0.7f, 10);
    /**
     * Cat ids drop the underscore (russianblue, mainecoon, scottishfold, sphynx, tuxedocat),
     * unlike other multi-word ids such as red_panda. The string as written is the registry id.
     */
    public static final EntityType <RussianBlueEntity >
            RUSSIANBLUE = ground("russianblue", RussianBlueEntity :: new, RussianBlueEntity :: createAttributes,
            0.45f, 0.7f, 0.6f, 8);
    public static final EntityType <ScottishFoldEntity >
            SCOTTISHFOLD = ground("scottishfold", ScottishFoldEntity :: new,
            ScottishFoldEntity :: createAttributes, 0.45f, 0.62f, 0.5f, 8);
    public static final EntityType <SphynxEntity >
            SPHYNX = ground("sphynx", SphynxEntity :: new, SphynxEntity :: createAttributes,
            0.45f, 0.7f, 0.6f, 8);
    public static final EntityType <TuxedoCatEntity >
            TUXEDOCAT = ground("tuxedocat", TuxedoCatEntity :: new, TuxedoCatEntity :: createAttributes,
            0.45f, 0.7f, 0.6f, 8);

    public static final EntityType <KangarooEntity >
            KANGAROO = ground("kangaroo", KangarooEntity :: new, KangarooEntity :: createAttributes,
            0.7f, 1.85f, 1.6f, 12);
    public static final EntityType <MeerkatEntity >
            MEERKAT = ground("meerkat", MeerkatEntity :: new, MeerkatEntity :: createAttributes,
            0.4f, 0.62f, 0.55f, 8);

    // Land species use the vanilla animal spawn check; water species bring their own predicate.
    private static <T extends Animal> EntityType <T> ground(String id,
            EntityType.EntityFactory <T> factory, Supplier <AttributeSupplier.Builder> attrs,
            float width, float height, float eyeHeight, int trackingRange) {
        // Passing inWater false makes create choose MobCategory.CREATURE and ON_GROUND placement.
        // Every land species shares Animal::checkAnimalSpawnRules.
        return create(id, factory, attrs, width, height, eyeHeight, trackingRange, false,
                Animal :: checkAnimalSpawnRules);
    }

    /**
     * Takes the same entry as ground plus a caller-supplied spawn predicate typed to T, so each
     * water species' check receives its own EntityType.
     */
    private static <T extends Animal> EntityType <T> water(String id,
            EntityType.EntityFactory <T> factory, Supplier <AttributeSupplier.Builder> attrs,
            SpawnPlacements.SpawnPredicate <T> predicate, float width, float height, float eyeHeight, int trackingRange) {
        // Passing inWater true makes create choose WATER_CREATURE and IN_WATER placement.
        return create(id, factory, attrs, width, height, eyeHeight, trackingRange, true, predicate);
    }

    /**
     * Runs during static initialization, once per species field. An exception here or inside an
     * attribute factory makes loading of the whole class fail.
     */
    private static <T extends Animal> EntityType <T> create(String id, EntityType.EntityFactory <T> factory,
            Supplier <AttributeSupplier.Builder> attrs, float width, float height, float eyeHeight, int trackingRange,
            boolean inWater, SpawnPlacements.SpawnPredicate <T> predicate) {
        // For example, the giraffe yields CREATURE, a 1.1 by 3.1 hitbox, eye height 2.9 and
        // tracking range 12. build receives the same id string that keys PENDING.
        EntityType <T> type = EntityType.Builder.of(factory, inWater ? MobCategory.WATER_CREATURE : MobCategory.CREATURE)
                .sized(width, height)
                .eyeHeight(eyeHeight)
                .clientTrackingRange(trackingRange)
                .build(id);
        // A repeated id would overwrite the earlier PENDING entry while ALL and PLACEMENTS still
        // gain a second item, so ids need to be unique.
        PENDING.put(id, type);
        // attrs.get() runs now, so the stored builder is the single instance kept for this type.
        ATTRS.put(type, attrs.get());
        // Appended in field order, which is the order all() returns.
        ALL.add(type);
        // REPLACE so this overrides any placement registered earlier for the type.
        PLACEMENTS.add(event -> event.register(type, inWater ? SpawnPlacementTypes.IN_WATER : SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, predicate,
                RegisterSpawnPlacementsEvent.Operation.REPLACE));
        // The same instance goes into PENDING, ATTRS, ALL, the placement lambda and the caller's
        // static field. References such as DalmevoEntities.DEER are therefore the exact registered
        // object.
        return type;
    }

    /** Every registered species, for uniform attribute/spawn wiring. */
    public static List <EntityType <?>> all() {
        // List.copyOf returns an unmodifiable snapshot, so callers cannot add to or reorder ALL.
        return List.copyOf(ALL);
    }

    /**
     * Only static tables live here, so the class cannot be instantiated.
     */
    private DalmevoEntities() {
    }

    /** Force class loading so the static table executes. */
    public static void init() {
    }
}
