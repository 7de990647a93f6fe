// Stand-in (stubs/, see README) for NeoForge's interface of this name.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
