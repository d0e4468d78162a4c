/*
 * Exercises server-side behaviour of mod animals in a TestHost server level. It covers reactions
 * to nearby players, grazing, hops and pounces, penguin sliding, group defence, climbing, tree
 * climbing and leaping, and natural spawn rules. Each test builds the blocks it needs, spawns
 * entities and ticks them by hand. Most tick loops have a cap, so a missing behaviour fails
 * instead of hanging. JUnit makes a new instance for each test method, so the level field is fresh
 * per test, and tests that repeat per type make their own level so earlier entities and blocks
 * stay out.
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

import java.util.List;

import com.dalmevo.TestHost;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ExistingSpeciesTest {
    private final ServerLevel level = TestHost.server();

    @Test
    void nearSurvivalPlayerMakesAlligatorGapeAndDeerAlarm() {
        AlligatorEntity gator = spawn(level, ALLIGATOR, 0, 64, 0), baby = spawn(level, ALLIGATOR, 0, 64, 3);
        baby.setBaby(true);
        DeerEntity deer = spawn(level, DEER, 3, 64, 0);
        List<Animal> all = List.of(gator, baby, deer);
        // A Player that reports creative mode; it is later moved far off rather than removed.
        Player creative = new Player(level) {
            @Override
            public boolean isCreative() {
                return true;
            }
        };
        creative.setPos(2, 64, 2);
        level.addFreshEntity(creative);
        all.forEach(a -> tick(a, 5));
        assertFalse(gator.isGaping() || deer.isAlarmed(), "reacts to a creative player");
        creative.setPos(100, 64, 100);
        Player player = player(level, 2, 64, 2, ItemStack.EMPTY);
        // One tick after the survival player appears must be enough for both reactions.
        all.forEach(a -> a.tick());
        assertTrue(gator.isGaping() && deer.isAlarmed(), "ignores a near survival player");
        assertFalse(baby.isGaping(), "baby alligator gapes");
        player.setPos(100, 64, 0);
        // After the player leaves, the adult must still gape at 39 ticks and stop on the 40th,
        // while the deer must have calmed within those 39.
        all.forEach(a -> tick(a, 39));
        assertTrue(gator.isGaping(), "alligator shuts before 40 ticks");
        assertFalse(deer.isAlarmed(), "deer alarmed with the player gone");
        gator.tick();
        assertFalse(gator.isGaping(), "alligator still gapes 40 ticks after");

        // Damage with no player nearby must alarm the deer, and 300 ticks later it must have
        // calmed down.
        deer.hurt(deer.damageSources().generic(), 1);
        deer.tick();
        assertTrue(deer.isAlarmed(), "hurt deer not alarmed");
        tick(deer, 300);
        assertFalse(deer.isAlarmed(), "deer never calms down");
    }

    @Test
    void deerGrazesOverGrass() {
        level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.GRASS_BLOCK.defaultBlockState());
        DeerEntity deer = spawn(level, DEER, 0.5, 64, 0.5);
        // Up to 4000 ticks to start grazing over the grass block, then at most 60 more to stop.
        assertTrue(until(deer, 4000, true), "deer never grazes");
        assertTrue(until(deer, 60, false), "deer grazes on and on");
    }

    private static boolean until(DeerEntity deer, int max, boolean grazing) {
        // Ticks until the flag matches or max ticks pass, then reports whether it matched; if it
        // already matches, no tick runs.
        for (int i = 0; i < max && deer.isGrazing() != grazing; i++) deer.tick();
        return deer.isGrazing() == grazing;
    }

    @Test
    void kangarooHopsAndSpiderPouncesOnlyWhenWalkingOnTheGround() {
        for (EntityType<? extends Animal> type : List.of(KANGAROO, JUMPING_SPIDER)) {
            // Walking on the ground, the first non-zero vertical speed must be exactly the leap:
            // 0.48 for the kangaroo and 0.36 for the spider.
            assertEquals(type == KANGAROO ? 0.48 : 0.36, rise(type, true, true, false), 1e-9, type + " never leaps walking");
            assertEquals(0.0, rise(type, false, true, false), type + " leaps standing");
            assertEquals(0.0, rise(type, true, false, false), type + " leaps off the ground");
        }
        // A baby spider walking on the ground must not pounce at all.
        assertEquals(0.0, rise(JUMPING_SPIDER, true, true, true), "baby spider pounces");
    }

    private static double rise(EntityType<? extends Animal> type, boolean walking, boolean ground, boolean baby) {
        Animal mob = spawn(TestHost.server(), type, 0, 64, 0);
        mob.setBaby(baby);
        mob.setOnGround(ground);
        if (walking) mob.getNavigation().moveTo(0, 64, 1000, 1.0);
        // Ticks for up to 400 ticks until vertical motion appears; a mob that never leaps returns
        // 0.
        for (int i = 0; i < 400 && mob.getDeltaMovement().y == 0; i++) mob.tick();
        if (mob instanceof JumpingSpiderEntity spider) {
            // For the spider, the pounce flag must agree with the rise: set when it left the
            // ground and clear when it did not.
            assertEquals(mob.getDeltaMovement().y > 0, spider.isPouncing(), "pounce flag");
        }
        return mob.getDeltaMovement().y;
    }

    @Test
    void penguinSlidesAfterWalkingOnLandAndStopsWithIt() {
        // A water block from y 60 to 68 along x 20, z 0 to 40, covers the swimmer's whole path.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(20, 60, 0), new BlockPos(20, 68, 40))) {
            level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
        }
        // Penguins 10 blocks apart on x, all walking toward z 1000: an adult on land, a chick on
        // land and an adult in the water strip.
        PenguinEntity penguin = walker(0, false), chick = walker(10, true), swimmer = walker(20, false);
        // 20 ticks of walking are too few to slide and 50 are enough; stopping navigation must end
        // the slide within 5 ticks.
        tick(penguin, 20);
        assertFalse(penguin.isSliding(), "slides at once");
        tick(penguin, 30);
        assertTrue(penguin.isSliding(), "never slides");
        penguin.getNavigation().stop();
        tick(penguin, 5);
        assertFalse(penguin.isSliding(), "slides standing still");
        tick(chick, 60);
        tick(swimmer, 60);
        assertFalse(chick.isSliding() || swimmer.isSliding(), "chick or swimmer slides");
    }

    private PenguinEntity walker(int x, boolean baby) {
        PenguinEntity penguin = spawn(level, PENGUIN, x + 0.5, 64, 0.5);
        penguin.setBaby(baby);
        penguin.setOnGround(true);
        penguin.getNavigation().moveTo(x + 0.5, 64, 1000, 1.0);
        return penguin;
    }

    @Test
    void kangaroosChimpanzeesElephantsAndWildDogsAnswerAnAttackerOfTheirKind() {
        for (EntityType<? extends Animal> type : List.of(KANGAROO, CHIMPANZEE, ELEPHANT, WILD_DOG)) {
            ServerLevel level = TestHost.server();
            Player attacker = player(level, 1.5, 64, 0, ItemStack.EMPTY);
            Animal hit = spawn(level, type, 0, 64, 0), mate = spawn(level, type, 4, 64, 4);
            // mate is about 5.7 blocks from the hit animal and farMate about 7.8 (√(36 + 25));
            // both must take the attacker as target, while the deer 4 blocks away must not.
            Animal farMate = spawn(level, type, -6, 64, 5), deer = spawn(level, DEER, 0, 64, 4);
            hit.hurt(hit.damageSources().playerAttack(attacker), 1);
            for (Animal a : List.of(hit, mate, farMate, deer)) a.tick();
            assertSame(attacker, hit.getTarget(), type + " ignores its attacker");
            assertSame(attacker, mate.getTarget(), type + " does not alert its kind");
            assertSame(attacker, farMate.getTarget(), type + " does not alert its kind farther off");
            assertNull(deer.getTarget(), type + " alerts another kind");
            // Ticks only the hit animal, up to 40 times, until the attacker loses health.
            for (int i = 0; i < 40 && attacker.getHealth() == attacker.getMaxHealth(); i++) hit.tick();
            assertTrue(attacker.getHealth() < attacker.getMaxHealth(), type + " does not fight back");
        }
    }

    @Test
    void spiderClimbsAnyWallAndKoalaAndChimpanzeeOnlyTrees() {
        for (EntityType<? extends Animal> type : List.of(JUMPING_SPIDER, KOALA, CHIMPANZEE)) {
            ServerLevel level = TestHost.server();
            Animal mob = spawn(level, type, 0.5, 64, 0.5);
            level.setBlockAndUpdate(new BlockPos(1, 64, 0), Blocks.DIRT.defaultBlockState());
            assertFalse(mob.onClimbable(), type + " climbs without pressing a wall");
            // horizontalCollision is set by hand because no movement runs; against the dirt wall,
            // only the spider counts as climbing.
            mob.horizontalCollision = true;
            assertEquals(type == JUMPING_SPIDER, mob.onClimbable(), type + " on a dirt wall");
            // Oak leaves one block up and one block south, not at the dirt wall, are enough for
            // all three types to climb.
            level.setBlockAndUpdate(new BlockPos(0, 65, 1), Blocks.OAK_LEAVES.defaultBlockState());
            assertTrue(mob.onClimbable(), type + " cannot climb a tree");
            // Water in the mob's own block overrides both the wall and the tree.
            level.setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.WATER.defaultBlockState());
            assertFalse(mob.onClimbable(), type + " climbs in water");
        }
    }

    @Test
    void climbersSkipShortAndOccupiedTrees() {
        // The 3-block tree at x 2 is too short, and the 6-block tree at x 6 is taken by the second
        // koala perched at y 70.
        tree(level, 2, 3);
        tree(level, 6, 6);
        KoalaEntity koala = spawn(level, KOALA, 0.5, 64, 0.5), sitter = spawn(level, KOALA, 6.5, 70, 0.5);
        tick(koala, 2000);
        // After 2000 ticks the koala must still stand at y 64.
        assertEquals(64.0, koala.getY(), 1e-9, "koala climbed a short or occupied tree");
        sitter.setPos(60, 64, 60);
        boolean gripped = false;
        // Stops once the koala passes y 69.5, the crown of the 6-block tree; isClimbing must have
        // been true on at least one tick.
        for (int i = 0; i < 4000 && koala.getY() < 69.5; i++) {
            koala.tick();
            gripped |= koala.isClimbing();
        }
        assertTrue(koala.getY() > 69.5 && gripped, "koala does not climb the freed tree");
    }

    @Test
    void chimpanzeeLeapsToANeighbouringCrownWhereTheKoalaClimbsDown() {
        for (EntityType<? extends Animal> type : List.of(CHIMPANZEE, KOALA)) {
            ServerLevel level = TestHost.server();
            // A dirt floor from x 0 to 9 links the trees at x 3 and x 9, each 6 blocks tall with
            // its crown at y 69.
            for (int x = 0; x < 10; x++) level.setBlockAndUpdate(new BlockPos(x, 63, 0), Blocks.DIRT.defaultBlockState());
            tree(level, 3, 6);
            tree(level, 9, 6);
            Animal mob = spawn(level, type, 0.5, 64, 0.5);
            boolean up = false, leapt = false;
            // Runs until a leap or until the mob is back below y 65 after having climbed; fall
            // adds gravity each tick so a mob off a trunk comes down.
            for (int i = 0; i < 6000 && !leapt && !(up && mob.getY() < 65); i++) {
                mob.tick();
                up |= mob.getY() > 69.5;
                // The other crown is 6 blocks east: 0.6 a tick sideways.
                leapt |= mob.getDeltaMovement().y > 0.4 && mob.getDeltaMovement().x > 0.5;
                TestHost.fall(mob);
            }
            assertTrue(up, type + " never climbed");
            assertEquals(type == CHIMPANZEE, leapt, type + " leap");
            assertEquals(type == KOALA, mob.getY() < 65, type + " climbed down");
        }
    }


    private static void tree(Level level, int x, int height) {
        for (int y = 0; y < height; y++) {
            // The top block is leaves and the rest are logs, so a height of 6 gives logs at y 64
            // to 68 and leaves at 69.
            Block block = y < height - 1 ? Blocks.OAK_LOG : Blocks.OAK_LEAVES;
            level.setBlockAndUpdate(new BlockPos(x, 64 + y, 0), block.defaultBlockState());
        }
    }

    @Test
    void anglerfishSpawnsDeepAndSeaBunnyShallowBothUnderWater() {
        // Water fills y 42 to 50 at x 0; at x 5 only y 30 holds water, and x 10 has none.
        for (int y = 42; y <= 50; y++) level.setBlockAndUpdate(new BlockPos(0, y, 0), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(5, 30, 0), Blocks.WATER.defaultBlockState());
        assertTrue(spawns(ANGLERFISH, 0, 42));
        // y 42 spawns an anglerfish and y 43 does not, so its depth limit lies between them; for
        // the sea bunny only y 49 passes here, since 48 is too deep and 50 has no water above.
        assertFalse(spawns(ANGLERFISH, 0, 43), "anglerfish at 20 below sea level");
        assertFalse(spawns(ANGLERFISH, 5, 30), "anglerfish with no water above");
        assertFalse(spawns(ANGLERFISH, 10, 30), "anglerfish out of water");
        assertTrue(spawns(SEA_BUNNY, 0, 49));
        assertFalse(spawns(SEA_BUNNY, 0, 48), "sea bunny deeper than 14 below sea level");
        assertFalse(spawns(SEA_BUNNY, 0, 50), "sea bunny with no water above");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean spawns(EntityType<?> type, int x, int y) {
        // Reads the spawn predicate the launcher recorded for the type and tests a natural spawn
        // at the block with a new random source.
        SpawnPlacements.SpawnPredicate rule = TestHost.launcher().placements.get(type).predicate();
        return rule.test(type, level, MobSpawnType.NATURAL, new BlockPos(x, y, 0), RandomSource.create());
    }
}
