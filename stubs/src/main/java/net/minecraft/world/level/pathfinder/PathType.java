// Stand-in for the host: net.minecraft.world.level.pathfinder.PathType.
package net.minecraft.world.level.pathfinder;

public enum PathType {
    WATER, WATER_BORDER
}
