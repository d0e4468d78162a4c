package com.dalmevo.entity.ai;

import com.dalmevo.entity.PetEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Now and then a tamed pet that was not told to sit walks to a nearby bed or
 * chest and sits on it for a while.
 */
public class PetSitOnBlockGoal extends Goal {

    private final PetEntity pet;
    private final double speed;

    @Nullable private BlockPos seat;
    // Walking budget, then the length of the sit.
    private int timer;

    public PetSitOnBlockGoal(PetEntity pet, double speed) {
        this.pet = pet;
        this.speed = speed;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        if (!pet.isTame() || pet.isOrderedToSit()) return false;
        // Random gate so the block scan runs only rarely.
        if (pet.getRandom().nextInt(200) != 0) return false;
        seat = findSeat();
        return seat != null;
    }

    @Override
    public boolean canContinueToUse() {
        return seat != null && timer > 0 && !pet.isOrderedToSit() && isSeat(pet.level().getBlockState(seat));
    }

    @Override
    public void start() {
        timer = adjustedTickDelay(200);
        walk();
    }

    @Override
    public void stop() {
        pet.setInSittingPose(false);
        pet.getNavigation().stop();
        seat = null;
    }

    @Override
    public void tick() {
        timer--;
        // Within a block of the spot on top of the seat (a bed or chest top is lower).
        boolean on = pet.distanceToSqr(seat.getX() + 0.5, seat.getY() + 1, seat.getZ() + 0.5) < 1.0;
        if (on && !pet.isInSittingPose()) {
            // Arrived: stay for 20 to 40 seconds.
            pet.getNavigation().stop();
            timer = adjustedTickDelay(400 + pet.getRandom().nextInt(400));
        } else if (!on && pet.getNavigation().isDone()) {
            walk();
        }
        pet.setInSittingPose(on);
    }

    private void walk() {
        pet.getNavigation().moveTo(seat.getX() + 0.5, seat.getY() + 1, seat.getZ() + 0.5, speed);
    }

    /** Nearest bed or chest with room above it, within 6 blocks across and 2 up or down. */
    @Nullable
    private BlockPos findSeat() {
        var level = pet.level();
        BlockPos from = pet.blockPosition();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (BlockPos p : BlockPos.betweenClosed(from.offset(-6, -2, -6), from.offset(6, 2, 6))) {
            double d = p.distSqr(from);
            if (d < bestDist && isSeat(level.getBlockState(p)) && level.getBlockState(p.above()).isAir()) {
                bestDist = d;
                best = p.immutable();
            }
        }
        return best;
    }

    private static boolean isSeat(BlockState state) {
        return state.is(BlockTags.BEDS) || state.is(Blocks.CHEST);
    }
}
