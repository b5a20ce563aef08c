// Stand-in for Minecraft's NativeImage: pixels in memory.
package com.mojang.blaze3d.platform;

public class NativeImage {
    private final int width;
    private final int[] pixels;

    /**
     * useCalloc is ignored here: pixels always start zeroed, while the real class without calloc
     * leaves them uninitialized.
     */
    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public void m_84988_(int x, int y, int abgr) {
        pixels[y * width + x] = abgr;
    }
}
