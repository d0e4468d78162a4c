// Stand-in for the host: net.minecraft.world.entity.ai.goal.TemptGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

// Follows the nearest player within 10 blocks holding a tempting item in either hand.
public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Predicate<ItemStack> items;
    private final TargetingConditions targetingConditions;
    @Nullable protected Player player;

    /**
     * canScare is ignored here, while in the game's goal a close player who moves or turns quickly
     * ends the temptation.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.targetingConditions = TargetingConditions.forNonCombat().range(10.0).selector(this::shouldFollow);
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private boolean shouldFollow(LivingEntity entity) {
        return items.test(entity.getMainHandItem()) || items.test(entity.getOffhandItem());
    }

    @Override
    public boolean canUse() {
        player = mob.level().getNearestPlayer(targetingConditions, mob);
        return player != null;
    }

    @Override
    public void stop() {
        // No cool-down is set here, while the game's goal waits a while after stopping before it
        // can tempt again.
        player = null;
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(player, mob.getMaxHeadYRot() + 20, mob.getMaxHeadXRot());
        // Stops 2.5 blocks short of the player.
        if (mob.distanceToSqr(player) < 6.25) {
            mob.getNavigation().stop();
        } else {
            mob.getNavigation().moveTo(player, speedModifier);
        }
    }
}
