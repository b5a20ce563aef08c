package ru.prisara.sevaisprestige.utils.permission;

import net.minecraft.world.entity.player.Player;

public class PermissionHelper {

    private static boolean hasBukkit = false;

    static {
        try {
            Class.forName("org.bukkit.Server");
            hasBukkit = true;
        } catch (ClassNotFoundException | NoClassDefFoundError ignore) {
        }
    }

    public static boolean hasPermission(Player player, String perm) {
        return true;
    }

    public static boolean hasPermission(String player, String perm) {
        return true;
    }
}
