// Stand-in for Minecraft's Font: each string it is asked to draw is printed with its position; 6 px a character.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;

public class Font {
    public int m_92750_(PoseStack poseStack, String text, float x, float y, int color) {
        System.out.println("[draw " + (int) x + "," + (int) y + "] " + text.replaceAll("§.", ""));
        return (int) x + width(text);
    }

    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        return m_92750_(poseStack, text.getString(), x, y, color);
    }

    public int m_92852_(FormattedText text) {
        return width(text.getString());
    }

    private static int width(String text) {
        return text.replaceAll("§.", "").length() * 6;
    }
}
