// Stand-in for the host: net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    public Stream<WrappedGoal> getRunningGoals() {
        return availableGoals.stream().filter(WrappedGoal::isRunning);
    }

    // Stops goals that cannot continue, starts usable ones by priority and flags, then ticks the running ones.
    public void tick() {
        // Unlike the game's selector, there are no disabled flags here, requiresUpdateEveryTick is
        // never consulted, and every goal is checked and ticked on each call.
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.isRunning() && !w.getGoal().canContinueToUse()) {
                stop(w);
            }
        }
        List<WrappedGoal> byPriority = availableGoals.stream()
                .sorted(Comparator.comparingInt(WrappedGoal::getPriority)).toList();
        for (WrappedGoal w : byPriority) {
            if (w.isRunning() || !flagsAvailableTo(w) || !w.getGoal().canUse()) {
                continue;
            }
            for (Goal.Flag flag : w.getGoal().getFlags()) {
                WrappedGoal holder = lockedFlags.get(flag);
                if (holder != null) {
                    stop(holder);
                }
                lockedFlags.put(flag, w);
            }
            w.start();
        }
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.isRunning()) {
                w.getGoal().tick();
            }
        }
    }

    private boolean flagsAvailableTo(WrappedGoal w) {
        for (Goal.Flag flag : w.getGoal().getFlags()) {
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && !holder.canBeReplacedBy(w)) {
                return false;
            }
        }
        return true;
    }

    private void stop(WrappedGoal w) {
        w.stop();
        lockedFlags.values().removeIf(holder -> holder == w);
    }
}
