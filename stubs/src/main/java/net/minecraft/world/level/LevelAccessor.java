// Stand-in for the host: net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
