// Stand-in for Bukkit's Player: only its permission check.
package org.bukkit.entity;

public interface Player {
    boolean hasPermission(String name);
}
