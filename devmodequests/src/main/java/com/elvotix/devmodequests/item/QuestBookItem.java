/*
 * Makes one item open the player's quest log from three kinds of use: in the air, on a block, and
 * on a living entity. Each override asks QuestService to build and send the log only on the server
 * side. Each override also returns a success result on both sides, so the use counts as handled.
 */
package com.elvotix.devmodequests.item;

import com.elvotix.devmodequests.quest.QuestService;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public final class QuestBookItem extends Item {
    public QuestBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
        // QuestService reads the server's saved quest data and sends a packet, so the client copy
        // of the level skips the call.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            QuestService.openQuestLog(serverPlayer);
        }
        // SUCCESS on the client and SUCCESS_SERVER on the server both report the use as consumed.
        return level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!context.getLevel().isClientSide() && context.getPlayer() instanceof ServerPlayer serverPlayer) {
            QuestService.openQuestLog(serverPlayer);
        }
        return context.getLevel().isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity interactionTarget, InteractionHand usedHand) {
        // This hook receives no level argument, so the side is read from the player's level.
        if (!player.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
            QuestService.openQuestLog(serverPlayer);
        }
        return player.level().isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }
}
