// Stand-in for the host: net.minecraft.client.Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    // The GUI-scaled size of a 1280x720 window at scale 3.
    private static final int GUI_WIDTH = 427;
    private static final int GUI_HEIGHT = 240;

    public ClientLevel level;
    public final Font font = new Font();
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Fixed 427x240 here; the game passes the window's current GUI-scaled size.
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }
}
