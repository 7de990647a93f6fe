// Stand-in (stubs/, see README) for the game's class of this name: a plain item does nothing when used.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Properties properties) {
    }

    public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity interactionTarget, InteractionHand usedHand) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        /** The stand-in's inventory never merges stacks, so the size is not kept. */
        public Properties stacksTo(int maxStackSize) {
            return this;
        }
    }
}
