// Stand-in for Minecraft's VertexConsumer.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

/**
 * Declares only four of the game's many vertex methods.
 */
public interface VertexConsumer {
    VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z);

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_85950_(float red, float green, float blue, float alpha);

    void m_5752_();
}
