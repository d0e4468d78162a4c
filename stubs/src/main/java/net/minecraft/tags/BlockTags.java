// Stand-in for the host: net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import static net.minecraft.world.level.block.Blocks.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> BEDS = TagKey.of(Registries.BLOCK, "beds", RED_BED);
    public static final TagKey<Block> LEAVES = TagKey.of(Registries.BLOCK, "leaves", OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES);
    public static final TagKey<Block> LOGS = TagKey.of(Registries.BLOCK, "logs", OAK_LOG, SPRUCE_LOG, BIRCH_LOG);

    private BlockTags() {
    }
}
