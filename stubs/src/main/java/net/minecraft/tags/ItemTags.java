// Stand-in for the host: net.minecraft.tags.ItemTags.
package net.minecraft.tags;

import static net.minecraft.world.item.Items.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> CAT_FOOD = tag("cat_food", COD, SALMON);
    public static final TagKey<Item> CHICKEN_FOOD = tag("chicken_food",
            WHEAT_SEEDS, MELON_SEEDS, PUMPKIN_SEEDS, BEETROOT_SEEDS, TORCHFLOWER_SEEDS, PITCHER_POD);
    public static final TagKey<Item> FISHES = tag("fishes",
            COD, COOKED_COD, SALMON, COOKED_SALMON, PUFFERFISH, TROPICAL_FISH);
    public static final TagKey<Item> LEAVES = tag("leaves", OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES);
    public static final TagKey<Item> MEAT = tag("meat", BEEF, COOKED_BEEF, CHICKEN, COOKED_CHICKEN,
            PORKCHOP, COOKED_PORKCHOP, MUTTON, COOKED_MUTTON, RABBIT, COOKED_RABBIT, ROTTEN_FLESH);
    public static final TagKey<Item> SAPLINGS = tag("saplings", OAK_SAPLING, SPRUCE_SAPLING, BIRCH_SAPLING);

    private ItemTags() {
    }

    private static TagKey<Item> tag(String name, Item... members) {
        return TagKey.of(Registries.ITEM, name, members);
    }
}
