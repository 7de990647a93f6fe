// Stand-in (stubs/, see README) for the game's font; nothing is drawn.
package net.minecraft.client.gui;

public class Font {
}
