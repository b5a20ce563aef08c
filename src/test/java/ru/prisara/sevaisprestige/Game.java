/*
 * Starts the mod inside example.Host in the working directory and records what the start printed.
 * fresh wipes config/sevais_prestige and optionally seeds revards.json before starting, while
 * restart starts over whatever files are left. run feeds input lines to the host and returns what
 * they printed. Every captured text is also echoed to the real output.
 */
package ru.prisara.sevaisprestige;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import example.Host;

import net.minecraft.server.level.ServerPlayer;

/**
 * The mod loaded by the example host in the tests' working directory, with what it prints captured.
 */
public final class Game {
    /**
     * The same relative path Config uses, so both point into the working directory the tests run
     * in.
     */
    public static final Path DIR = Path.of("config/sevais_prestige");
    /** Ids 0 to 6 and 9, one of every type, listed by prestige but not by id. */
    public static final String LADDER = """
            {"items": [
              {"id": 1, "type": "command", "name": "Бонус", "command": "prestige add %player% 5", "needPrestige": 20},
              {"id": 0, "type": "item", "item": "minecraft:diamond", "amount": 3, "needPrestige": 10},
              {"id": 2, "type": "itemAndCommand", "item": "minecraft:golden_apple", "snbt": "{Name:\\"Яблоко\\"}",
               "command": "prestige add %player% 1", "needPrestige": 30},
              {"id": 3, "type": "none", "name": "Пусто", "needPrestige": 40},
              {"id": 4, "type": "item", "item": "minecraft:emerald", "amount": 8, "needPrestige": 100},
              {"id": 5, "type": "item", "item": "minecraft:ender_pearl", "needPrestige": 200},
              {"id": 6, "type": "item", "item": "minecraft:totem_of_undying", "needPrestige": 300},
              {"id": 9, "type": "bogus", "item": "minecraft:elytra", "needPrestige": 400}
            ]}""";
    public final Host host;
    /**
     * Package-private, so only tests in this package read it.
     */
    final String startOutput;

    private Game(String... players) {
        // capture takes a Runnable, which cannot return a value or throw checked exceptions, so
        // the host travels out through this one-element array and constructor exceptions are
        // wrapped.
        Host[] started = new Host[1];
        startOutput = capture(() -> {
            try {
                started[0] = new Host(players);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // If the Host constructor threw, capture has already rethrown after restoring System.out,
        // so this line is not reached.
        host = started[0];
    }

    /** A first start: no config, or only the given reward file. */
    public static Game fresh(String revardsJson, String... players) throws IOException {
        if (Files.exists(DIR)) {
            try (Stream<Path> files = Files.walk(DIR)) {
                // Reverse order puts a/b/c before a/b and a, so every directory is empty by the
                // time it is deleted.
                for (Path file : files.sorted(Comparator.reverseOrder()).toList())
                    Files.delete(file);
            }
        }
        // null leaves no reward file, so the mod's own first-start code writes the defaults, as
        // LoadTest checks.
        if (revardsJson != null) {
            Files.createDirectories(DIR);
            Files.writeString(DIR.resolve("revards.json"), revardsJson);
        }
        return restart(players);
    }

    /** A start over the files the last one left. */
    public static Game restart(String... players) {
        // With no names given, a single player named Steve joins.
        return new Game(players.length == 0 ? new String[]{"Steve"} : players);
    }

    public ServerPlayer player(String name) {
        return host.server.m_6846_().m_11255_(name);
    }

    /**
     * Lines go to the host in order; the output of all of them comes back as one string.
     */
    public String run(String... lines) {
        return capture(() -> {
            for (String line : lines)
                host.input(line);
        });
    }

    private static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8 keep Cyrillic text intact through the byte buffer.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // Restored in finally, so a throwing action still leaves System.out working for later
            // tests.
            System.setOut(out);
        }
        String text = buffer.toString(StandardCharsets.UTF_8);
        out.print(text);
        return text;
    }
}
