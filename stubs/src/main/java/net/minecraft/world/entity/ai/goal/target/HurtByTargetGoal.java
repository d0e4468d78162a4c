// Stand-in for the host: net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

// Targets whatever last hurt the mob; with setAlertOthers, nearby mobs of the mob's own class without a
// target take the attacker as theirs too, except those whose class is one of the classes passed.
public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.forCombat();

    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private List<Class<?>> toIgnoreAlert = List.of();
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob);
        this.toIgnoreDamage = toIgnoreDamage;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker == null || mob.getLastHurtByMobTimestamp() == timestamp) {
            return false;
        }
        for (Class<?> ignored : toIgnoreDamage) {
            if (ignored.isInstance(attacker)) {
                return false;
            }
        }
        return HURT_BY_TARGETING.test(mob, attacker);
    }

    public HurtByTargetGoal setAlertOthers(Class<?>... toIgnoreAlert) {
        alertSameType = true;
        this.toIgnoreAlert = List.of(toIgnoreAlert);
        return this;
    }

    @Override
    public void start() {
        LivingEntity attacker = mob.getLastHurtByMob();
        mob.setTarget(attacker);
        timestamp = mob.getLastHurtByMobTimestamp();
        if (!alertSameType) {
            return;
        }
        double range = getFollowDistance();
        AABB area = mob.getBoundingBox().inflate(range, 10.0, range);
        // Allies of the attacker are not skipped here, unlike the game's goal, which leaves mobs
        // allied to the attacker alone.
        for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), area, e -> e != mob && e.getTarget() == null)) {
            if (!toIgnoreAlert.contains(other.getClass())) {
                other.setTarget(attacker);
            }
        }
    }
}
