// Stand-in for Brigadier's CommandDispatcher: parses a typed line through the registered tree and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        // Tokens are split on spaces, so no quoted argument or argument with spaces can be given,
        // unlike Brigadier.
        for (String token : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (!child.requirement.test(source))
                    continue;
                try {
                    Object value = child.accept(token);
                    if (value != null) {
                        arguments.put(child.name(), value);
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null)
                throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command");
            node = next;
            children = next.children;
        }
        Command<S> command = node == null ? null : node.command;
        if (command == null)
            throw new CommandSyntaxException("Unknown or incomplete command");
        return command.run(new CommandContext<>(source, arguments));
    }
}
