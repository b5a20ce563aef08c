/*
 * Draws the battle pass overlay on the client after the HUD, handing the client and the event's
 * pose stack to BattlePassOverlay.
 */
package ru.prisara.sevaisprestige.init;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.prisara.sevaisprestige.gui.BattlePassOverlay;

@Mod.EventBusSubscriber(modid = "sevais_prestige", value = Dist.CLIENT)
public class OverlayInit {

    @SubscribeEvent
    public static void renderGameOverlay(RenderGameOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        PoseStack poseStack = event.getMatrixStack();

        // Post fires after each HUD element; matching only ALL draws the overlay once, after the
        // rest.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            BattlePassOverlay.renderRPGOverlay(mc, poseStack);
        }
    }

}
