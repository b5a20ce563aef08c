// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        /**
         * Flushes nothing, since nothing is buffered.
         */
        public void m_109911_() {
        }
    }
}
