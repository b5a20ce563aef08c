package ru.prisara.sevaisprestige.utils.permission;

import net.minecraft.world.entity.player.Player;

public class PermissionChecker {


    protected static boolean hasPermission(Player player, String perm) {
        return hasPermission(player.m_7755_().getString(), perm);
    }

    protected static boolean hasPermission(String player, String perm) {
        return true;
    }

}
