/*
 * Draws one line of text at screen position (5, 5) that names, in upper case, the key bound to
 * OPEN_BP as the key that opens the prestige screen.
 */
package ru.prisara.sevaisprestige.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

import ru.prisara.sevaisprestige.init.KeybindingInit;

public class BattlePassOverlay {
    public static void renderRPGOverlay(Minecraft mc, PoseStack poseStack) {
        int x = 5, y = 5;
        mc.f_91062_.m_92750_(poseStack,
                "§e§lДля открытия шкалы престижа нажмите " + KeybindingInit.OPEN_BP.getKey().m_84875_().getString().toUpperCase(),
                x, y, 0xFFFFFFFF);
    }
}
