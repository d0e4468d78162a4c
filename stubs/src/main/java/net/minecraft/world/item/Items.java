// Stand-in for the host: net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

// Vanilla items the mod names, with their plain food values; they are not put in the item registry.
public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item APPLE = food(4);
    public static final Item BAMBOO = new Item(new Item.Properties());
    public static final Item BEEF = food(3);
    public static final Item BEETROOT_SEEDS = new Item(new Item.Properties());
    public static final Item BONE = new Item(new Item.Properties());
    public static final Item BUCKET = new Item(new Item.Properties());
    public static final Item CARROT = food(3);
    public static final Item CHICKEN = food(2);
    public static final Item COD = food(2);
    public static final Item COOKED_BEEF = food(8);
    public static final Item EGG = new Item(new Item.Properties());
    public static final Item GLOW_BERRIES = food(2);
    public static final Item HAY_BLOCK = new Item(new Item.Properties());
    public static final Item HONEYCOMB = new Item(new Item.Properties());
    public static final Item HONEY_BOTTLE = food(6);
    public static final Item KELP = new Item(new Item.Properties());
    public static final Item MELON_SEEDS = new Item(new Item.Properties());
    public static final Item MELON_SLICE = food(2);
    public static final Item MILK_BUCKET = new Item(new Item.Properties());
    public static final Item MUTTON = food(2);
    public static final Item OAK_LEAVES = new Item(new Item.Properties());
    public static final Item OAK_SAPLING = new Item(new Item.Properties());
    public static final Item PORKCHOP = food(3);
    public static final Item PUMPKIN_SEEDS = new Item(new Item.Properties());
    public static final Item RABBIT = food(3);
    public static final Item SALMON = food(2);
    public static final Item SEAGRASS = new Item(new Item.Properties());
    public static final Item SLIME_BALL = new Item(new Item.Properties());
    public static final Item SPIDER_EYE = food(2);
    public static final Item SPONGE = new Item(new Item.Properties());
    public static final Item SWEET_BERRIES = food(2);
    public static final Item WHEAT = new Item(new Item.Properties());
    public static final Item WHEAT_SEEDS = new Item(new Item.Properties());

    private static Item food(int nutrition) {
        // Nutrition only; host foods also carry saturation, and some, such as spider eye, add
        // effects.
        return new Item(new Item.Properties().food(new FoodProperties(nutrition)));
    }
}
