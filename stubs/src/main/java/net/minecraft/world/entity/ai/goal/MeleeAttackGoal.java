// Stand-in for the host: net.minecraft.world.entity.ai.goal.MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// Chases the mob's target and hits it with doHurtTarget when in reach, at most once every 20 ticks.
public class MeleeAttackGoal extends Goal {
    private static final TargetingConditions ATTACK_TARGETING = TargetingConditions.forCombat();

    protected final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    /**
     * followingTargetEvenIfNotSeen is ignored here, while the game's goal uses it when deciding
     * whether to keep chasing.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // No path to the target is needed to start here, unlike the game's goal.
        LivingEntity target = mob.getTarget();
        return target != null && ATTACK_TARGETING.test(mob, target);
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(mob.getTarget(), speedModifier);
        ticksUntilNextAttack = 0;
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        mob.getLookControl().setLookAt(target, 30.0f, 30.0f);
        mob.getNavigation().moveTo(target, speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        // Reach: the two half widths plus one block.
        double reach = (mob.getBbWidth() + target.getBbWidth()) / 2.0 + 1.0;
        if (ticksUntilNextAttack == 0 && mob.distanceToSqr(target) <= reach * reach) {
            ticksUntilNextAttack = adjustedTickDelay(20);
            mob.doHurtTarget(target);
        }
    }
}
