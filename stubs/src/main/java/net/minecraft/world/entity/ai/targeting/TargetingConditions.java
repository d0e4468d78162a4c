// Stand-in for the host: net.minecraft.world.entity.ai.targeting.TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;
    @Nullable private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions forCombat() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions(false);
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    // Living, not a spectator, not a creative player when fighting, passing the selector, within range.
    public boolean test(@Nullable LivingEntity attacker, LivingEntity target) {
        // No line-of-sight, team or invisibility checks are made here, unlike the game's
        // conditions.
        if (attacker == target || !target.isAlive() || target.isSpectator()) {
            return false;
        }
        if (isCombat && target instanceof Player player && player.isCreative()) {
            return false;
        }
        if (selector != null && !selector.test(target)) {
            return false;
        }
        return attacker == null || range < 0.0 || attacker.distanceToSqr(target) <= range * range;
    }
}
