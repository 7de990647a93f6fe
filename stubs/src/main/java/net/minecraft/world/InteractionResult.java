// Stand-in (stubs/, see README) for the game's results of this name.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, SUCCESS_SERVER, PASS
}
