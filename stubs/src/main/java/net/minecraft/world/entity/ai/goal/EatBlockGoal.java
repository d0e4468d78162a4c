// Stand-in for the host: net.minecraft.world.entity.ai.goal.EatBlockGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

// Now and then eats the grass at its feet or the grass block below, over a 40 tick animation.
public class EatBlockGoal extends Goal {
    private static final int EAT_TICKS = 40;

    private final Mob mob;
    private final Level level;
    private int eatAnimationTick;

    public EatBlockGoal(Mob mob) {
        this.mob = mob;
        this.level = mob.level();
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        // Adults roll 1 in 100 here, while the real goal uses 1 in 1000.
        if (mob.getRandom().nextInt(mob.isBaby() ? 50 : 100) != 0) {
            return false;
        }
        BlockPos pos = mob.blockPosition();
        return level.getBlockState(pos).is(Blocks.SHORT_GRASS) || level.getBlockState(pos.below()).is(Blocks.GRASS_BLOCK);
    }

    @Override
    public boolean canContinueToUse() {
        return eatAnimationTick > 0;
    }

    @Override
    public void start() {
        eatAnimationTick = adjustedTickDelay(EAT_TICKS);
        level.broadcastEntityEvent(mob, (byte) 10);
        mob.getNavigation().stop();
    }

    @Override
    public void stop() {
        eatAnimationTick = 0;
    }

    public int getEatAnimationTick() {
        return eatAnimationTick;
    }

    @Override
    public void tick() {
        eatAnimationTick = Math.max(0, eatAnimationTick - 1);
        if (eatAnimationTick != adjustedTickDelay(4)) {
            return;
        }
        BlockPos pos = mob.blockPosition();
        // Unlike the real goal, there is no mob griefing check, break particles or ate callback
        // before the block changes.
        if (level.getBlockState(pos).is(Blocks.SHORT_GRASS)) {
            level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        } else if (level.getBlockState(pos.below()).is(Blocks.GRASS_BLOCK)) {
            level.setBlockAndUpdate(pos.below(), Blocks.DIRT.defaultBlockState());
        }
    }
}
