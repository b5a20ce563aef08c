// Stand-in for Minecraft's CommandSourceStack: a player, or the console when the entity is null.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    public final MinecraftServer server;
    private final Entity entity;

    public CommandSourceStack(MinecraftServer server, Entity entity) {
        this.server = server;
        this.entity = entity;
    }

    public Entity m_81373_() {
        return entity;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player)
            return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * The message is sent uncoloured, whereas the game sends failures in red.
     */
    public void sendFailure(Component message) {
        if (entity != null)
            entity.m_6352_(message, Util.f_137441_);
        else
            System.out.println("[Server] " + message);
    }
}
