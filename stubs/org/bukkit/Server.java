// Stand-in for Bukkit's Server.
package org.bukkit;

import org.bukkit.entity.Player;

public interface Server {
    Player getPlayerExact(String name);
}
