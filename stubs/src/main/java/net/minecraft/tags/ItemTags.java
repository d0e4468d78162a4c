// Stand-in for the host: net.minecraft.tags.ItemTags.
package net.minecraft.tags;

import static net.minecraft.world.item.Items.*;

import net.minecraft.world.item.Item;

/**
 * Small subsets of Minecraft's tags; for one, MEAT lacks cooked chicken.
 */
public final class ItemTags {
    public static final TagKey<Item> CAT_FOOD = TagKey.of(COD, SALMON);
    public static final TagKey<Item> CHICKEN_FOOD = TagKey.of(WHEAT_SEEDS, MELON_SEEDS, PUMPKIN_SEEDS, BEETROOT_SEEDS);
    public static final TagKey<Item> FISHES = TagKey.of(COD, SALMON);
    public static final TagKey<Item> LEAVES = TagKey.of(OAK_LEAVES);
    public static final TagKey<Item> MEAT = TagKey.of(BEEF, COOKED_BEEF, CHICKEN, PORKCHOP, MUTTON, RABBIT);
    public static final TagKey<Item> SAPLINGS = TagKey.of(OAK_SAPLING);
}
