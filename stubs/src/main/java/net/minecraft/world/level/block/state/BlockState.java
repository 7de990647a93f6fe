// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock) {
}
