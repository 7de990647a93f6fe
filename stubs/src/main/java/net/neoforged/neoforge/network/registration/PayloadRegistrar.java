// Stand-in (stubs/, see README) for NeoForge's class of this name; it also keeps what was registered.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, StreamCodec<? super ByteBuf, ?>> CODECS = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> SERVER_HANDLERS = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> CLIENT_HANDLERS = new HashMap<>();

    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec) {
        CODECS.put(type, codec);
    }

    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec,
            IPayloadHandler<T> handler) {
        CODECS.put(type, codec);
        SERVER_HANDLERS.put(type, handler);
    }

    /**
     * Sends a payload as a connection does: written with its registered codec to a buffer, read back
     * and handed to the other side's handler, with the given player as the context's player.
     */
    @SuppressWarnings("unchecked")
    public static void deliver(CustomPacketPayload payload, Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> handlers, Player player) {
        StreamCodec<ByteBuf, CustomPacketPayload> codec = (StreamCodec<ByteBuf, CustomPacketPayload>) CODECS.get(payload.type());
        ByteBuf buffer = Unpooled.buffer();
        codec.encode(buffer, payload);
        ((IPayloadHandler<CustomPacketPayload>) handlers.get(payload.type())).handle(codec.decode(buffer), () -> player);
    }
}
