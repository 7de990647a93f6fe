// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final UUID uuid;
    private Level level;
    /**
     * A new entity starts at 0, 64, 0 here, while the game's starts at the origin until placed.
     */
    private BlockPos position = new BlockPos(0, 64, 0);
    public int tickCount;

    public Entity(EntityType<?> type, Level level, UUID uuid) {
        this.type = type;
        this.level = level;
        this.uuid = uuid;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public BlockPos blockPosition() {
        return position;
    }

    public void teleportTo(Level level, BlockPos position) {
        this.level = level;
        this.position = position;
    }
}
