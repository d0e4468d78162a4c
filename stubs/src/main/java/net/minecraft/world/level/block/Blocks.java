// Stand-in for the host: net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = new Block(false, Fluids.EMPTY);
    public static final Block WATER = new Block(false, Fluids.WATER);
    public static final Block GRASS_BLOCK = solid();
    public static final Block SHORT_GRASS = new Block(false, Fluids.EMPTY);
    public static final Block DIRT = solid();
    public static final Block OAK_LOG = solid();
    public static final Block OAK_LEAVES = solid();
    /**
     * Full cubes here; the host's bed and chest are lower than a block.
     */
    public static final Block RED_BED = solid();
    public static final Block CHEST = solid();

    private static Block solid() {
        return new Block(true, Fluids.EMPTY);
    }
}
