// Stand-in for the host: net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final boolean blocksMotion;
    private final FluidState fluidState;

    public BlockState(Block block, boolean blocksMotion, FluidState fluidState) {
        this.block = block;
        this.blocksMotion = blocksMotion;
        this.fluidState = fluidState;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.contains(block);
    }

    public boolean isAir() {
        // Only the one air block counts; the host also counts cave and void air.
        return block == Blocks.AIR;
    }

    public boolean blocksMotion() {
        return blocksMotion;
    }

    public FluidState getFluidState() {
        return fluidState;
    }
}
