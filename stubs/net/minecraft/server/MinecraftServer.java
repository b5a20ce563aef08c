// Stand-in for Minecraft's MinecraftServer, on a host with Bukkit: its players, operators and commands.
// As Bukkit's Server, a player's permission node answers as Bukkit does with no permission plugin:
// operators hold every node, other players none.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.players.PlayerList;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class MinecraftServer implements Server {
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    public final Set<String> operators = new HashSet<>();

    public MinecraftServer() {
        Bukkit.setServer(this);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public Commands m_129892_() {
        return commands;
    }

    /** The console's source: no entity. */
    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, null);
    }

    @Override
    public Player getPlayerExact(String name) {
        return playerList.m_11255_(name) == null ? null : node -> operators.contains(name);
    }
}
