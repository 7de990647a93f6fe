// Stand-in (stubs/, see README) for the game's class of this name; BuiltInRegistries gives each its id.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public BlockState defaultBlockState() {
        return new BlockState(this);
    }
}
