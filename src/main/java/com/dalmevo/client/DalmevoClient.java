/*
 * Sets up client-side rendering for the mod's creatures in two steps, each driven by a mod-bus
 * event the game fires. layers() gives the game a layer-definition factory for each model layer.
 * renderers() gives it a renderer factory for each entity type. Each renderer factory bakes the
 * matching layer into a model, pairs it with a texture path from texture(), and passes two or
 * three float settings to the renderer. The two methods share no state; the only link between them
 * is the DalmevoModelLayers constants, which connect each registered definition to the bake that
 * uses it.
 */
package com.dalmevo.client;

import com.dalmevo.Dalmevo;
import com.dalmevo.client.model.AlligatorModel;
import com.dalmevo.client.model.AnglerfishModel;
import com.dalmevo.client.model.BeagleModel;
import com.dalmevo.client.model.BeardedDragonModel;
import com.dalmevo.client.model.BeaverModel;
import com.dalmevo.client.model.BighornModel;
import com.dalmevo.client.model.BobcatModel;
import com.dalmevo.client.model.BorzoiModel;
import com.dalmevo.client.model.CapybaraModel;
import com.dalmevo.client.model.ChihuahuaModel;
import com.dalmevo.client.model.ChimpanzeeModel;
import com.dalmevo.client.model.ChinchillaModel;
import com.dalmevo.client.model.CorgiModel;
import com.dalmevo.client.model.DachshundModel;
import com.dalmevo.client.model.DeerModel;
import com.dalmevo.client.model.ElephantModel;
import com.dalmevo.client.model.FerretModel;
import com.dalmevo.client.model.FlamingoModel;
import com.dalmevo.client.model.GermanShepherdModel;
import com.dalmevo.client.model.GiraffeModel;
import com.dalmevo.client.model.GoldenRetrieverModel;
import com.dalmevo.client.model.GoldendoodleModel;
import com.dalmevo.client.model.GooseModel;
import com.dalmevo.client.model.GorillaModel;
import com.dalmevo.client.model.GreatDaneModel;
import com.dalmevo.client.model.GrizzlyModel;
import com.dalmevo.client.model.GuineaPigModel;
import com.dalmevo.client.model.HighlandCowModel;
import com.dalmevo.client.model.HippoModel;
import com.dalmevo.client.model.HuskyModel;
import com.dalmevo.client.model.JumpingSpiderModel;
import com.dalmevo.client.model.KangarooModel;
import com.dalmevo.client.model.KoalaModel;
import com.dalmevo.client.model.LemurModel;
import com.dalmevo.client.model.LionModel;
import com.dalmevo.client.model.MaineCoonModel;
import com.dalmevo.client.model.MallardModel;
import com.dalmevo.client.model.MastiffModel;
import com.dalmevo.client.model.MeerkatModel;
import com.dalmevo.client.model.OpossumModel;
import com.dalmevo.client.model.OrangutanModel;
import com.dalmevo.client.model.OtterModel;
import com.dalmevo.client.model.OwlModel;
import com.dalmevo.client.model.PacmanFrogModel;
import com.dalmevo.client.model.PenguinModel;
import com.dalmevo.client.model.PitbullModel;
import com.dalmevo.client.model.PoodleModel;
import com.dalmevo.client.model.PugModel;
import com.dalmevo.client.model.RaccoonModel;
import com.dalmevo.client.model.RedPandaModel;
import com.dalmevo.client.model.RhinoModel;
import com.dalmevo.client.model.RussianBlueModel;
import com.dalmevo.client.model.ScottishFoldModel;
import com.dalmevo.client.model.SeaBunnyModel;
import com.dalmevo.client.model.SilkieChickenModel;
import com.dalmevo.client.model.SphynxModel;
import com.dalmevo.client.model.SugarGliderModel;
import com.dalmevo.client.model.TamarinModel;
import com.dalmevo.client.model.TigerModel;
import com.dalmevo.client.model.ToucanModel;
import com.dalmevo.client.model.TurkeyModel;
import com.dalmevo.client.model.TuxedoCatModel;
import com.dalmevo.client.model.WalrusModel;
import com.dalmevo.client.model.WhaleSharkModel;
import com.dalmevo.client.model.WildDogModel;
import com.dalmevo.client.model.YorkieModel;
import com.dalmevo.client.model.ZebraModel;
import com.dalmevo.entity.DalmevoEntities;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = Dalmevo.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DalmevoClient {
	/**
	 * Builds the texture location from a bare file name. For example, "red_panda" becomes
	 * Dalmevo.id("textures/entity/red_panda.png"). The name must match the PNG file exactly:
	 * there is no fallback, and a mismatch gives a missing texture at render time rather than an
	 * error here.
	 */
	private static ResourceLocation texture(String n) { return Dalmevo.id("textures/entity/" + n + ".png"); }

	/**
	 * Registers one layer definition per model layer. Every layer that renderers() bakes must be
	 * registered here. Baking a layer with no registered definition fails when the game builds its
	 * entity renderers. When adding a creature, add its line here and in renderers(), using the
	 * same DalmevoModelLayers constant.
	 */
	@SubscribeEvent public static void layers(EntityRenderersEvent.RegisterLayerDefinitions e) {
		// Each call stores a method reference, not a finished definition. createBodyLayer runs
		// later, when the game assembles its layer definitions, so an exception inside a model's
		// createBodyLayer surfaces then rather than on this line. Entries follow the same order as
		// renderers(), pair for pair, so the two lists can be compared line by line.
		e.registerLayerDefinition(DalmevoModelLayers.RED_PANDA, RedPandaModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.GIRAFFE, GiraffeModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.GORILLA, GorillaModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.DEER, DeerModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.WILD_DOG, WildDogModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.OWL, OwlModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.BEAVER, BeaverModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.TAMARIN, TamarinModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.SUGAR_GLIDER, SugarGliderModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.CAPYBARA, CapybaraModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.OPOSSUM, OpossumModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.OTTER, OtterModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.CHINCHILLA, ChinchillaModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.LEMUR, LemurModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.BOBCAT, BobcatModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.BEARDED_DRAGON, BeardedDragonModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.PACMAN_FROG, PacmanFrogModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.TURKEY, TurkeyModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.FLAMINGO, FlamingoModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.TOUCAN, ToucanModel::createBodyLayer);
		// Nothing on this line carries per-creature settings, whatever the creature. The
		// per-creature numbers live in the renderer calls in renderers() and in the geometry each
		// createBodyLayer builds.
		e.registerLayerDefinition(DalmevoModelLayers.WHALE_SHARK, WhaleSharkModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.SEA_BUNNY, SeaBunnyModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.LION, LionModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.TIGER, TigerModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.GRIZZLY, GrizzlyModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.RHINO, RhinoModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.HIPPO, HippoModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.ZEBRA, ZebraModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.BIGHORN, BighornModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.RACCOON, RaccoonModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.FERRET, FerretModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.GUINEA_PIG, GuineaPigModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.KOALA, KoalaModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.CHIMPANZEE, ChimpanzeeModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.GOOSE, GooseModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.MALLARD, MallardModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.PENGUIN, PenguinModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.ALLIGATOR, AlligatorModel::createBodyLayer);
		// The anglerfish layer is registered through the same path as every other creature. Only
		// its renderer class differs, in renderers().
		e.registerLayerDefinition(DalmevoModelLayers.ANGLERFISH, AnglerfishModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.HUSKY, HuskyModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.GOLDEN_RETRIEVER, GoldenRetrieverModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.BEAGLE, BeagleModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.CHIHUAHUA, ChihuahuaModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.PUG, PugModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.GERMAN_SHEPHERD, GermanShepherdModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.POODLE, PoodleModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.DACHSHUND, DachshundModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.GREAT_DANE, GreatDaneModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.CORGI, CorgiModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.ELEPHANT, ElephantModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.HIGHLAND_COW, HighlandCowModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.SILKIE_CHICKEN, SilkieChickenModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.WALRUS, WalrusModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.ORANGUTAN, OrangutanModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.JUMPING_SPIDER, JumpingSpiderModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.BORZOI, BorzoiModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.GOLDENDOODLE, GoldendoodleModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.MASTIFF, MastiffModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.PITBULL, PitbullModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.YORKIE, YorkieModel::createBodyLayer);
		// These constants drop the underscore that the multi-word names above use (MAINECOON
		// rather than a split form), as do RUSSIANBLUE, SCOTTISHFOLD and TUXEDOCAT. The matching
		// DalmevoEntities constants and texture names in renderers() use the same joined spelling,
		// so search for that form when changing them.
		e.registerLayerDefinition(DalmevoModelLayers.MAINECOON, MaineCoonModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.RUSSIANBLUE, RussianBlueModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.SCOTTISHFOLD, ScottishFoldModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.SPHYNX, SphynxModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.TUXEDOCAT, TuxedoCatModel::createBodyLayer);
		e.registerLayerDefinition(DalmevoModelLayers.KANGAROO, KangarooModel::createBodyLayer);
		// Kangaroo and meerkat close both lists. Adding new entries at the end of both methods
		// keeps the one-to-one order that makes the lists easy to compare.
		e.registerLayerDefinition(DalmevoModelLayers.MEERKAT, MeerkatModel::createBodyLayer);
	}

	/**
	 * Registers one renderer factory per entity type. Each lambda runs when the game builds its
	 * entity renderers, which can happen again on a resource reload, so each run bakes its layer
	 * afresh through ctx.bakeLayer and wraps the resulting part in a new model. Every call has one
	 * shape: context, model, a float, texture, a float, and for some creatures a trailing float.
	 * AnimalRenderer decides what those numbers mean, and calls without the trailing one rely on
	 * its shorter constructor.
	 */
	@SubscribeEvent public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
		// The texture argument is a bare file name that texture() resolves. Here "red_panda"
		// matches the lowercased entity constant, but that does not hold on every line below, so
		// take the name from the PNG file rather than from the constant.
		e.registerEntityRenderer(DalmevoEntities.RED_PANDA, ctx -> new AnimalRenderer<>(ctx, new RedPandaModel(ctx.bakeLayer(DalmevoModelLayers.RED_PANDA)), 0.4f, texture("red_panda"), 0.5f));
		e.registerEntityRenderer(DalmevoEntities.GIRAFFE, ctx -> new AnimalRenderer<>(ctx, new GiraffeModel(ctx.bakeLayer(DalmevoModelLayers.GIRAFFE)), 0.7f, texture("giraffe"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.GORILLA, ctx -> new AnimalRenderer<>(ctx, new GorillaModel(ctx.bakeLayer(DalmevoModelLayers.GORILLA)), 0.8f, texture("gorilla"), 0.55f));
		// The texture name differs from the constant here: DEER loads white_tailed_deer.png.
		// WILD_DOG, OWL, TAMARIN, GRIZZLY and BIGHORN below do the same, loading african_wild_dog,
		// barn_owl, golden_lion_tamarin, grizzly_bear and bighorn_sheep.
		e.registerEntityRenderer(DalmevoEntities.DEER, ctx -> new AnimalRenderer<>(ctx, new DeerModel(ctx.bakeLayer(DalmevoModelLayers.DEER)), 0.6f, texture("white_tailed_deer"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.WILD_DOG, ctx -> new AnimalRenderer<>(ctx, new WildDogModel(ctx.bakeLayer(DalmevoModelLayers.WILD_DOG)), 0.5f, texture("african_wild_dog"), 0.55f));
		e.registerEntityRenderer(DalmevoEntities.OWL, ctx -> new AnimalRenderer<>(ctx, new OwlModel(ctx.bakeLayer(DalmevoModelLayers.OWL)), 0.3f, texture("barn_owl"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.BEAVER, ctx -> new AnimalRenderer<>(ctx, new BeaverModel(ctx.bakeLayer(DalmevoModelLayers.BEAVER)), 0.45f, texture("beaver"), 0.55f));
		e.registerEntityRenderer(DalmevoEntities.TAMARIN, ctx -> new AnimalRenderer<>(ctx, new TamarinModel(ctx.bakeLayer(DalmevoModelLayers.TAMARIN)), 0.3f, texture("golden_lion_tamarin"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.SUGAR_GLIDER, ctx -> new AnimalRenderer<>(ctx, new SugarGliderModel(ctx.bakeLayer(DalmevoModelLayers.SUGAR_GLIDER)), 0.25f, texture("sugar_glider"), 0.7f));
		e.registerEntityRenderer(DalmevoEntities.CAPYBARA, ctx -> new AnimalRenderer<>(ctx, new CapybaraModel(ctx.bakeLayer(DalmevoModelLayers.CAPYBARA)), 0.5f, texture("capybara"), 0.55f));
		e.registerEntityRenderer(DalmevoEntities.OPOSSUM, ctx -> new AnimalRenderer<>(ctx, new OpossumModel(ctx.bakeLayer(DalmevoModelLayers.OPOSSUM)), 0.35f, texture("opossum"), 0.55f));
		e.registerEntityRenderer(DalmevoEntities.OTTER, ctx -> new AnimalRenderer<>(ctx, new OtterModel(ctx.bakeLayer(DalmevoModelLayers.OTTER)), 0.35f, texture("otter"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.CHINCHILLA, ctx -> new AnimalRenderer<>(ctx, new ChinchillaModel(ctx.bakeLayer(DalmevoModelLayers.CHINCHILLA)), 0.25f, texture("chinchilla"), 0.7f));
		e.registerEntityRenderer(DalmevoEntities.LEMUR, ctx -> new AnimalRenderer<>(ctx, new LemurModel(ctx.bakeLayer(DalmevoModelLayers.LEMUR)), 0.3f, texture("lemur"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.BOBCAT, ctx -> new AnimalRenderer<>(ctx, new BobcatModel(ctx.bakeLayer(DalmevoModelLayers.BOBCAT)), 0.35f, texture("bobcat"), 0.55f));
		e.registerEntityRenderer(DalmevoEntities.BEARDED_DRAGON, ctx -> new AnimalRenderer<>(ctx, new BeardedDragonModel(ctx.bakeLayer(DalmevoModelLayers.BEARDED_DRAGON)), 0.3f, texture("bearded_dragon"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.PACMAN_FROG, ctx -> new AnimalRenderer<>(ctx, new PacmanFrogModel(ctx.bakeLayer(DalmevoModelLayers.PACMAN_FROG)), 0.35f, texture("pacman_frog"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.TURKEY, ctx -> new AnimalRenderer<>(ctx, new TurkeyModel(ctx.bakeLayer(DalmevoModelLayers.TURKEY)), 0.4f, texture("turkey"), 0.55f));
		e.registerEntityRenderer(DalmevoEntities.FLAMINGO, ctx -> new AnimalRenderer<>(ctx, new FlamingoModel(ctx.bakeLayer(DalmevoModelLayers.FLAMINGO)), 0.3f, texture("flamingo"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.TOUCAN, ctx -> new AnimalRenderer<>(ctx, new ToucanModel(ctx.bakeLayer(DalmevoModelLayers.TOUCAN)), 0.25f, texture("toucan"), 0.6f));
		// First call to pass the trailing float. Its 3.0f is the largest trailing value in this
		// method, and its first float, 1.6f, is also the largest in that position.
		e.registerEntityRenderer(DalmevoEntities.WHALE_SHARK, ctx -> new AnimalRenderer<>(ctx, new WhaleSharkModel(ctx.bakeLayer(DalmevoModelLayers.WHALE_SHARK)), 1.6f, texture("whale_shark"), 0.5f, 3.0f));
		e.registerEntityRenderer(DalmevoEntities.SEA_BUNNY, ctx -> new AnimalRenderer<>(ctx, new SeaBunnyModel(ctx.bakeLayer(DalmevoModelLayers.SEA_BUNNY)), 0.2f, texture("sea_bunny"), 0.7f));
		// Lion and tiger pass identical numbers (0.6f, 0.6f, 1.35f) and differ only in model and
		// texture, so a change meant for both must be made on both lines.
		e.registerEntityRenderer(DalmevoEntities.LION, ctx -> new AnimalRenderer<>(ctx, new LionModel(ctx.bakeLayer(DalmevoModelLayers.LION)), 0.6f, texture("lion"), 0.6f, 1.35f));
		e.registerEntityRenderer(DalmevoEntities.TIGER, ctx -> new AnimalRenderer<>(ctx, new TigerModel(ctx.bakeLayer(DalmevoModelLayers.TIGER)), 0.6f, texture("tiger"), 0.6f, 1.35f));
		e.registerEntityRenderer(DalmevoEntities.GRIZZLY, ctx -> new AnimalRenderer<>(ctx, new GrizzlyModel(ctx.bakeLayer(DalmevoModelLayers.GRIZZLY)), 0.75f, texture("grizzly_bear"), 0.55f, 1.45f));
		e.registerEntityRenderer(DalmevoEntities.RHINO, ctx -> new AnimalRenderer<>(ctx, new RhinoModel(ctx.bakeLayer(DalmevoModelLayers.RHINO)), 0.8f, texture("rhino"), 0.6f, 1.6f));
		e.registerEntityRenderer(DalmevoEntities.HIPPO, ctx -> new AnimalRenderer<>(ctx, new HippoModel(ctx.bakeLayer(DalmevoModelLayers.HIPPO)), 0.8f, texture("hippo"), 0.6f, 1.8f));
		e.registerEntityRenderer(DalmevoEntities.ZEBRA, ctx -> new AnimalRenderer<>(ctx, new ZebraModel(ctx.bakeLayer(DalmevoModelLayers.ZEBRA)), 0.6f, texture("zebra"), 0.6f, 1.3f));
		e.registerEntityRenderer(DalmevoEntities.BIGHORN, ctx -> new AnimalRenderer<>(ctx, new BighornModel(ctx.bakeLayer(DalmevoModelLayers.BIGHORN)), 0.55f, texture("bighorn_sheep"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.RACCOON, ctx -> new AnimalRenderer<>(ctx, new RaccoonModel(ctx.bakeLayer(DalmevoModelLayers.RACCOON)), 0.4f, texture("raccoon"), 0.55f));
		e.registerEntityRenderer(DalmevoEntities.FERRET, ctx -> new AnimalRenderer<>(ctx, new FerretModel(ctx.bakeLayer(DalmevoModelLayers.FERRET)), 0.3f, texture("ferret"), 0.6f));
		// The fifth argument takes only 0.5f, 0.55f, 0.6f, 0.65f or 0.7f across this method, and
		// guinea pig is the only creature with 0.65f.
		e.registerEntityRenderer(DalmevoEntities.GUINEA_PIG, ctx -> new AnimalRenderer<>(ctx, new GuineaPigModel(ctx.bakeLayer(DalmevoModelLayers.GUINEA_PIG)), 0.25f, texture("guinea_pig"), 0.65f));
		e.registerEntityRenderer(DalmevoEntities.KOALA, ctx -> new AnimalRenderer<>(ctx, new KoalaModel(ctx.bakeLayer(DalmevoModelLayers.KOALA)), 0.5f, texture("koala"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.CHIMPANZEE, ctx -> new AnimalRenderer<>(ctx, new ChimpanzeeModel(ctx.bakeLayer(DalmevoModelLayers.CHIMPANZEE)), 0.5f, texture("chimpanzee"), 0.55f));
		e.registerEntityRenderer(DalmevoEntities.GOOSE, ctx -> new AnimalRenderer<>(ctx, new GooseModel(ctx.bakeLayer(DalmevoModelLayers.GOOSE)), 0.35f, texture("goose"), 0.55f));
		e.registerEntityRenderer(DalmevoEntities.MALLARD, ctx -> new AnimalRenderer<>(ctx, new MallardModel(ctx.bakeLayer(DalmevoModelLayers.MALLARD)), 0.3f, texture("mallard"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.PENGUIN, ctx -> new AnimalRenderer<>(ctx, new PenguinModel(ctx.bakeLayer(DalmevoModelLayers.PENGUIN)), 0.3f, texture("penguin"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.ALLIGATOR, ctx -> new AnimalRenderer<>(ctx, new AlligatorModel(ctx.bakeLayer(DalmevoModelLayers.ALLIGATOR)), 0.6f, texture("alligator"), 0.55f));
		// Unlike every other line, this one builds an AnglerfishRenderer instead of the generic
		// AnimalRenderer, so it has no diamond type argument. It still passes the same five
		// arguments, with no trailing float.
		e.registerEntityRenderer(DalmevoEntities.ANGLERFISH, ctx -> new AnglerfishRenderer(ctx, new AnglerfishModel(ctx.bakeLayer(DalmevoModelLayers.ANGLERFISH)), 0.3f, texture("anglerfish"), 0.6f));
		// Among the dog breeds from here down, husky, golden retriever, German shepherd and
		// dachshund pass no trailing float, while the rest pass one. Adding a trailing float to
		// one of these four moves it onto the longer constructor.
		e.registerEntityRenderer(DalmevoEntities.HUSKY, ctx -> new AnimalRenderer<>(ctx, new HuskyModel(ctx.bakeLayer(DalmevoModelLayers.HUSKY)), 0.27f, texture("husky"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.GOLDEN_RETRIEVER, ctx -> new AnimalRenderer<>(ctx, new GoldenRetrieverModel(ctx.bakeLayer(DalmevoModelLayers.GOLDEN_RETRIEVER)), 0.27f, texture("golden_retriever"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.BEAGLE, ctx -> new AnimalRenderer<>(ctx, new BeagleModel(ctx.bakeLayer(DalmevoModelLayers.BEAGLE)), 0.23f, texture("beagle"), 0.6f, 0.88f));
		e.registerEntityRenderer(DalmevoEntities.CHIHUAHUA, ctx -> new AnimalRenderer<>(ctx, new ChihuahuaModel(ctx.bakeLayer(DalmevoModelLayers.CHIHUAHUA)), 0.18f, texture("chihuahua"), 0.6f, 0.62f));
		e.registerEntityRenderer(DalmevoEntities.PUG, ctx -> new AnimalRenderer<>(ctx, new PugModel(ctx.bakeLayer(DalmevoModelLayers.PUG)), 0.23f, texture("pug"), 0.6f, 0.8f));
		e.registerEntityRenderer(DalmevoEntities.GERMAN_SHEPHERD, ctx -> new AnimalRenderer<>(ctx, new GermanShepherdModel(ctx.bakeLayer(DalmevoModelLayers.GERMAN_SHEPHERD)), 0.27f, texture("german_shepherd"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.POODLE, ctx -> new AnimalRenderer<>(ctx, new PoodleModel(ctx.bakeLayer(DalmevoModelLayers.POODLE)), 0.27f, texture("poodle"), 0.6f, 0.95f));
		e.registerEntityRenderer(DalmevoEntities.DACHSHUND, ctx -> new AnimalRenderer<>(ctx, new DachshundModel(ctx.bakeLayer(DalmevoModelLayers.DACHSHUND)), 0.23f, texture("dachshund"), 0.6f));
		e.registerEntityRenderer(DalmevoEntities.GREAT_DANE, ctx -> new AnimalRenderer<>(ctx, new GreatDaneModel(ctx.bakeLayer(DalmevoModelLayers.GREAT_DANE)), 0.32f, texture("great_dane"), 0.6f, 1.05f));
		e.registerEntityRenderer(DalmevoEntities.CORGI, ctx -> new AnimalRenderer<>(ctx, new CorgiModel(ctx.bakeLayer(DalmevoModelLayers.CORGI)), 0.27f, texture("corgi"), 0.6f, 0.85f));
		// Elephant has the second-largest trailing float, 2.2f, after the whale shark's 3.0f.
		// Hippo and walrus follow at 1.8f, then rhino at 1.6f.
		e.registerEntityRenderer(DalmevoEntities.ELEPHANT, ctx -> new AnimalRenderer<>(ctx, new ElephantModel(ctx.bakeLayer(DalmevoModelLayers.ELEPHANT)), 0.85f, texture("elephant"), 0.6f, 2.2f));
		e.registerEntityRenderer(DalmevoEntities.HIGHLAND_COW, ctx -> new AnimalRenderer<>(ctx, new HighlandCowModel(ctx.bakeLayer(DalmevoModelLayers.HIGHLAND_COW)), 0.5f, texture("highland_cow"), 0.6f, 1.15f));
		e.registerEntityRenderer(DalmevoEntities.SILKIE_CHICKEN, ctx -> new AnimalRenderer<>(ctx, new SilkieChickenModel(ctx.bakeLayer(DalmevoModelLayers.SILKIE_CHICKEN)), 0.23f, texture("silkie_chicken"), 0.6f, 0.6f));
		e.registerEntityRenderer(DalmevoEntities.WALRUS, ctx -> new AnimalRenderer<>(ctx, new WalrusModel(ctx.bakeLayer(DalmevoModelLayers.WALRUS)), 0.72f, texture("walrus"), 0.6f, 1.8f));
		e.registerEntityRenderer(DalmevoEntities.ORANGUTAN, ctx -> new AnimalRenderer<>(ctx, new OrangutanModel(ctx.bakeLayer(DalmevoModelLayers.ORANGUTAN)), 0.45f, texture("orangutan"), 0.6f));
		// Jumping spider passes the smallest first float in this method, 0.15f. Its trailing float
		// of 0.5f is beaten only by sphynx (0.49f) and meerkat (0.42f).
		e.registerEntityRenderer(DalmevoEntities.JUMPING_SPIDER, ctx -> new AnimalRenderer<>(ctx, new JumpingSpiderModel(ctx.bakeLayer(DalmevoModelLayers.JUMPING_SPIDER)), 0.15f, texture("jumping_spider"), 0.6f, 0.5f));
		e.registerEntityRenderer(DalmevoEntities.BORZOI, ctx -> new AnimalRenderer<>(ctx, new BorzoiModel(ctx.bakeLayer(DalmevoModelLayers.BORZOI)), 0.23f, texture("borzoi"), 0.6f, 0.98f));
		e.registerEntityRenderer(DalmevoEntities.GOLDENDOODLE, ctx -> new AnimalRenderer<>(ctx, new GoldendoodleModel(ctx.bakeLayer(DalmevoModelLayers.GOLDENDOODLE)), 0.25f, texture("goldendoodle"), 0.6f, 0.75f));
		e.registerEntityRenderer(DalmevoEntities.MASTIFF, ctx -> new AnimalRenderer<>(ctx, new MastiffModel(ctx.bakeLayer(DalmevoModelLayers.MASTIFF)), 0.32f, texture("mastiff"), 0.6f, 1.09f));
		e.registerEntityRenderer(DalmevoEntities.PITBULL, ctx -> new AnimalRenderer<>(ctx, new PitbullModel(ctx.bakeLayer(DalmevoModelLayers.PITBULL)), 0.27f, texture("pitbull"), 0.6f, 0.92f));
		e.registerEntityRenderer(DalmevoEntities.YORKIE, ctx -> new AnimalRenderer<>(ctx, new YorkieModel(ctx.bakeLayer(DalmevoModelLayers.YORKIE)), 0.18f, texture("yorkie"), 0.6f, 0.7f));
		// The cat lines from here to TUXEDOCAT all pass trailing floats between 0.49f and 0.56f.
		// Their multi-word texture names drop the underscore just as their constants do, so a
		// renamed PNG must keep the joined form.
		e.registerEntityRenderer(DalmevoEntities.MAINECOON, ctx -> new AnimalRenderer<>(ctx, new MaineCoonModel(ctx.bakeLayer(DalmevoModelLayers.MAINECOON)), 0.23f, texture("mainecoon"), 0.6f, 0.51f));
		e.registerEntityRenderer(DalmevoEntities.RUSSIANBLUE, ctx -> new AnimalRenderer<>(ctx, new RussianBlueModel(ctx.bakeLayer(DalmevoModelLayers.RUSSIANBLUE)), 0.2f, texture("russianblue"), 0.6f, 0.51f));
		e.registerEntityRenderer(DalmevoEntities.SCOTTISHFOLD, ctx -> new AnimalRenderer<>(ctx, new ScottishFoldModel(ctx.bakeLayer(DalmevoModelLayers.SCOTTISHFOLD)), 0.2f, texture("scottishfold"), 0.6f, 0.56f));
		e.registerEntityRenderer(DalmevoEntities.SPHYNX, ctx -> new AnimalRenderer<>(ctx, new SphynxModel(ctx.bakeLayer(DalmevoModelLayers.SPHYNX)), 0.2f, texture("sphynx"), 0.6f, 0.49f));
		e.registerEntityRenderer(DalmevoEntities.TUXEDOCAT, ctx -> new AnimalRenderer<>(ctx, new TuxedoCatModel(ctx.bakeLayer(DalmevoModelLayers.TUXEDOCAT)), 0.2f, texture("tuxedocat"), 0.6f, 0.53f));
		e.registerEntityRenderer(DalmevoEntities.KANGAROO, ctx -> new AnimalRenderer<>(ctx, new KangarooModel(ctx.bakeLayer(DalmevoModelLayers.KANGAROO)), 0.32f, texture("kangaroo"), 0.6f, 0.95f));
		// Final registration. An entity type in DalmevoEntities that gets no line here receives no
		// renderer from this class, even if its layer is registered in layers().
		e.registerEntityRenderer(DalmevoEntities.MEERKAT, ctx -> new AnimalRenderer<>(ctx, new MeerkatModel(ctx.bakeLayer(DalmevoModelLayers.MEERKAT)), 0.18f, texture("meerkat"), 0.6f, 0.42f));
	}
}
