// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton(int x, int y, Component message) {
        super(x, y, message);
    }

    public abstract void onPress();
}
