// Stand-in (stubs/, see README) for the game's class of this name: a server level, holding only the blocks set in it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(MinecraftServer server, ResourceKey<Level> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    public boolean isClientSide() {
        return false;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public long getGameTime() {
        return server.getGameTime();
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public BlockState getBlockState(BlockPos pos) {
        // A position that was never set gives null here, where the game's level gives air.
        return blocks.get(pos);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }
}
