// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType<?> type, Level level, UUID uuid) {
        super(type, level, uuid);
    }
}
