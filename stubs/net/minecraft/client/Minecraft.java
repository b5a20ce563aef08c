// Stand-in for Minecraft's client: its window size, font, open screen, and the player the client plays as.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final int width = 640;
    public final int height = 360;
    public final Font f_91062_ = new Font();
    public final ItemRenderer itemRenderer = new ItemRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    public Screen f_91080_;
    /** The client's player: this stand-in runs client and server in one process. */
    public ServerPlayer player;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null)
            screen.m_6575_(this, width, height);
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }
}
