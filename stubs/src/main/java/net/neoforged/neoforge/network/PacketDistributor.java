// Stand-in (stubs/, see README) for NeoForge's class of this name.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /** Only the client's player is on this client; a payload for any other player goes to a client not run here. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player == Minecraft.getInstance().player) {
            PayloadRegistrar.deliver(payload, PayloadRegistrar.CLIENT_HANDLERS, player);
        }
    }
}
