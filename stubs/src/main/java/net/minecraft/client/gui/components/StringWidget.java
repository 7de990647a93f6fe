// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {
    public StringWidget(Component message, Font font) {
        super(0, 0, message);
    }

    /** Nothing is drawn, so the width is not kept. */
    public StringWidget setMaxWidth(int maxWidth) {
        return this;
    }
}
