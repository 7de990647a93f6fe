// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, message);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The message is the box's label; the value follows it. */
    @Override
    public String toString() {
        return super.toString() + "=" + value;
    }
}
