// Stand-in (stubs/, see README) for the game's NBT tag.
package net.minecraft.nbt;

public interface Tag {
}
