// Stand-in for Minecraft's RenderSystem: no GL here; a recorded render call runs at once.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.pipeline.RenderCall;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final PoseStack MODEL_VIEW_STACK = new PoseStack();

    public static void m_69879_(RenderCall call) {
        call.execute();
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
    }

    public static void m_157453_(int unit, int textureId) {
    }

    public static void m_157427_(Supplier<ShaderInstance> shader) {
    }

    public static void m_69478_() {
    }

    public static void m_69408_(GlStateManager.SourceFactor source, GlStateManager.DestFactor destination) {
    }

    /**
     * The colour is dropped; no state is kept for later calls to read, unlike the game.
     */
    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    public static PoseStack m_157191_() {
        return MODEL_VIEW_STACK;
    }

    public static void m_157182_() {
    }

    public static void m_69482_() {
    }
}
