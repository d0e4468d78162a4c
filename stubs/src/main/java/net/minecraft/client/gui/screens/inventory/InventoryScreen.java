// Stand-in for the host: net.minecraft.client.gui.screens.inventory.InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    // Entity models are not drawn; their box is outlined instead.
    public static void renderEntityInInventoryFollowsMouse(GuiGraphics gui, int x1, int y1, int x2, int y2, int scale,
                                                           float yOffset, float mouseX, float mouseY, LivingEntity entity) {
        int colour = 0x80A0A0A0;
        gui.fill(x1, y1, x2, y1 + 1, colour);
        gui.fill(x1, y2 - 1, x2, y2, colour);
        gui.fill(x1, y1 + 1, x1 + 1, y2 - 1, colour);
        gui.fill(x2 - 1, y1 + 1, x2, y2 - 1, colour);
    }
}
