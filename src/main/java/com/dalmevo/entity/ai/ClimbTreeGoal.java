package com.dalmevo.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Climb a tree, sit amongst the branches, and leap out toward another one.
 */
public class ClimbTreeGoal extends Goal {

    /**
     * Upper limit on the upward speed while climbing, in blocks per tick; the lower limit is
     * -HOLD.
     */
    private static final double CLIMB_SPEED = 0.14;
    private static final double DESCEND_SPEED = 0.18;
    // Horizontal distance to the trunk at which the climb begins.
    private static final double GRIP_RANGE = 1.4;
    // Upward bias added while gripping, so the mob holds against gravity.
    private static final double HOLD = 0.08;

    /**
     * The goal runs APPROACH, then ASCEND, then PERCH, then LEAP if a leap starts and DESCEND
     * otherwise.
     */
    private enum Phase {
        APPROACH, ASCEND, PERCH, LEAP, DESCEND
    }

    private final PathfinderMob mob;
    private final double speed;
    private final int searchRadius;
    private final int perchTicks;
    private final int minHeight;
    private final boolean canLeap;

    private Phase phase = Phase.APPROACH;
    @Nullable private BlockPos trunk;
    @Nullable private BlockPos crown;
    private int perchTimer;

    private int leapTicks;
    private int cooldown;

    @Nullable private BlockPos roost;
    private int roostTimer;
    private boolean settled;

    /**
     * Tick budget counted down in tick(). Once it reaches 0, canContinueToUse ends the goal.
     * start() sets it to 600 and entering PERCH resets it.
     */
    private int giveUp;
    private double lastY;
    private int stuckTicks;

    public ClimbTreeGoal(PathfinderMob mob, double speed, int searchRadius,
                         int perchTicks, int minHeight, boolean canLeap) {
        this.mob = mob;
        this.speed = speed;
        this.searchRadius = searchRadius;
        this.perchTicks = perchTicks;
        this.minHeight = minHeight;
        this.canLeap = canLeap;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        // The cooldown only counts down while canUse is being polled.
        if (cooldown > 0) { cooldown--; return false; }
        if (mob.isBaby() || mob.getTarget() != null || mob.isInWater()) return false;
        // Random gate so the block scan runs only rarely.
        if (mob.getRandom().nextInt(160) != 0) return false;
        trunk = findTree();
        return trunk != null;
    }

    @Override
    public boolean canContinueToUse() {
        // The goal ends when trunk is cleared after a leap or descent, when the budget runs out,
        // or when the trunk block is no longer a log.
        return trunk != null && giveUp > 0 && mob.level().getBlockState(trunk).is(BlockTags.LOGS);
    }

    @Override
    public void start() {
        phase = Phase.APPROACH;
        perchTimer = perchTicks;
        roostTimer = 0;
        giveUp = 600;
        stuckTicks = 0;
        lastY = mob.getY();
        roost = null;
        settled = false;
        if (trunk != null) {
            mob.getNavigation().moveTo(trunk.getX() + 0.5, trunk.getY(), trunk.getZ() + 0.5, speed);
        }
    }

