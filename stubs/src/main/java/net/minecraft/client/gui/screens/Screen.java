// Stand-in (stubs/, see README) for the game's class of this name; nothing is drawn.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;
    private final List<AbstractWidget> renderables = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** The widgets in the order they were added. */
    public List<AbstractWidget> renderables() {
        return renderables;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        // Only this one list is kept here, while the game's screen also adds the widget to its
        // children and narratables, which handle input and narration.
        renderables.add(widget);
        return widget;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }

    protected void extractBlurredBackground(GuiGraphicsExtractor graphics) {
    }

    protected void extractMenuBackground(GuiGraphicsExtractor graphics) {
    }
}
