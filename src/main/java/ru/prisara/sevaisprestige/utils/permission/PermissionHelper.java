/*
 * Checks once, when the class loads, whether the Bukkit server API is present and keeps the
 * answer. After that, each check either passes outright without Bukkit or is handed to
 * PermissionChecker.
 */
package ru.prisara.sevaisprestige.utils.permission;

import net.minecraft.world.entity.player.Player;

public class PermissionHelper {

    private static boolean hasBukkit = false;

    static {
        try {
            // Only the class's presence is tested; if it is missing or cannot be linked, the flag
            // stays false.
            Class.forName("org.bukkit.Server");
            hasBukkit = true;
        } catch (ClassNotFoundException | NoClassDefFoundError ignore) {
        }
    }

    /**
     * Without Bukkit every node is granted; with it, Bukkit is asked through PermissionChecker.
     */
    public static boolean hasPermission(Player player, String perm) {
        return !hasBukkit || PermissionChecker.hasPermission(player, perm);
    }

    public static boolean hasPermission(String player, String perm) {
        return !hasBukkit || PermissionChecker.hasPermission(player, perm);
    }
}
