// Stand-in (stubs/, see README) for the game's class of this name: a player's or the console's.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    /** The player is null for the console. */
    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public Entity getEntity() {
        return player;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /** With broadcast, every other operator online gets the message too, as "[Name: message]". */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        String text = message.get().getString();
        print(text);
        if (!broadcast) {
            return;
        }
        for (ServerPlayer other : server.getPlayers()) {
            if (other != player && other.hasPermissions(Commands.LEVEL_ADMINS)) {
                other.sendSystemMessage(Component.literal("[" + name() + ": " + text + "]"));
            }
        }
    }

    public void sendFailure(Component message) {
        print("! " + message.getString());
    }

    private String name() {
        return player == null ? "console" : player.getGameProfile().name();
    }

    /** A player's source tells the player; the console's prints as the console's. */
    private void print(String text) {
        if (player != null) {
            player.sendSystemMessage(Component.literal(text));
        } else {
            System.out.println("[console] " + text);
        }
    }
}
