// Stand-in for the host: net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    // The menu background drawn over the world: a dark, half-clear sheet.
    private static final int MENU_BACKGROUND = 0xA0101010;

    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;

    protected Screen(Component title) {
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    // The background: the blur, then the menu background over the whole screen; a plain screen has
    // no widgets to draw on it.
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        renderBlurredBackground(partialTick);
        gui.fill(0, 0, width, height, MENU_BACKGROUND);
    }

    // Blur is drawing the stand-in leaves out.
    protected void renderBlurredBackground(float partialTick) {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double deltaX, double deltaY) {
        return false;
    }

    public boolean isPauseScreen() {
        return true;
    }
}
