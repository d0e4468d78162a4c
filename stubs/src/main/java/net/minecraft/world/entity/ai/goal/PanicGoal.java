// Stand-in for the host: net.minecraft.world.entity.ai.goal.PanicGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;

// After being hurt, runs to random spots up to 5 blocks away while the hurt is remembered.
public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX, posY, posZ;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (mob.getLastDamageSource() == null) {
            return false;
        }
        RandomSource random = mob.getRandom();
        posX = mob.getX() + random.nextInt(11) - 5;
        // The height is kept as it is here, while the game's goal also picks a random height for
        // the spot.
        posY = mob.getY();
        posZ = mob.getZ() + random.nextInt(11) - 5;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(posX, posY, posZ, speedModifier);
    }
}
