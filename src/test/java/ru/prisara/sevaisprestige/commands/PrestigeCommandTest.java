/*
 * Drives /prestige through the host's input lines and checks both the chat lines each player
 * receives and the stored prestige. A "> " line is sent by the server console, a "Name: " line by
 * that player, and a bare "/" line by the first listed player. That player passes the operator
 * gate on set, add and the rest, while "Name: " senders here do not. Output lines start with the
 * receiving player's name in brackets, so a check names who was told.
 */
package ru.prisara.sevaisprestige.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import ru.prisara.sevaisprestige.Game;
import ru.prisara.sevaisprestige.network.Packets;
import ru.prisara.sevaisprestige.network.client.C2SClaimRevardPacket;
import ru.prisara.sevaisprestige.utils.BattlePassPlayerHolder;

class PrestigeCommandTest {
    /**
     * Read after commands to check stored values directly, not only the chat text.
     */
    private final BattlePassPlayerHolder holder = BattlePassPlayerHolder.getInstance();

    private int prestige(Game game, String name) {
        return holder.getPrestige(game.player(name));
    }

    @Test
    void bareCommandShowsTheCallersOwnPrestige() throws Exception {
        Game game = Game.fresh(null, "Steve", "Alex");
        game.run("> prestige set Alex 12");

        assertTrue(game.run("Alex: /prestige").contains("[Alex]     Ваш престиж: 12"));
    }

    @Test
    void getTellsTheSenderAndOnlyLogsItsOwn() throws Exception {
        Game game = Game.fresh(null, "Steve", "Alex");
        game.run("> prestige set Alex 7");

        assertTrue(game.run("/prestige get Alex").contains("[Steve]     Престиж игрока Alex: 7"));
        // Asking about yourself produces no chat line for the sender.
        assertFalse(game.run("/prestige get Steve").contains("[Steve]"));
        // An unknown name fails in argument parsing, before the command body runs.
        assertTrue(game.run("/prestige get Nobody").contains("[Steve] No player was found"));
    }

    @Test
    void setStoresSavesAndTellsBoth() throws Exception {
        Game game = Game.fresh(null, "Steve", "Alex");

        String out = game.run("/prestige set Alex 40");
        assertTrue(out.contains("[Steve]     Престиж игрока Alex был изменен на 40"));
        assertTrue(out.contains("[Alex]     Ваш престиж был изменен на 40"));
        assertEquals(40, prestige(game, "Alex"));
        assertTrue(Files.readString(Game.DIR.resolve("players.json")).contains("\"prestige\": 40"));

        // The integer argument has a minimum of 0, so -5 is refused while parsing and the stored
        // 40 stays.
        assertTrue(game.run("/prestige set Alex -5").contains("[Steve] Integer must not be less than 0, found -5"));
        assertEquals(40, prestige(game, "Alex"));
    }

    @Test
    void addAndReduceNeverBelowZero() throws Exception {
        Game game = Game.fresh(null, "Steve", "Alex");

        String out = game.run("/prestige add Alex 30");
        assertTrue(out.contains("[Steve]     Престиж игрока Alex был увеличен на 30"));
        assertTrue(out.contains("[Alex]     Вы получили 30 престижа"));
        assertEquals(30, prestige(game, "Alex"));

        // 30 − 50 would be −20; the stored value is clamped to 0, yet both messages still report
        // the requested 50.
        out = game.run("/prestige reduce Alex 50");
        assertTrue(out.contains("[Steve]     Престиж игрока Alex был уменьшен на 50"));
        assertTrue(out.contains("[Alex]     Ваш престиж был уменьшен на 50"));
        assertEquals(0, prestige(game, "Alex"));
        assertTrue(Files.readString(Game.DIR.resolve("players.json")).contains("\"prestige\": 0"));
    }

    @Test
    void addLvlTopsUpToTheNextRewardAndDoesNothingAtTheTop() throws Exception {
        Game game = Game.fresh(Game.LADDER, "Steve", "Alex");
        game.run("/prestige set Alex 15");

        // With LADDER the lowest threshold above 15 is 20 (id 1), so addLvl adds 20 − 15 = 5.
        assertTrue(game.run("/prestige addLvl Alex").contains("[Alex]     Вы получили 5 престижа"));
        assertEquals(20, prestige(game, "Alex"));

        game.run("/prestige set Alex 400");
        // At 400 no reward needs more, so nothing is added and Alex gets no message.
        assertFalse(game.run("/prestige addLvl Alex").contains("[Alex]"));
        assertEquals(400, prestige(game, "Alex"));
    }

    @Test
    void onlyOperatorsRunTheGatedSubcommandsAndTheConsolePasses() throws Exception {
        Game game = Game.fresh(null, "Steve", "Alex");

        // To a non-operator the gated subcommands do not exist, so each yields the unknown-command
        // error instead of a permission message.
        for (String command : new String[]{"get Steve", "set Steve 1", "add Steve 1", "reduce Steve 1", "addLvl Steve", "reload", "getSNBT"})
            assertTrue(game.run("Alex: /prestige " + command).contains("[Alex] Unknown or incomplete command"), command);
        // The bare form has no gate.
        assertTrue(game.run("Alex: /prestige").contains("[Alex]     Ваш престиж: 0"));
        // Confirms that the refused set, add and reduce on Steve changed nothing.
        assertEquals(0, prestige(game, "Steve"));

        // The bare-line sender passes the gate and Alex is still told.
        assertTrue(game.run("/prestige add Alex 3").contains("[Alex]     Вы получили 3 престижа"));
    }

    @Test
    void fromTheConsoleTheTargetIsToldAndNothingFails() throws Exception {
        Game game = Game.fresh(null, "Steve", "Alex");

        // 10 + 5 − 3 = 12; the console is not a player, yet each change still reaches Alex and
        // none of them errors.
        String out = game.run("> prestige set Alex 10", "> prestige add Alex 5", "> prestige reduce Alex 3", "> prestige get Alex");
        assertTrue(out.contains("[Alex]     Ваш престиж был изменен на 10"));
        assertTrue(out.contains("[Alex]     Вы получили 5 престижа"));
        assertTrue(out.contains("[Alex]     Ваш престиж был уменьшен на 3"));
        assertFalse(out.contains("unexpected error"));
        assertEquals(12, prestige(game, "Alex"));
        // The bare form reads the sender's own prestige, so from the console it fails with the
        // requires-a-player error.
        assertTrue(game.run("> prestige").contains("[Server] A player is required to run this command here"));
    }

    @Test
    void getSnbtShowsTheHeldItemsTagToCopyOrSaysThereIsNone() throws Exception {
        Game game = Game.fresh(Game.LADDER);

        // Steve holds nothing tagged yet.
        assertTrue(game.run("/prestige getSNBT").contains("[Steve]     У этого предмета нет НБТ"));

        game.run("> prestige set Steve 30");
        // Id 2 needs 30 and gives the golden apple tagged {Name:"Яблоко"}, so once claimed getSNBT
        // finds that tag on the held item.
        Packets.sendToServer(new C2SClaimRevardPacket(new int[]{2}));
        String out = game.run("/prestige getSNBT");
        assertTrue(out.contains("[Steve]     НБТ: {Name:\"Яблоко\"}"));
        // In the click action's copy text the inner quotes appear backslash-escaped.
        assertTrue(out.contains("<click: copy_to_clipboard {Name:\\\"Яблоко\\\"}>"));
    }
}
