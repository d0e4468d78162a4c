// Stand-in for the host: net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block {
    private final BlockState defaultState;

    // A block is a full cube that stops movement, or has no collision at all; a liquid block carries its fluid.
    public Block(boolean hasCollision, Fluid fluid) {
        this.defaultState = new BlockState(this, hasCollision, fluid.defaultFluidState());
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
