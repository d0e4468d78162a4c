/*
 * Constant holder of ModelLayerLocation values, one per animal model, each naming layer main under
 * dalmevo:<path>. Code that registers a layer definition and code that bakes a model can both use
 * the same constant; ModelLayerLocation compares by id and layer name, so matching depends on the
 * path strings, not on the constant names. The 67 paths here are all distinct, so no two constants
 * are equal. All are built through Dalmevo.id when the class first initializes.
 */
package com.dalmevo.client;

import com.dalmevo.Dalmevo;

import net.minecraft.client.model.geom.ModelLayerLocation;

/**
 * Every layer id is dalmevo:<path> with layer name "main", and must match the id its model
 * definition is registered under.
 */
public final class DalmevoModelLayers {
    /**
     * For most entries the path is the constant name in lower case with words joined by
     * underscores, e.g. RED_PANDA gives dalmevo:red_panda.
     */
    public static final ModelLayerLocation RED_PANDA = new ModelLayerLocation(Dalmevo.id("red_panda"), "main");
    public static final ModelLayerLocation GIRAFFE = new ModelLayerLocation(Dalmevo.id("giraffe"), "main");
    public static final ModelLayerLocation GORILLA = new ModelLayerLocation(Dalmevo.id("gorilla"), "main");
    public static final ModelLayerLocation DEER = new ModelLayerLocation(Dalmevo.id("deer"), "main");
    /**
     * WILD_DOG follows the same pattern as dalmevo:wild_dog; a definition registered under any
     * other spelling would not match this layer.
     */
    public static final ModelLayerLocation WILD_DOG = new ModelLayerLocation(Dalmevo.id("wild_dog"), "main");
    public static final ModelLayerLocation OWL = new ModelLayerLocation(Dalmevo.id("owl"), "main");
    public static final ModelLayerLocation BEAVER = new ModelLayerLocation(Dalmevo.id("beaver"), "main");
    public static final ModelLayerLocation TAMARIN = new ModelLayerLocation(Dalmevo.id("tamarin"), "main");
    public static final ModelLayerLocation SUGAR_GLIDER = new ModelLayerLocation(Dalmevo.id("sugar_glider"), "main");
    public static final ModelLayerLocation CAPYBARA = new ModelLayerLocation(Dalmevo.id("capybara"), "main");
    public static final ModelLayerLocation OPOSSUM = new ModelLayerLocation(Dalmevo.id("opossum"), "main");
    public static final ModelLayerLocation OTTER = new ModelLayerLocation(Dalmevo.id("otter"), "main");
    public static final ModelLayerLocation CHINCHILLA = new ModelLayerLocation(Dalmevo.id("chinchilla"), "main");
    public static final ModelLayerLocation LEMUR = new ModelLayerLocation(Dalmevo.id("lemur"), "main");
    public static final ModelLayerLocation BOBCAT = new ModelLayerLocation(Dalmevo.id("bobcat"), "main");
    /**
     * Two-word names keep the underscore in the path here, as do pacman_frog, whale_shark and
     * sea_bunny below.
     */
    public static final ModelLayerLocation BEARDED_DRAGON = new ModelLayerLocation(Dalmevo.id("bearded_dragon"), "main");
    public static final ModelLayerLocation PACMAN_FROG = new ModelLayerLocation(Dalmevo.id("pacman_frog"), "main");
    public static final ModelLayerLocation TURKEY = new ModelLayerLocation(Dalmevo.id("turkey"), "main");
    public static final ModelLayerLocation FLAMINGO = new ModelLayerLocation(Dalmevo.id("flamingo"), "main");
    public static final ModelLayerLocation TOUCAN = new ModelLayerLocation(Dalmevo.id("toucan"), "main");
    public static final ModelLayerLocation WHALE_SHARK = new ModelLayerLocation(Dalmevo.id("whale_shark"), "main");
    public static final ModelLayerLocation SEA_BUNNY = new ModelLayerLocation(Dalmevo.id("sea_bunny"), "main");
    public static final ModelLayerLocation LION = new ModelLayerLocation(Dalmevo.id("lion"), "main");
    public static final ModelLayerLocation TIGER = new ModelLayerLocation(Dalmevo.id("tiger"), "main");
    /**
     * The path is grizzly_bear, longer than the constant name; definitions and lookups must use
     * grizzly_bear.
     */
    public static final ModelLayerLocation GRIZZLY = new ModelLayerLocation(Dalmevo.id("grizzly_bear"), "main");
    public static final ModelLayerLocation RHINO = new ModelLayerLocation(Dalmevo.id("rhino"), "main");
    public static final ModelLayerLocation HIPPO = new ModelLayerLocation(Dalmevo.id("hippo"), "main");
    public static final ModelLayerLocation ZEBRA = new ModelLayerLocation(Dalmevo.id("zebra"), "main");
    /**
     * Likewise BIGHORN maps to bighorn_sheep, not bighorn.
     */
    public static final ModelLayerLocation BIGHORN = new ModelLayerLocation(Dalmevo.id("bighorn_sheep"), "main");
    public static final ModelLayerLocation RACCOON = new ModelLayerLocation(Dalmevo.id("raccoon"), "main");
    public static final ModelLayerLocation FERRET = new ModelLayerLocation(Dalmevo.id("ferret"), "main");
    /**
     * guinea_pig keeps its underscore, like the earlier two-word paths.
     */
    public static final ModelLayerLocation GUINEA_PIG = new ModelLayerLocation(Dalmevo.id("guinea_pig"), "main");
    public static final ModelLayerLocation KOALA = new ModelLayerLocation(Dalmevo.id("koala"), "main");
    public static final ModelLayerLocation CHIMPANZEE = new ModelLayerLocation(Dalmevo.id("chimpanzee"), "main");
    public static final ModelLayerLocation GOOSE = new ModelLayerLocation(Dalmevo.id("goose"), "main");
    public static final ModelLayerLocation MALLARD = new ModelLayerLocation(Dalmevo.id("mallard"), "main");
    public static final ModelLayerLocation PENGUIN = new ModelLayerLocation(Dalmevo.id("penguin"), "main");
    public static final ModelLayerLocation ALLIGATOR = new ModelLayerLocation(Dalmevo.id("alligator"), "main");
    /**
     * The same anglerfish path also names a texture, textures/entity/anglerfish.png, in
     * LureGlowLayer; the two ids share a path but point at different resources.
     */
    public static final ModelLayerLocation ANGLERFISH = new ModelLayerLocation(Dalmevo.id("anglerfish"), "main");
    public static final ModelLayerLocation HUSKY = new ModelLayerLocation(Dalmevo.id("husky"), "main");
    /**
     * Later multi-word paths such as golden_retriever, german_shepherd, great_dane, highland_cow,
     * silkie_chicken and jumping_spider keep underscores too.
     */
    public static final ModelLayerLocation GOLDEN_RETRIEVER = new ModelLayerLocation(Dalmevo.id("golden_retriever"), "main");
    public static final ModelLayerLocation BEAGLE = new ModelLayerLocation(Dalmevo.id("beagle"), "main");
    public static final ModelLayerLocation CHIHUAHUA = new ModelLayerLocation(Dalmevo.id("chihuahua"), "main");
    public static final ModelLayerLocation PUG = new ModelLayerLocation(Dalmevo.id("pug"), "main");
    public static final ModelLayerLocation GERMAN_SHEPHERD = new ModelLayerLocation(Dalmevo.id("german_shepherd"), "main");
    /**
     * Each constant is public static final, so any class can read it without an instance, and it
     * never changes after class initialization.
     */
    public static final ModelLayerLocation POODLE = new ModelLayerLocation(Dalmevo.id("poodle"), "main");
    public static final ModelLayerLocation DACHSHUND = new ModelLayerLocation(Dalmevo.id("dachshund"), "main");
    public static final ModelLayerLocation GREAT_DANE = new ModelLayerLocation(Dalmevo.id("great_dane"), "main");
    public static final ModelLayerLocation CORGI = new ModelLayerLocation(Dalmevo.id("corgi"), "main");
    public static final ModelLayerLocation ELEPHANT = new ModelLayerLocation(Dalmevo.id("elephant"), "main");
    public static final ModelLayerLocation HIGHLAND_COW = new ModelLayerLocation(Dalmevo.id("highland_cow"), "main");
    public static final ModelLayerLocation SILKIE_CHICKEN = new ModelLayerLocation(Dalmevo.id("silkie_chicken"), "main");
    public static final ModelLayerLocation WALRUS = new ModelLayerLocation(Dalmevo.id("walrus"), "main");
    public static final ModelLayerLocation ORANGUTAN = new ModelLayerLocation(Dalmevo.id("orangutan"), "main");
    public static final ModelLayerLocation JUMPING_SPIDER = new ModelLayerLocation(Dalmevo.id("jumping_spider"), "main");
    public static final ModelLayerLocation BORZOI = new ModelLayerLocation(Dalmevo.id("borzoi"), "main");
    /**
     * goldendoodle is one word in both the constant and the path.
     */
    public static final ModelLayerLocation GOLDENDOODLE = new ModelLayerLocation(Dalmevo.id("goldendoodle"), "main");
    public static final ModelLayerLocation MASTIFF = new ModelLayerLocation(Dalmevo.id("mastiff"), "main");
    public static final ModelLayerLocation PITBULL = new ModelLayerLocation(Dalmevo.id("pitbull"), "main");
    public static final ModelLayerLocation YORKIE = new ModelLayerLocation(Dalmevo.id("yorkie"), "main");
    /**
     * From here through TUXEDOCAT, multi-word names have no underscores in either the constant or
     * the path (mainecoon, russianblue, scottishfold, tuxedocat), so their definitions must be
     * registered under those exact run-together paths.
     */
    public static final ModelLayerLocation MAINECOON = new ModelLayerLocation(Dalmevo.id("mainecoon"), "main");
    public static final ModelLayerLocation RUSSIANBLUE = new ModelLayerLocation(Dalmevo.id("russianblue"), "main");
    public static final ModelLayerLocation SCOTTISHFOLD = new ModelLayerLocation(Dalmevo.id("scottishfold"), "main");
    public static final ModelLayerLocation SPHYNX = new ModelLayerLocation(Dalmevo.id("sphynx"), "main");
    public static final ModelLayerLocation TUXEDOCAT = new ModelLayerLocation(Dalmevo.id("tuxedocat"), "main");
    /**
     * The last two entries return to the plain single-word form.
     */
    public static final ModelLayerLocation KANGAROO = new ModelLayerLocation(Dalmevo.id("kangaroo"), "main");
    public static final ModelLayerLocation MEERKAT = new ModelLayerLocation(Dalmevo.id("meerkat"), "main");

    /**
     * Private so the class serves only as a namespace for the constants and is never instantiated.
     */
    private DalmevoModelLayers() {}
}
