// Stand-in for Minecraft's BakedModel.
package net.minecraft.client.resources.model;

public interface BakedModel {
    boolean m_7547_();
}
