// Stand-in for the host: net.minecraft.world.entity.ai.goal.target.TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// Keeps the mob's target while it stays attackable and within follow range; clears it on stop.
public abstract class TargetGoal extends Goal {
    private static final TargetingConditions KEEP_TARGETING = TargetingConditions.forCombat();

    protected final Mob mob;

    public TargetGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        double range = getFollowDistance();
        // Sight is never checked here, unlike the game's TargetGoal, which can drop a target left
        // unseen for too long.
        return target != null && KEEP_TARGETING.test(mob, target) && mob.distanceToSqr(target) <= range * range;
    }

    protected double getFollowDistance() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }
}
