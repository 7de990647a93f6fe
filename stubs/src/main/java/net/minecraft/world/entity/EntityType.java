// Stand-in (stubs/, see README) for the game's class of this name; BuiltInRegistries gives each its id.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>();
}
