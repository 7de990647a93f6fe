// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** The entity is the one that dealt the damage. */
public record DamageSource(Entity getEntity) {
}
