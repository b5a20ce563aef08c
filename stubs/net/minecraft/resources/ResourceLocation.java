// Stand-in for Minecraft's ResourceLocation: namespace:path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** The location the text names, or null when it holds characters a location may not. */
    public static ResourceLocation m_135820_(String location) {
        int colon = location.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : location.substring(0, colon);
        String path = location.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new ResourceLocation(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
