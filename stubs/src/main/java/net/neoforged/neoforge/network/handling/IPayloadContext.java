// Stand-in (stubs/, see README) for NeoForge's interface of this name.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

/** The side a payload arrived on: on the server its sender, on the client the client's player. */
public interface IPayloadContext {
    Player player();
}
