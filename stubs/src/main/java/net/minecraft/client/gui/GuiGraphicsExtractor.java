// Stand-in (stubs/, see README) for the game's class of this name; nothing is drawn.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
}
