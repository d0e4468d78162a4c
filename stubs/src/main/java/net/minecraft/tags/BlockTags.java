// Stand-in for the host: net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import static net.minecraft.world.level.block.Blocks.*;

import net.minecraft.world.level.block.Block;

/**
 * One member per tag, unlike Minecraft's full tags.
 */
public final class BlockTags {
    public static final TagKey<Block> BEDS = TagKey.of(RED_BED);
    public static final TagKey<Block> LEAVES = TagKey.of(OAK_LEAVES);
    public static final TagKey<Block> LOGS = TagKey.of(OAK_LOG);
}
