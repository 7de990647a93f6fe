/*
 * Routes NeoForge game events to QuestService so that quest state follows what players do. Each
 * handler narrows the event's player to a ServerPlayer. The tick handler and the two interaction
 * handlers also require a non-client level before calling in. Login delivers the first quest book,
 * ticks drive fetch and location checks, and crafts, kills, entity clicks and block clicks feed
 * the counting quests.
 */
package com.elvotix.devmodequests.quest;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class QuestEventHandler {
    private QuestEventHandler() {
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            QuestService.grantInitialQuestBookIfNeeded(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // The player tick event fires on both sides, and this check keeps quest work on the
        // server.
        if (!event.getEntity().level().isClientSide() && event.getEntity() instanceof ServerPlayer serverPlayer) {
            QuestService.tickPlayer(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            QuestService.handleCraft(serverPlayer, event.getCrafting());
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Credit goes to the damage source's causing entity. A death with no causing entity, or
        // one caused by a non-player, advances no quest.
        if (event.getSource().getEntity() instanceof ServerPlayer serverPlayer) {
            QuestService.handleSlay(serverPlayer, event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!event.getEntity().level().isClientSide() && event.getEntity() instanceof ServerPlayer serverPlayer) {
            QuestService.handleEntityInteract(serverPlayer, event.getTarget());
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!event.getEntity().level().isClientSide() && event.getEntity() instanceof ServerPlayer serverPlayer) {
            // The clicked position is resolved to its block before the call, so interact progress
            // keys on block type, not on location.
            QuestService.handleBlockInteract(serverPlayer, event.getLevel().getBlockState(event.getPos()).getBlock());
        }
    }
}
