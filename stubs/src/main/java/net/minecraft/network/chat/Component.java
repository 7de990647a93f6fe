// Stand-in (stubs/, see README) for the game's text component: plain text only.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component literal(String text) {
        return new Component(text);
    }
}
