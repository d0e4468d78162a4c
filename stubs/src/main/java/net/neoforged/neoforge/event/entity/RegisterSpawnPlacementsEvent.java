// Stand-in for the host: net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent.
package net.neoforged.neoforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
    private final Map<EntityType<?>, Entry> entries;

    public RegisterSpawnPlacementsEvent(Map<EntityType<?>, Entry> entries) {
        this.entries = entries;
    }

    // Spawning is out of scope: the placement type and rule are kept as given.
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placementType,
                                            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate,
                                            Operation operation) {
        // Heightmap and operation are dropped; a later call for a type replaces its entry whatever
        // the operation.
        entries.put(type, new Entry(placementType, predicate));
    }

    public record Entry(SpawnPlacementType placementType, SpawnPlacements.SpawnPredicate<?> predicate) {
    }

    public enum Operation {
        REPLACE
    }
}
