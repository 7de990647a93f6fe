// Stand-in (stubs/, see README) for the game's enum of this name.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
