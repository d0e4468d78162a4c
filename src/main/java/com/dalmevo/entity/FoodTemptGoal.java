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
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override public boolean m_8036_() {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        player = null;
        // distances are squared: 100.0 is a 10 block radius
        double nearest = 100.0;
        for (Player p : mob.m_9236_().m_6907_()) {
            double distance = mob.m_20280_(p);
            if (!p.m_5833_() && p.m_6084_() && distance < nearest && (food.test(p.m_21205_()) || food.test(p.m_21206_()))) {
                nearest = distance;
                player = p;
            }
        }
        return player != null;
    }

    @Override public boolean m_8045_() {
        // Same 10 block radius as the search, so the goal ends once the player leaves it or holds
        // no food in either hand.
        return player != null && player.m_6084_() && !player.m_5833_() && mob.m_20280_(player) < 100.0
                && (food.test(player.m_21205_()) || food.test(player.m_21206_()));
    }

    @Override public void m_8041_() {
        player = null;
        mob.m_21573_().m_26573_();
        // The next 100 checks return false without searching, so the mob does not lock straight
        // back on.
        cooldown = 100;
    }

    @Override public void m_8037_() {
        mob.m_21563_().m_24960_(player, mob.m_8085_() + 20, mob.m_8132_());
        // Squared like the search radius, so 6.25 is 2.5 blocks; inside that the mob halts instead
        // of pushing into the player.
        if (mob.m_20280_(player) < 6.25D) {
            mob.m_21573_().m_26573_();
        } else {
            mob.m_21573_().m_5624_(player, speed);
        }
    }
}
