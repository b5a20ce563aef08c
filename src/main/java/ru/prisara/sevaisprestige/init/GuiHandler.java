/*
 * On the client only, opens the battle pass by handing the shared BattlePassScreen instance to the
 * running Minecraft client.
 */
package ru.prisara.sevaisprestige.init;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ru.prisara.sevaisprestige.gui.BattlePassScreen;

@OnlyIn(Dist.CLIENT)
public class GuiHandler {

    public static void openBattlePass() {
        Minecraft.m_91087_().m_91152_(BattlePassScreen.getInstance());
    }

}
