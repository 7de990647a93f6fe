// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    private boolean dirty;

    public void setDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }
}
