// Stand-in (stubs/, see README) for the game's class of this name; nothing is drawn.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private int x;
    private int y;
    private Component message;

    protected AbstractWidget(int x, int y, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    /** The widget's kind, position and text, on one line. */
    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + x + "," + y + " " + getMessage().getString().replace("\n", " | ");
    }
}
