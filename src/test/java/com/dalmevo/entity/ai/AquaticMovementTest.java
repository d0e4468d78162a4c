/*
 * Checks how the listed mob types move and breathe in and out of water. Each case spawns a mob
 * through TestHost on the level from TestHost.server(), then sets water or air at the mob's block
 * before each step. The first test calls travel directly and expects forward thrust, drag and
 * sinking in water, no sinking once a target is set, and, on land, a move by exactly the current
 * motion. The second test ticks the mob and expects air to fall by one each tick on land and
 * refill fully after one tick in water. Once air reaches -20 it expects 2 drying damage, repeated
 * every 20 ticks.
 */
package com.dalmevo.entity.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmevo.TestHost;
import com.dalmevo.entity.DalmevoEntities;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class AquaticMovementTest {

    @Test
    void swimsInWaterAndWalksOnLand() {
        // The penguin is checked here only; the drying test below lists just the other two types.
        for (EntityType<? extends Mob> type : List.of(DalmevoEntities.ANGLERFISH, DalmevoEntities.SEA_BUNNY, DalmevoEntities.PENGUIN)) {
            ServerLevel level = TestHost.server();
            Mob mob = TestHost.spawn(level, type, 0.5, 40, 0.5);
            String name = mob.getClass().getSimpleName();
            level.setBlockAndUpdate(mob.blockPosition(), Blocks.WATER.defaultBlockState());

            // Thrust forward, then the motion is dragged and sinks while nothing is chased.
            mob.travel(new Vec3(0, 0, 1));
            Vec3 motion = mob.getDeltaMovement();
            assertTrue(mob.getZ() > 0.5, name + " thrust");
            // The z motion left after travel must be positive but smaller than the distance just
            // moved (getZ() - 0.5). For example, a step of 0.02 with 0.018 left passes, while 0.02
            // left fails.
            assertTrue(motion.z > 0 && motion.z < mob.getZ() - 0.5, name + " drag");
            assertTrue(motion.y < 0, name + " sink");

            // A player at (3, 40, 3) with an empty hand becomes the target.
            mob.setTarget(TestHost.player(level, 3, 40, 3, ItemStack.EMPTY));
            // Motion is zeroed so the y check sees only what this one travel adds.
            mob.setDeltaMovement(Vec3.ZERO);
            mob.travel(new Vec3(0, 0, 1));
            assertEquals(0.0, mob.getDeltaMovement().y, name + " no sink with a target");

            // On land the ordinary travel moves by the motion as it is.
            level.setBlockAndUpdate(mob.blockPosition(), Blocks.AIR.defaultBlockState());
            mob.setDeltaMovement(0, 0, 0.3);
            double z = mob.getZ();
            mob.travel(new Vec3(0, 0, 1));
            // The tolerance covers double rounding only: z must advance by the whole 0.3, and the
            // next line expects the z motion to stay exactly 0.3.
            assertEquals(z + 0.3, mob.getZ(), 1e-9, name + " land travel");
            assertEquals(0.3, mob.getDeltaMovement().z, name + " land motion");
        }
    }

    @Test
    void driesOutOfWaterAndRefillsInWater() {
        for (EntityType<? extends Mob> type : List.of(DalmevoEntities.ANGLERFISH, DalmevoEntities.SEA_BUNNY)) {
            ServerLevel level = TestHost.server();
            Mob mob = TestHost.spawn(level, type, 0.5, 70, 0.5);
            String name = mob.getClass().getSimpleName();
            // Read before any tick, since the checks below count down from the full supply.
            int max = mob.getMaxAirSupply();
            float health = mob.getHealth();
            TestHost.tick(mob, 10);
            assertEquals(max - 10, mob.getAirSupply(), name + " air one a tick");
            level.setBlockAndUpdate(mob.blockPosition(), Blocks.WATER.defaultBlockState());
            TestHost.tick(mob, 1);
            assertEquals(max, mob.getAirSupply(), name + " refilled in water");

            // Back on land air runs down to -20: then 2 drying damage, and again every 20 ticks.
            level.setBlockAndUpdate(mob.blockPosition(), Blocks.AIR.defaultBlockState());
            // Starting from max, max ticks bring air to 0 and 19 more to -19, one short of -20, so
            // health must still be unchanged.
            TestHost.tick(mob, max + 19);
            assertEquals(health, mob.getHealth(), name + " no damage before air is out");
            TestHost.tick(mob, 1);
            assertEquals(health - 2, mob.getHealth(), name + " first drying hit");
            assertEquals("dryout", mob.getLastDamageSource().getMsgId());
            // Twenty further ticks must give one more 2-point hit, 4 in all.
            TestHost.tick(mob, 20);
            assertEquals(health - 4, mob.getHealth(), name + " second drying hit");
        }
    }
}
