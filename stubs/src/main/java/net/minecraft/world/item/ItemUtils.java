// Stand-in for the host: net.minecraft.world.item.ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    // One of the held stack becomes the filled one: it replaces the stack when used up, else goes to the inventory.
    public static ItemStack createFilledResult(ItemStack held, Player player, ItemStack filled) {
        if (!player.isCreative()) {
            held.shrink(1);
        }
        if (held.isEmpty()) {
            return filled;
        }
        player.getInventory().add(filled);
        return held;
    }
}
