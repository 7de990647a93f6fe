// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
}
