/*
 * When a player logs in and the event's player is a ServerPlayer, pushes battle pass state to that
 * one player: first the shared reward list from the BattlePassRevardList singleton, then the
 * BattlePassPlayerHolder singleton's data.
 */
package ru.prisara.sevaisprestige.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.prisara.sevaisprestige.utils.BattlePassPlayerHolder;
import ru.prisara.sevaisprestige.utils.BattlePassRevardList;

@Mod.EventBusSubscriber(modid = "sevais_prestige")
public class PlayerLoggedInEvent {
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only the server's player is sent the reward list and its own data.
        if (event.getPlayer() instanceof ServerPlayer player) {
            BattlePassRevardList.getInstance().syncToClient(player);
            BattlePassPlayerHolder.getInstance().syncToClient(player);
        }
    }
}
