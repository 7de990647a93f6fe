// Stand-in (stubs/, see README) for the game's class of this name: its message is the value's text.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractButton {
    private final List<T> values;
    private final Function<T, Component> valueText;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(int x, int y, List<T> values, T value, Function<T, Component> valueText, OnValueChange<T> onValueChange) {
        super(x, y, valueText.apply(value));
        this.values = values;
        this.valueText = valueText;
        this.onValueChange = onValueChange;
        this.index = values.indexOf(value);
    }

    public static <T> Builder<T> builder(Function<T, Component> valueText, T initialValue) {
        return new Builder<>(valueText, initialValue);
    }

    /** Moves to the next value, wrapping round, and tells the listener. */
    @Override
    public void onPress() {
        // Always steps forward; the game's button steps back when Shift is held.
        index = (index + 1) % values.size();
        setMessage(valueText.apply(values.get(index)));
        onValueChange.onValueChange(this, values.get(index));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueText;
        private final T initialValue;
        private List<T> values;

        private Builder(Function<T, Component> valueText, T initialValue) {
            this.valueText = valueText;
            this.initialValue = initialValue;
        }

        public Builder<T> withValues(T[] values) {
            this.values = List.of(values);
            return this;
        }

        /**
         * Width, height and name are ignored here; the game's button shows the name before the
         * value.
         */
        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, values, initialValue, valueText, onValueChange);
        }
    }
}
