// Stand-in (stubs/, see README) for the game's class of this name: it holds the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** A new screen is laid out for a 640x360 window; null closes the open one. */
    public void setScreen(Screen screen) {
        if (screen != null) {
            screen.init(minecraft, 640, 360);
        }
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
