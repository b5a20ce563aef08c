/*
 * On each client key input event, checks KeybindingInit.OPEN_BP through m_90857_ and, when that
 * returns true, opens the battle pass screen locally through GuiHandler and then sends a
 * C2SOpenBPScreenPacket to the server, in that order.
 */
package ru.prisara.sevaisprestige.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.prisara.sevaisprestige.init.GuiHandler;
import ru.prisara.sevaisprestige.init.KeybindingInit;
import ru.prisara.sevaisprestige.network.Packets;
import ru.prisara.sevaisprestige.network.client.C2SOpenBPScreenPacket;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class OpenBattlePassEvent {
    @SubscribeEvent
    public static void onKeyPressed(InputEvent.KeyInputEvent event) {
        if (KeybindingInit.OPEN_BP.m_90857_()) {
            GuiHandler.openBattlePass();
            Packets.sendToServer(new C2SOpenBPScreenPacket());
        }
    }
}
