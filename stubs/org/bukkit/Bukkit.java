// Stand-in for Bukkit's Bukkit: the running server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    private Bukkit() {}

    /**
     * Replaces any earlier server, where Bukkit throws once one is set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }
}
