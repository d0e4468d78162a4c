/*
 * Makes a mob follow the nearest living, non-spectator player within 10 blocks who holds an item
 * passing the food test in either hand. canUse picks and stores that player, canContinueToUse
 * rechecks the same conditions, tick walks toward them, and stop clears the target and makes the
 * next 100 canUse checks fail before searching again.
 */
package com.dalmevo.entity;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FoodTemptGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final Predicate<ItemStack> food;
    private Player player;
    private int cooldown;

    public FoodTemptGoal(PathfinderMob mob, double speed, Predicate<ItemStack> food) {
        this.mob = mob;
        this.speed = speed;
        this.food = food;
        // These flags keep other goals that need movement or looking from running alongside this
        // one.
        setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override public boolean canUse() {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        // Clearing first means a scan that finds nobody returns false instead of keeping the old
        // target.
        player = null;
        // distances are squared: 100.0 is a 10 block radius
        double nearest = 100.0;
        for (Player p : mob.level().players()) {
            double distance = mob.distanceToSqr(p);
            if (!p.isSpectator() && p.isAlive() && distance < nearest && (food.test(p.getMainHandItem()) || food.test(p.getOffhandItem()))) {
                nearest = distance;
                player = p;
            }
        }
        return player != null;
    }

    @Override public boolean canContinueToUse() {
        return player != null && player.isAlive() && !player.isSpectator() && mob.distanceToSqr(player) < 100.0
                && (food.test(player.getMainHandItem()) || food.test(player.getOffhandItem()));
    }

    @Override public void stop() {
        player = null;
        mob.getNavigation().stop();
        cooldown = 100;
    }

    @Override public void tick() {
        mob.getLookControl().setLookAt(player, mob.getMaxHeadYRot() + 20, mob.getMaxHeadXRot());
        // 6.25 is 2.5 blocks squared, so the mob halts beside the player rather than pushing into
        // them.
        if (mob.distanceToSqr(player) < 6.25D) {
            mob.getNavigation().stop();
        } else {
            mob.getNavigation().moveTo(player, speed);
        }
    }
}
