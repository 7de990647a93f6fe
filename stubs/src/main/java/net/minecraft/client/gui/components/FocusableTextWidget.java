// Stand-in (stubs/, see README) for the game's class of this name: a block of text lines.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class FocusableTextWidget extends AbstractWidget {
    private FocusableTextWidget(Component message) {
        super(0, 0, message);
    }

    public static Builder builder(Component message, Font font, int padding) {
        return new Builder(message);
    }

    /** Nothing is drawn, so width and border are not kept. */
    public static class Builder {
        private final Component message;

        private Builder(Component message) {
            this.message = message;
        }

        public Builder maxWidth(int maxWidth) {
            return this;
        }

        public Builder alwaysShowBorder(boolean alwaysShowBorder) {
            return this;
        }

        public FocusableTextWidget build() {
            return new FocusableTextWidget(message);
        }
    }
}
