/*
 * Behaviour tests for wild species' habits: reacting to a nearby survival player, climbing,
 * gliding, swimming, back-floating, timed idle habits, fighting and hunting, milking and whale
 * shark spawn rules. Entities are driven by calling tick directly. Where an effect shows only on
 * the client, follow mirrors a server entity onto a copy in a ClientLevel by copying its synced
 * data map each tick through reflection, then ticking the copy. The helper fill places water,
 * until ticks an entity until a condition holds, and spawnsAt runs the whale shark spawn check at
 * a given height.
 */
package com.dalmevo.entity;

import static com.dalmevo.TestHost.player;
import static com.dalmevo.TestHost.spawn;
import static com.dalmevo.TestHost.tick;
import static com.dalmevo.entity.DalmevoEntities.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.dalmevo.TestHost;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class WildHabitsTest {
    /**
     * Shared level for the tests that do not build their own.
     */
    private final ServerLevel level = TestHost.server();

    @Test
    void nearSurvivalPlayerStartsTheReactionAndItsLeavingEndsIt() {
        // For each reacting species there must be no reaction with only a creative player near, an
        // almost full reaction with a survival player 2 blocks off, and a reaction fading below
        // 0.1 once that player moves 30 blocks away.
        for (EntityType<? extends Animal> type : List.of(GOOSE, HIPPO, MEERKAT, RHINO, BEARDED_DRAGON, OPOSSUM)) {
            ServerLevel level = TestHost.server();
            Animal mob = spawn(level, type, 0, 64, 0);
            // The client copy is created but not added to any level; its state comes only from the
            // server mob's synced values through follow.
            Animal client = type.create(new ClientLevel());
            // An anonymous player reporting creative mode, added 3 blocks away, so the first check
            // sees a player who must be ignored.
            Player creative = new Player(level) {
                @Override
                public boolean isCreative() {
                    return true;
                }
            };
            creative.setPos(3, 64, 0);
            level.addFreshEntity(creative);
            follow(mob, client, 20);
            assertEquals(0.0f, amount(client), 1e-6f, type + " reacts to a creative player");
            Player player = player(level, 2, 64, 0, ItemStack.EMPTY);
            follow(mob, client, 20);
            assertTrue(amount(client) > 0.9f, type + " ignores a near survival player");
            player.setPos(30, 64, 0);
            // 120 ticks give the reaction time to wind down after the player leaves.
            follow(mob, client, 120);
            assertTrue(amount(client) < 0.1f, type + " still reacts after the player left");
        }
        // A bearded dragon has no ambient sound.
        assertNull(spawn(level, BEARDED_DRAGON, 0, 64, 0).getAmbientSound(), "bearded dragon calls");
        // Playing dead it stays put, even with a player 3 blocks off tempting it with an apple.
        OpossumEntity possum = spawn(level, OPOSSUM, 0, 64, 0);
        player(level, 3, 64, 0, new ItemStack(Items.APPLE));
        tick(possum, 40);
        assertTrue(possum.isPlayingDead());
        assertEquals(0.0, possum.getX(), 1e-9);
    }

    /**
     * Reads each species' reaction amount at partial tick 1; the final branch casts, so any type
     * other than the six listed fails with a ClassCastException.
     */
    private static float amount(Entity e) {
        if (e instanceof GooseEntity goose) return goose.getAnim(1);
        if (e instanceof HippoEntity hippo) return hippo.getAnim(1);
        if (e instanceof MeerkatEntity meerkat) return meerkat.getWatch(1);
        if (e instanceof RhinoEntity rhino) return rhino.getThreat(1);
        if (e instanceof BeardedDragonEntity dragon) return dragon.getPuff(1);
        return ((OpossumEntity) e).getPlayDead(1);
    }

    @Test
    void climbersGoUpALogColumnAndStayUp() {
        for (EntityType<? extends Animal> type : List.of(ORANGUTAN, RED_PANDA)) {
            ServerLevel level = TestHost.server();
            // A dirt floor from x 0 to 3 under the mob's path, then a five-log trunk at x 3 topped
            // by leaves at y 69.
            for (int x = 0; x <= 3; x++) level.setBlockAndUpdate(new BlockPos(x, 63, 0), Blocks.DIRT.defaultBlockState());
            for (int y = 64; y <= 68; y++) level.setBlockAndUpdate(new BlockPos(3, y, 0), Blocks.OAK_LOG.defaultBlockState());
            level.setBlockAndUpdate(new BlockPos(3, 69, 0), Blocks.OAK_LEAVES.defaultBlockState());
            Animal mob = spawn(level, type, 0, 64, 0);
            boolean gripped = false;
            // Runs for up to 4000 ticks, calling TestHost.fall after each one, until the mob is
            // above 69.5, on or above the leaf block.
            for (int i = 0; i < 4000 && mob.getY() < 69.5; i++) {
                mob.tick();
                TestHost.fall(mob);
                // Only the red panda is checked for its climb flag; the orangutan passes this
                // check either way.
                gripped |= mob instanceof RedPandaEntity panda && panda.isClimbing();
            }
            assertTrue(mob.getY() > 69.5, type + " did not climb");
            assertTrue(gripped || mob instanceof OrangutanEntity, "red panda climbed without the climb flag");
            // 600 more ticks, after which the mob must still be above 69.
            for (int i = 0; i < 600; i++) {
                mob.tick();
                TestHost.fall(mob);
            }
            assertTrue(mob.getY() > 69.0, type + " did not stay up");
        }
    }

    @Test
    void climberBoxedInWhenItsTrunkGoesGetsItsCollisionBack() {
        ServerLevel level = TestHost.server();
        for (int y = 64; y <= 68; y++) level.setBlockAndUpdate(new BlockPos(3, y, 0), Blocks.OAK_LOG.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(3, 69, 0), Blocks.OAK_LEAVES.defaultBlockState());
        Animal mob = spawn(level, ORANGUTAN, 0, 64, 0);
        // noPhysics serves as the sign that the orangutan has started climbing.
        for (int i = 0; i < 4000 && !mob.noPhysics; i++) mob.tick();
        assertTrue(mob.noPhysics, "did not start climbing");
        // Dense leaves all round with no free spot near, and the trunk's base log gone.
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-2, 62, -5), new BlockPos(8, 76, 5))) {
            level.setBlockAndUpdate(p, Blocks.OAK_LEAVES.defaultBlockState());
        }
        // A single tick after the blocks change must turn collision back on.
        mob.tick();
        assertFalse(mob.noPhysics, "climb ended with collision still off");
    }

    @Test
    void glidersFallSlowlyAndNoneOfTheThreeTakesFallDamage() {
        for (EntityType<? extends Animal> type : List.of(OWL, SUGAR_GLIDER, SILKIE_CHICKEN)) {
            Animal mob = spawn(level, type, 0, 80, 0);
            // A 30-block fall must deal no damage and leave health full for all three species.
            assertFalse(mob.causeFallDamage(30, 1, mob.damageSources().fall()), type.toString());
            assertEquals(mob.getMaxHealth(), mob.getHealth(), type.toString());
            // The silkie chicken is checked only for fall damage, not for glide speed.
            if (type == SILKIE_CHICKEN) continue;
            // Starting at y 80 with downward speed 1, one tick must take the mob only to 79.92,
            // 0.08 down rather than 1.
            mob.setDeltaMovement(0, -1, 0);
            mob.tick();
            assertEquals(79.92, mob.getY(), 1e-6, type + " falls faster than a glide");
        }
        // A lion is the control and does take fall damage.
        Animal lion = spawn(level, LION, 0, 64, 0);
        assertTrue(lion.causeFallDamage(30, 1, lion.damageSources().fall()));
    }

    @Test
    void swimmersMoveThemselvesInWaterAndTheWalrusOutpacesItsWalk() {
        for (EntityType<? extends Animal> type : List.of(BEAVER, OTTER, WALRUS, MALLARD)) {
            ServerLevel level = TestHost.server();
            // A water column at x 0 from y 60 to 66, running from z 0 to 12, so a mob spawned at y
            // 62 is under water with room ahead along +z.
            fill(level, 0, 60, 0, 0, 66, 12);
            Animal mob = spawn(level, type, 0.5, 62, 0.5);
            // What the host's move control hands travel(): forward input at its speed.
            mob.zza = (float) mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
            tick(mob, 20);
            // Distance covered along +z from the spawn at 0.5 after 20 ticks; more than 1 block
            // counts as swimming.
            double swum = mob.getZ() - 0.5;
            assertTrue(swum > 1.0, type + " does not swim");
            if (type == WALRUS) {
                // A walrus at y 70, above the water column, walks toward z 100 at speed 1 for the
                // same 20 ticks; the swim must cover more ground than this walk.
                Animal walker = spawn(level, WALRUS, 0.5, 70, 0.5);
                walker.getNavigation().moveTo(0.5, 70, 100, 1.0);
                tick(walker, 20);
                assertTrue(swum > walker.getZ() - 0.5, "walrus no faster in water than on land");
            }
        }
        // A single water column at x 0, z 0 from y 60 to 66 in the shared level; a mallard spawned
        // at 62 must rise above 62.1 within 20 ticks.
        fill(level, 0, 60, 0, 0, 66, 0);
        MallardEntity duck = spawn(level, MALLARD, 0.5, 62, 0.5);
        tick(duck, 20);
        assertTrue(duck.getY() > 62.1, "mallard does not float up");
    }

    @Test
    void otterFloatsOnItsBackAndDivesNowAndThen() {
        // Water from y 60 to 62, so the server otter at y 61 is in water.
        fill(level, 0, 60, 0, 0, 62, 0);
        ClientLevel clientLevel = new ClientLevel();
        OtterEntity otter = spawn(level, OTTER, 0.5, 61, 0.5);
        // The client copy is spawned at y 70 in a ClientLevel with no water yet, so it must show
        // no back-float.
        OtterEntity client = spawn(clientLevel, OTTER, 0.5, 70, 0.5);
        follow(otter, client, 20);
        assertEquals(0.0f, client.getBack(1), 1e-6f, "otter on its back out of water");
        // Water now fills the client copy's own spot, so its client-side float can show.
        fill(clientLevel, 0, 70, 0, 0, 70, 0);
        boolean floated = false, dived = false;
        // Runs up to 4000 ticks, moving the server otter back to its water spot each tick, until
        // both a back-float (client value above 0.9) and a dive with downward motion have been
        // seen.
        for (int i = 0; i < 4000 && !(floated && dived); i++) {
            otter.setPos(0.5, 61, 0.5);
            follow(otter, client, 1);
            floated |= client.getBack(1) > 0.9f;
            dived |= otter.isDiving() && otter.getDeltaMovement().y < 0;
        }
        assertTrue(floated && dived, "floated " + floated + ", dived " + dived);
    }

    @Test
    void mallardDabblesOnlyInWaterAndCapybaraStaysPutInWater() {
        MallardEntity duck = spawn(level, MALLARD, 0.5, 64, 0.5);
        // 2000 ticks on land must never show dabbling.
        assertFalse(until(duck, 2000, duck::isDabbling), "mallard dabbles on land");
        // Water from y 60 to 64 at the duck's spot; each tick puts it back there, so it stays in
        // water until it dabbles.
        fill(level, 0, 60, 0, 0, 64, 0);
        assertTrue(until(duck, 4000, () -> {
            duck.setPos(0.5, 64, 0.5);
            return duck.isDabbling();
        }), "mallard never dabbles in water");

        // Water at x 10 for y 63 and 64 puts the wet capybara in water; the dry one stands on land
        // at x 20.5, with a wheat holder halfway at 15.5.
        fill(level, 10, 63, 0, 10, 64, 0);
        CapybaraEntity wet = spawn(level, CAPYBARA, 10.5, 64, 0.5);
        CapybaraEntity dry = spawn(level, CAPYBARA, 20.5, 64, 0.5);
        player(level, 15.5, 64, 0.5, new ItemStack(Items.WHEAT));
        tick(wet, 20);
        tick(dry, 20);
        // The wet capybara's X must be exactly unchanged, while the dry one must move more than
        // 1.5 blocks toward the wheat.
        assertEquals(10.5, wet.getX(), 1e-9, "capybara moves in water");
        assertTrue(dry.getX() < 19.0, "capybara not tempted on land");
    }

    @Test
    void timedHabitsComeNowAndThen() {
        FlamingoEntity flamingo = spawn(level, FLAMINGO, 0.5, 64, 0.5);
        FlamingoEntity bird = FLAMINGO.create(new ClientLevel());
        // After 130 idle ticks the client copy's leg tuck must be above 0.9, and with no water its
        // dip must be 0.
        follow(flamingo, bird, 130);
        assertTrue(bird.getTuck(1) > 0.9f, "idle flamingo does not tuck a leg");
        assertEquals(0.0f, bird.getDip(1), 1e-6f, "flamingo dips with no water");
        // Once the flamingo walks, the tuck must drop below 0.1 within 40 ticks.
        flamingo.getNavigation().moveTo(0.5, 64, 100, 1.0);
        follow(flamingo, bird, 40);
        assertTrue(bird.getTuck(1) < 0.1f, "walking flamingo keeps its leg tucked");
        FlamingoEntity wader = spawn(level, FLAMINGO, 20.5, 64, 0.5);
        FlamingoEntity waderClient = FLAMINGO.create(new ClientLevel());
        // It faces south (+z): water in front, one block down.
        fill(level, 20, 63, 1, 20, 63, 1);
        // Follows for up to 3000 ticks and stops once the client dip passes 0.5.
        for (int i = 0; i < 3000 && waderClient.getDip(1) < 0.5f; i++) follow(wader, waderClient, 1);
        assertTrue(waderClient.getDip(1) > 0.5f, "flamingo by water never dips");

        TurkeyEntity turkey = spawn(level, TURKEY, 0, 64, 0);
        FerretEntity ferret = spawn(level, FERRET, 0, 64, 0);
        GuineaPigEntity pig = spawn(level, GUINEA_PIG, 5, 64, 5);
        for (Animal a : List.of(turkey, ferret, pig)) a.setOnGround(true);
        // These habits come at random moments, so the tick limits are generous: 8000 for the
        // turkey and the ferret, 6000 for the guinea pig.
        assertTrue(until(turkey, 8000, turkey::isStrutting), "turkey never fans");
        assertTrue(until(ferret, 8000, ferret::isDancing), "ferret never dances");
        assertTrue(until(pig, 6000, () -> pig.getDeltaMovement().y > 0), "guinea pig never popcorns");
        // The popcorn jump goes straight up, so X and Z must stay exactly at 5.
        assertEquals(5.0, pig.getX(), 1e-9, "guinea pig popcorn moved sideways");
        assertEquals(5.0, pig.getZ(), 1e-9, "guinea pig popcorn moved sideways");

        SilkieChickenEntity hen = spawn(level, SILKIE_CHICKEN, 30, 64, 0);
        // Up to 12001 ticks for an egg item to appear within 5 blocks of the hen.
        assertTrue(until(hen, 12001, () -> !level.getEntitiesOfClass(ItemEntity.class, new AABB(25, 60, -5, 35, 70, 5),
                item -> item.getItem().is(Items.EGG)).isEmpty()), "silkie lays no egg");

        // The frog moves only on the tick it hops; landed (no upward motion) it does not walk.
        PacmanFrogEntity frog = spawn(level, PACMAN_FROG, 40, 64, 0);
        frog.setOnGround(true);
        frog.getNavigation().moveTo(40, 64, 100, 1.0);
        int hops = 0;
        // Vertical speed is cleared before each tick, so any upward speed afterwards is a new hop;
        // a tick without a hop must leave Z exactly unchanged.
        for (int i = 0; i < 60; i++) {
            frog.setDeltaMovement(frog.getDeltaMovement().x, 0, frog.getDeltaMovement().z);
            double z = frog.getZ();
            frog.tick();
            boolean hopped = frog.getDeltaMovement().y > 0;
            if (hopped) hops++;
            assertTrue(hopped || frog.getZ() == z, "frog walked");
        }
        // At least 3 hops in 60 ticks.
        assertTrue(hops >= 3, "frog hopped " + hops + " times");
    }

    @Test
    void fightersHitBackOnlyAndHuntersHunt() {
        GorillaEntity gorilla = spawn(level, GORILLA, 0, 64, 0);
        Player player = player(level, 1.5, 64, 0, ItemStack.EMPTY);
        spawn(level, EntityType.CHICKEN, 3, 64, 0);
        // 100 ticks with a player and a chicken nearby must not give the gorilla a target.
        tick(gorilla, 100);
        assertNull(gorilla.getTarget(), "gorilla picked a target by itself");
        // One hit from the player sets a 24-tick beat counter. The target is set on the next tick,
        // and the player must lose health within 40 ticks.
        gorilla.hurt(gorilla.damageSources().playerAttack(player), 1);
        assertEquals(24, gorilla.getBeatTicks());
        gorilla.tick();
        assertSame(player, gorilla.getTarget());
        assertTrue(until(gorilla, 40, () -> player.getHealth() < player.getMaxHealth()), "gorilla does not fight back");
        // After 24 further ticks the beat counter reads 0.
        tick(gorilla, 24);
        assertEquals(0, gorilla.getBeatTicks());

        ServerLevel savanna = TestHost.server();
        // Three elephants with a player 12 blocks off; only the first is hit, yet within 3 ticks
        // each one must target the attacker and none may panic.
        Player poacher = player(savanna, 2, 64, 12, ItemStack.EMPTY);
        List<ElephantEntity> herd = List.of(spawn(savanna, ELEPHANT, 0, 64, 0),
                spawn(savanna, ELEPHANT, 4, 64, 0), spawn(savanna, ELEPHANT, 0, 64, 4));
        herd.forEach(e -> e.tick());
        assertNull(herd.get(1).getTarget());
        herd.get(0).hurt(herd.get(0).damageSources().playerAttack(poacher), 1);
        herd.forEach(e -> tick(e, 3));
        for (ElephantEntity e : herd) {
            assertSame(poacher, e.getTarget(), "herd does not answer the attacker");
            assertFalse(e.isPanicking());
        }

        // For rabbit and chicken prey, the wild dog must target the prey 6 blocks off on its first
        // tick, not the player 2 blocks off, and bite it within 100 ticks.
        for (EntityType<? extends Animal> prey : List.of(EntityType.RABBIT, EntityType.CHICKEN)) {
            ServerLevel plain = TestHost.server();
            Player walker = player(plain, 2, 64, 0, ItemStack.EMPTY);
            WildDogEntity dog = spawn(plain, WILD_DOG, 0, 64, 0);
            Animal meal = spawn(plain, prey, 6, 64, 0);
            dog.tick();
            assertSame(meal, dog.getTarget(), "wild dog does not hunt " + prey);
            assertTrue(until(dog, 100, () -> meal.getHealth() < meal.getMaxHealth()), "wild dog does not bite " + prey);

            // A bobcat hit by the player must still have no target 20 ticks later.
            BobcatEntity bobcat = spawn(plain, BOBCAT, 0, 64, 3);
            tick(bobcat, 100);
            bobcat.hurt(bobcat.damageSources().playerAttack(walker), 1);
            tick(bobcat, 20);
            assertNull(bobcat.getTarget(), "bobcat took a target");
        }
    }

    @Test
    void highlandCowMilksAndWhaleSharkSpawnsOnlyDeep() {
        HighlandCowEntity cow = spawn(level, HIGHLAND_COW, 0, 64, 0);
        HighlandCowEntity calf = spawn(level, HIGHLAND_COW, 2, 64, 0);
        calf.setBaby(true);
        Player player = player(level, 1, 64, 1, new ItemStack(Items.BUCKET));
        // A calf leaves the bucket empty; an adult cow turns it into a milk bucket.
        calf.interact(player, InteractionHand.MAIN_HAND);
        assertTrue(player.getMainHandItem().is(Items.BUCKET), "calf gave milk");
        cow.interact(player, InteractionHand.MAIN_HAND);
        assertTrue(player.getMainHandItem().is(Items.MILK_BUCKET), "cow gave no milk");

        // Water only at y 30 to 31, 59 to 60 and 20, all at x 0 and z 0. Of the four heights,
        // spawning must pass only at 30, failing near the surface at 59, at 20 with no water
        // above, and at 10 out of water.
        fill(level, 0, 30, 0, 0, 31, 0);
        fill(level, 0, 59, 0, 0, 60, 0);
        fill(level, 0, 20, 0, 0, 20, 0);
        assertTrue(spawnsAt(30));
        assertFalse(spawnsAt(59), "whale shark spawns near the surface");
        assertFalse(spawnsAt(20), "whale shark spawns with no water above");
        assertFalse(spawnsAt(10), "whale shark spawns out of water");
    }

    /**
     * Runs the whale shark spawn rule at (0, y, 0) in the shared level with a new random source.
     */
    private boolean spawnsAt(int y) {
        return WhaleSharkEntity.checkWhaleSharkSpawnRules(WHALE_SHARK, level, MobSpawnType.NATURAL,
                new BlockPos(0, y, 0), RandomSource.create());
    }

    /**
     * Sets every block in the inclusive box between the two corners to water; equal corners give a
     * single block.
     */
    private static void fill(Level level, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1))) {
            level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
        }
    }

    /**
     * Checks the condition before each tick and ticks the entity at most maxTicks times, so a
     * condition already true means no ticks. Returns the final check, so true means the condition
     * held within the limit.
     */
    private static boolean until(Entity e, int maxTicks, BooleanSupplier done) {
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) e.tick();
        return done.getAsBoolean();
    }

    // What the network does each tick: the client copy takes the server entity's synced values.
    private static void follow(Entity server, Entity client, int ticks) {
        // The server ticks first, then its whole synced map is copied before the client ticks, so
        // client-side animation reads the fresh values.
        for (int i = 0; i < ticks; i++) {
            server.tick();
            // putAll overwrites the client's entries by key with the server's entry objects.
            values(client).putAll(values(server));
            client.tick();
        }
    }

    /**
     * Reads Entity's private entityData field and that object's values map through reflection; a
     * missing field becomes an AssertionError. The map itself is returned, so writes go straight
     * into the entity's synced data.
     */
    @SuppressWarnings("unchecked")
    private static Map<Object, Object> values(Entity e) {
        try {
            Field data = Entity.class.getDeclaredField("entityData");
            Field values = SynchedEntityData.class.getDeclaredField("values");
            data.setAccessible(true);
            values.setAccessible(true);
            return (Map<Object, Object>) values.get(data.get(e));
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }
}
