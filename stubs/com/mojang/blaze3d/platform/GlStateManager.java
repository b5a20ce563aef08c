// Stand-in for Minecraft's GlStateManager: no GL here, so it does nothing.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void m_84525_() {
    }

    public static void m_84519_() {
    }

    public static void m_84328_(int source, int destination) {
    }

    public enum SourceFactor {
        SRC_ALPHA
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA
    }
}
