// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    protected final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected ItemRenderer f_96542_;

    protected Screen(Component title) {
        this.title = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.f_91062_;
        f_96542_ = minecraft.itemRenderer;
        m_7856_();
    }

    protected void m_7856_() {
    }

    /**
     * Draws nothing here, whereas the game's screen draws its widgets.
     */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
    }

    public void m_7333_(PoseStack poseStack) {
    }

    /**
     * Always false: no widgets are checked, unlike the game.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public boolean m_7043_() {
        return true;
    }
}
