// Stand-in for the host: net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

// Blocks by position (air where nothing was set) and a plain list of the entities added.
public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.immutable(), state);
        }
        return true;
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    @Override
    public int getSeaLevel() {
        return 63;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    // Living entities whose box meets the given one; dead or removed ones are left out.
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return entities.stream()
                .filter(e -> e != except && e.isAlive() && e.getBoundingBox().intersects(box) && predicate.test(e))
                .collect(Collectors.toList());
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return getEntities(null, box, e -> type.isInstance(e) && predicate.test(type.cast(e))).stream()
                .map(type::cast).collect(Collectors.toList());
    }

    public List<Player> players() {
        return entities.stream().filter(e -> e instanceof Player && e.isAlive()).map(e -> (Player) e).collect(Collectors.toList());
    }

    // Nearest non-spectator within the distance (any distance when it is negative).
    public Player getNearestPlayer(Entity entity, double distance) {
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, p -> !p.isSpectator());
    }

    // Nearest player passing the predicate within the distance of the spot (any distance when it is negative).
    public Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> predicate) {
        return players().stream()
                .filter(p -> predicate.test(p) && (distance < 0 || p.distanceToSqr(x, y, z) < distance * distance))
                .min(Comparator.comparingDouble(p -> p.distanceToSqr(x, y, z))).orElse(null);
    }

    public Player getNearestPlayer(TargetingConditions conditions, LivingEntity entity) {
        return players().stream().filter(p -> conditions.test(entity, p))
                .min(Comparator.comparingDouble(p -> p.distanceToSqr(entity))).orElse(null);
    }

    // Only blocks collide here: the box must not meet any block that stops movement.
    public boolean noCollision(Entity entity, AABB box) {
        return blocks.entrySet().stream()
                .noneMatch(e -> e.getValue().blocksMotion() && new AABB(e.getKey()).intersects(box));
    }

    @Override
    public boolean isUnobstructed(Entity entity) {
        return getEntities(entity, entity.getBoundingBox(), e -> true).isEmpty();
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
    }
}