    /**
     * Turns physics back on, moving the mob to the first free spot nearby if
     * its current box collides. Returns false if no free spot was found, in
     * which case the mob stays without physics.
     */
    private boolean releasePhysics() {
        if (!mob.noPhysics) return true;
        if (freeAt(mob.getX(), mob.getY(), mob.getZ())) { mob.noPhysics = false; return true; }
        // Try clear spots above first, then around at growing distance.
        for (double dy = 0.5; dy <= 4.0; dy += 0.5) {
            if (freeAt(mob.getX(), mob.getY() + dy, mob.getZ())) {
                mob.setPos(mob.getX(), mob.getY() + dy, mob.getZ());
                mob.noPhysics = false;
                return true;
            }
        }
        for (double r = 1.0; r <= 3.0; r += 1.0) {
            for (Direction d : Direction.Plane.HORIZONTAL) {
                double xx = mob.getX() + d.getStepX() * r;
                double zz = mob.getZ() + d.getStepZ() * r;
                if (freeAt(xx, mob.getY(), zz)) {
                    mob.setPos(xx, mob.getY(), zz);
                    mob.noPhysics = false;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean freeAt(double x, double y, double z) {
        // The box is shrunk slightly so that lying flush against a neighbouring block does not
        // count as a collision.
        AABB box = mob.getBoundingBox().move(x - mob.getX(), y - mob.getY(), z - mob.getZ()).deflate(0.05);
        return mob.level().noCollision(mob, box);
    }

    @Override
    public void stop() {
        // This gives 600 to 1199 canUse polls before the next attempt.
        cooldown = 600 + mob.getRandom().nextInt(600);
        travelling = false;
        settled = false;
        trunk = null;
        crown = null;
        roost = null;
        // Physics is restored before the goal lets go, in place when no free spot is near, so the
        // mob is not left passing through blocks.
        if (!releasePhysics()) mob.noPhysics = false;
        mob.getNavigation().stop();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        giveUp--;
        // trunk is cleared when a leap or descent ends. This tick only restores physics, and
        // canContinueToUse then ends the goal.
        if (trunk == null || crown == null) {
            releasePhysics();
            return;
        }

        switch (phase) {
            case APPROACH -> approach();
            case ASCEND -> ascend();
            case PERCH -> perch();
            case LEAP -> leaping();
            case DESCEND -> descend();
        }
    }

    private void approach() {
        releasePhysics();
        if (horizontalOffsetSq(trunk) < GRIP_RANGE * GRIP_RANGE) {
            mob.getNavigation().stop();
            phase = Phase.ASCEND;
            stuckTicks = 0;
            lastY = mob.getY();
        } else if (mob.getNavigation().isDone()) {
            // Re-issue the walk whenever the previous path has ended.
            mob.getNavigation().moveTo(trunk.getX() + 0.5, trunk.getY(), trunk.getZ() + 0.5, speed);
        }
    }

    private void ascend() {
        // The target height is one block above the crown's top block, which means standing on top
        // of it.
        double err = crown.getY() + 1 - mob.getY();
        // Real progress resets the stuck counter; no progress increases it.
        if (mob.getY() > lastY + 0.02) { stuckTicks = 0; lastY = mob.getY(); }
        else stuckTicks++;
        // The mob perches once it is within 0.2 of the target, or after 40 ticks without rising at
        // least 0.02.
        if (err <= 0.2 || stuckTicks > 40) {
            phase = Phase.PERCH;
            roostTimer = 0;
            // Give the perch its own time budget.
            giveUp = perchTicks + 200;
            return;
        }
        // noPhysics lets the mob pass through logs and leaves while it climbs.
        mob.noPhysics = true;
        face(crown);
        // With err 3 the speed is 1.58, clamped to 0.14. With err 0.1 it is 0.13. With err -0.5 it
        // is -0.17, clamped to -0.08.
        double vy = Mth.clamp(err * 0.5 + HOLD, -HOLD, CLIMB_SPEED);
        drive(trunk, vy, 0.25);
    }

    private void perch() {
        // perchTimer is set only in start(), so it spans the whole perch.
        if (--perchTimer <= 0) {
            if (canLeap && leapToNeighbour()) {
                phase = Phase.LEAP;
                leapTicks = 30;
            } else {
                phase = Phase.DESCEND;
            }
            return;
        }
        // A new roost is picked when there is none or the current one's 140 to 279 tick stay has
        // run out.
        if (roost == null || --roostTimer <= 0) {
            roost = pickRoost();
            settled = false;
            roostTimer = 140 + mob.getRandom().nextInt(140);
        }
        // If no roost is found, physics is restored and another pick is tried after 40 ticks.
        if (roost == null) { roostTimer = 40; releasePhysics(); return; }
        if (settled) return;
        double dy = roost.getY() - mob.getY();
        // 0.36 is 0.6 squared, so the mob must be within 0.6 blocks horizontally and 0.4
        // vertically.
        if (horizontalOffsetSq(roost) < 0.36 && Math.abs(dy) < 0.4) {
            travelling = false;
            // The mob only counts as settled once physics is back on. Otherwise it retries next
            // tick.
            if (releasePhysics()) { settled = true; mob.setDeltaMovement(0, mob.getDeltaMovement().y, 0); }
            return;
        }
        travelling = true;
        mob.noPhysics = true;
        face(roost);
        drive(roost, Mth.clamp(dy * 0.3 + HOLD, -0.1, 0.12), 0.12);
    }

    // True while moving between roosts during the perch.
    private boolean travelling;

    private void leaping() {
        // The leap ends after 30 ticks or on landing. Clearing trunk ends the goal.
        if (--leapTicks <= 0 || mob.onGround()) trunk = null;
    }

    private void descend() {
        // The descent stops once the mob is within 0.3 of half a block above the trunk base.
        double err = mob.getY() - (trunk.getY() + 0.5);
        if (err <= 0.3) { releasePhysics(); trunk = null; return; }
        mob.noPhysics = true;
        face(trunk);
        // With err 2 the speed is 0.8, limited to 0.18. With err 0.4 it is 0.16.
        drive(trunk, -Math.min(DESCEND_SPEED, err * 0.4), 0.2);
    }

    private boolean leapToNeighbour() {
        BlockPos target = findNeighbourCrown();
        // Physics must be restored before the velocity is set. Otherwise the mob descends instead.
        if (target == null || !releasePhysics()) return false;
        Vec3 to = new Vec3(target.getX() + 0.5 - mob.getX(), 0, target.getZ() + 0.5 - mob.getZ());
        double d = to.length();
        // This guards the division below when the target is straight above or below.
        if (d < 0.01) return false;
        Vec3 dir = to.scale(1.0 / d);
        // A target 5 blocks away gives 0.5. One 2 blocks away gives 0.3, and one 8 blocks away
        // gives 0.7.
        double vh = Mth.clamp(d / 10.0, 0.3, 0.7);
        mob.setDeltaMovement(dir.x * vh, 0.42, dir.z * vh);
        // This is cleared so leaping() does not read a stale ground flag and end the leap at once.
        mob.setOnGround(false);
        mob.getLookControl().setLookAt(target.getX() + 0.5, target.getY() + 1, target.getZ() + 0.5);
        return true;
    }

    private double horizontalOffsetSq(BlockPos pos) {
        double dx = pos.getX() + 0.5 - mob.getX();
        double dz = pos.getZ() + 0.5 - mob.getZ();
        return dx * dx + dz * dz;
    }

    private void face(BlockPos pos) {
        mob.getLookControl().setLookAt(pos.getX() + 0.5, mob.getEyeY(), pos.getZ() + 0.5);
    }

    // Pulls the mob horizontally toward the block centre with the given vertical speed.
    private void drive(BlockPos pos, double vy, double pull) {
        double dx = pos.getX() + 0.5 - mob.getX();
        double dz = pos.getZ() + 0.5 - mob.getZ();
        // Each horizontal axis is capped at 0.12 blocks per tick.
        mob.setDeltaMovement(Mth.clamp(dx * pull, -0.12, 0.12), vy, Mth.clamp(dz * pull, -0.12, 0.12));
        // This is reset every driven tick, so no fall damage builds up while climbing.
        mob.fallDistance = 0;
        mob.setOnGround(false);
    }

    public boolean isRunning() {
        return trunk != null;
    }

    public void forceRelease() { releasePhysics(); }

    public boolean isGripping() {
        // The mob only counts as gripping when more than one block above the trunk base, while
        // ascending, descending or moving between roosts.
        return trunk != null && mob.getY() > trunk.getY() + 1
            && switch (phase) {
                case ASCEND, DESCEND -> true;
                case PERCH -> travelling;
                default -> false;
            };
    }

    /**
     * A random free air spot resting on logs or leaves near the crown, at
     * least 1.5 blocks away horizontally from the mob.
     */
    @Nullable
    private BlockPos pickRoost() {
        var level = mob.level();
        for (int i = 0; i < 16; i++) {
            // The offsets are -2 to 2 on x and z, and -2 to 1 on y.
            BlockPos c = crown.offset(mob.getRandom().nextInt(5) - 2, mob.getRandom().nextInt(4) - 2,
                mob.getRandom().nextInt(5) - 2);
            // The spot must be at least 1.5 blocks away, so every pick is a real move.
            if (level.getBlockState(c).isAir() && isTree(level, c.below())
                && horizontalOffsetSq(c) > 1.5 * 1.5
                && freeAt(c.getX() + 0.5, c.getY(), c.getZ() + 0.5)) {
                return c;
            }
        }
        return null;
    }

    /** Crown of another tree a short hop away, for the end of a sit. */
    @Nullable
    private BlockPos findNeighbourCrown() {
        var level = mob.level();
        BlockPos from = mob.blockPosition();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        // The search box spans 17 by 8 by 17 blocks, from 5 below to 2 above the mob.
        for (BlockPos p : BlockPos.betweenClosed(from.offset(-8, -5, -8), from.offset(8, 2, 8))) {
            if (isTree(level, p) && level.getBlockState(p.above()).isAir()) {
                // Skip anything within 5 blocks of the current trunk.
                double dtx = p.getX() + 0.5 - (trunk.getX() + 0.5);
                double dtz = p.getZ() + 0.5 - (trunk.getZ() + 0.5);
                // 25 is 5 squared. The 49 below is 7 squared, the maximum hop distance from the
                // mob.
                if (dtx * dtx + dtz * dtz < 25) continue;
                double d = horizontalOffsetSq(p);
                if (d > 49 || d >= bestDist) continue;
                bestDist = d;
                // A copy is kept because betweenClosed reuses one mutable position.
                best = p.immutable();
            }
        }
        return best;
    }

    /**
     * Nearest trunk base with a tall enough column of logs and leaves above it
     * and no other mob of the same kind near its top. Also sets {@link #crown}.
     */
    @Nullable
    private BlockPos findTree() {
        var level = mob.level();
        BlockPos from = mob.blockPosition();
        BlockPos best = null;
        BlockPos bestCrown = null;
        double bestDist = Double.MAX_VALUE;
        for (BlockPos p : BlockPos.betweenClosed(from.offset(-searchRadius, -2, -searchRadius),
                from.offset(searchRadius, 2, searchRadius))) {
            // Only base logs count, meaning a log with no log directly beneath it.
            if (!level.getBlockState(p).is(BlockTags.LOGS) || level.getBlockState(p.below()).is(BlockTags.LOGS)) {
                continue;
            }
            int h = 0;
            while (h < 32 && isTree(level, p.above(h + 1))) h++;
            if (h < minHeight) continue;
            double d = p.distSqr(from);
            // The distance is checked first, so the entity query only runs for closer candidates.
            if (d >= bestDist) continue;
            BlockPos crownPos = p.above(h);
            if (!isEmptyOfKind(crownPos)) continue;
            bestDist = d;
            best = p.immutable();
            bestCrown = crownPos.immutable();
        }
        // crown is always overwritten, and set to null when no tree is found.
        crown = bestCrown;
        return best;
    }

    // No other mob of the same type within 3 blocks of the crown.
    private boolean isEmptyOfKind(BlockPos crownPos) {
        // The single-block box grows by 3 on every side, giving 7 by 7 by 7.
        var box = new AABB(crownPos).inflate(3.0);
        return mob.level().getEntities(mob, box, e -> e.getType() == mob.getType()).isEmpty();
    }

    private static boolean isTree(Level level, BlockPos pos) {
        var state = level.getBlockState(pos);
        return state.is(BlockTags.LOGS) || state.is(BlockTags.LEAVES);
    }
}
