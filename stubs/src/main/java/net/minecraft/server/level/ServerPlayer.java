// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final int permissionLevel;

    public ServerPlayer(MinecraftServer server, GameProfile profile, int permissionLevel) {
        super(server.overworld(), profile);
        this.permissionLevel = permissionLevel;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level().getServer(), this, permissionLevel);
    }

    public boolean hasPermissions(int level) {
        return permissionLevel >= level;
    }

    public void sendSystemMessage(Component message) {
        // The text is printed to standard output here, where the game sends it to that player's
        // client chat.
        System.out.println("[" + getGameProfile().name() + "] " + message.getString());
    }
}
