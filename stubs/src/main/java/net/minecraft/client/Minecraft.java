// Stand-in (stubs/, see README) for the game's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.server.level.ServerPlayer;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    /** The player this client plays as: the first to join the integrated server. */
    public ServerPlayer player;

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
