/*
 * Checks that the client's copies of rewards and player data follow the server: at login, when P
 * opens the screen, and after /prestige reload. Rewards are compared through toString and
 * contains, which also pins the defaults filled in for missing fields. A reward file that fails to
 * parse on reload must leave the previous list in place.
 */
package ru.prisara.sevaisprestige.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

import ru.prisara.sevaisprestige.Game;
import ru.prisara.sevaisprestige.gui.BattlePassScreen;
import ru.prisara.sevaisprestige.utils.BattlePassRevard;
import ru.prisara.sevaisprestige.utils.BattlePassRevardList;

class SyncTest {

    private static String revard(int id) {
        return BattlePassRevardList.getInstance().getById(id).toString();
    }

    @Test
    void loginSendsTheRewardListAndThePlayersData() throws Exception {
        Game.fresh(Game.LADDER);
        // Written between starts, so the restart loads Steve at 77 from disk.
        Files.writeString(Game.DIR.resolve("players.json"), "{\"Steve\": {\"prestige\": 77, \"claimedRevards\": []}}");
        Game game = Game.restart("Steve");

        // The list came through the packet: an unknown type arrives as none, a missing tag as {}.
        assertEquals(8, BattlePassRevardList.getInstance().getAsList().size());
        // The unknown type bogus becomes none; the missing name and command become empty, the
        // amount 1 and the tag {}.
        assertEquals("BattlePassRevard{id=9, type='none', name='', item='minecraft:elytra', amont=1, snbt='{}', command='', needPrestige=400}", revard(9));
        assertEquals("BattlePassRevard{id=2, type='itemAndCommand', name='', item='minecraft:golden_apple', amont=1, "
                + "snbt='{Name:\"Яблоко\"}', command='prestige add %player% 1', needPrestige=30}", revard(2));
        // A freshly built reward with the same field values is found, so contains compares by
        // value.
        assertTrue(BattlePassRevardList.getInstance().contains(new BattlePassRevard(9, "none", "", "minecraft:elytra", 1, "{}", "", 400)));

        // The screen is set directly, without P, and still shows 77, so the data arrived with
        // login.
        Minecraft.m_91087_().m_91152_(BattlePassScreen.getInstance());
        assertTrue(game.run("").contains("Мой престиж: 77"));
    }

    @Test
    void keyPOpensTheScreenAndTheServerAnswersWithFreshData() throws Exception {
        Game game = Game.fresh(Game.LADDER);
        // Set before P, so the 12 shown comes from the server's answer to the opening.
        game.run("> prestige set Steve 12");

        String out = game.run("P");
        assertSame(BattlePassScreen.getInstance(), Minecraft.m_91087_().f_91080_);
        assertTrue(out.contains("Мой престиж: 12"));
    }

    @Test
    void reloadReadsTheRewardFileAgainAndSendsItToEveryClient() throws Exception {
        Game game = Game.fresh(Game.LADDER);
        // Type odd also maps to none; every other field is missing.
        Files.writeString(Game.DIR.resolve("revards.json"), "{\"items\": [{\"id\": 0, \"type\": \"odd\", \"needPrestige\": 5}]}");

        assertTrue(game.run("/prestige reload").contains("[Steve]     Конфиг успешно перезагружен!"));
        assertEquals(1, BattlePassRevardList.getInstance().getAsList().size());
        assertEquals("none", BattlePassRevardList.getInstance().getById(0).getType().getName());

        Files.writeString(Game.DIR.resolve("revards.json"), Game.LADDER);
        // From the console no success line is printed, yet the list is still replaced.
        assertFalse(game.run("> prestige reload").contains("Конфиг"));
        assertEquals(8, BattlePassRevardList.getInstance().getAsList().size());
    }

    @Test
    void aBrokenRewardFileLeavesTheOldRewards() throws Exception {
        Game game = Game.fresh(Game.LADDER);
        // The second element, 5, is not an object, so the reload is rejected and LADDER's eight
        // rewards stay, with id 0 still at 10.
        Files.writeString(Game.DIR.resolve("revards.json"), "{\"items\": [{\"id\": 0}, 5]}");

        game.run("> prestige reload");
        BattlePassRevard first = BattlePassRevardList.getInstance().getById(0);
        assertEquals(8, BattlePassRevardList.getInstance().getAsList().size());
        assertEquals(10, first.getPrestige());
    }
}
