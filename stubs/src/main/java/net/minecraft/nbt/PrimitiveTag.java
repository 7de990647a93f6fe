// Stand-in (stubs/, see README) for the game's string, int, long and boolean (byte) tags in one.
package net.minecraft.nbt;

public record PrimitiveTag(Object value) implements Tag {
}
