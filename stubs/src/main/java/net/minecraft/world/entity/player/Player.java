// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level, profile.id());
        this.profile = profile;
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** The stack lands on the ground, which the stand-in does not keep. */
    public void drop(ItemStack stack, boolean throwRandomly) {
    }
}
