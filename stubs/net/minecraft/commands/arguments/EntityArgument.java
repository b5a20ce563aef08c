// Stand-in for Minecraft's EntityArgument: players given by name, found in the server's player list.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() {
        return new EntityArgument();
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().server.m_6846_().m_11255_(context.getArgument(name, String.class));
        if (player == null)
            throw new CommandSyntaxException("No player was found");
        return List.of(player);
    }

    @Override
    public String parse(String token) {
        // Takes the token as a player name only; selectors such as @a or @p are not understood.
        return token;
    }
}
