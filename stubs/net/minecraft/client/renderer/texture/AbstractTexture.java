// Stand-in for Minecraft's AbstractTexture: a texture id; no GL here.
package net.minecraft.client.renderer.texture;

public class AbstractTexture {
    private static int nextId = 1;
    private final int id = nextId++;

    public void m_117960_(boolean blur, boolean mipmap) {
    }

    public int m_117963_() {
        return id;
    }
}
