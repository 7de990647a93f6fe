// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.world.item.context;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Player player;

    public UseOnContext(Player player) {
        this.player = player;
    }

    public Level getLevel() {
        return player.level();
    }

    public Player getPlayer() {
        return player;
    }
}
