// Stand-in for Minecraft's BufferBuilder: draws nothing, only counts the vertices ended.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

public class BufferBuilder implements VertexConsumer {
    public int vertices;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
    }

    @Override
    public VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        return this;
    }

    @Override
    public void m_5752_() {
        // This count is the only state kept; the position, texture and colour passed before it are
        // dropped.
        vertices++;
    }
}
