package ru.prisara.sevaisprestige.utils.permission;

import net.minecraft.world.entity.player.Player;

import org.bukkit.Bukkit;

public class PermissionChecker {


    protected static boolean hasPermission(Player player, String perm) {
        return hasPermission(player.m_7755_().getString(), perm);
    }

    /**
     * Asks Bukkit for the online player of that exact name; no such player holds no node.
     */
    protected static boolean hasPermission(String player, String perm) {
        org.bukkit.entity.Player bukkitPlayer = Bukkit.getPlayerExact(player);
        return bukkitPlayer != null && bukkitPlayer.hasPermission(perm);
    }

}
