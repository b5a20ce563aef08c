/*
 * Checks players.json: changes made during play are written as Gson's pretty-printed form and read
 * back at the next start. On load, nulls in a claimed list are dropped, and a player with no entry
 * gets an empty list.
 */
package ru.prisara.sevaisprestige.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import ru.prisara.sevaisprestige.Game;

class PlayerDataTest {

    @Test
    void changesAreWrittenAndReadBackAtTheNextStart() throws Exception {
        Game game = Game.fresh(Game.LADDER, "Steve");
        // 25 + 5 = 30; one change from Steve and one from the console both reach the file.
        game.run("/prestige set Steve 25", "> prestige add Steve 5");
        // Called on the holder directly, with no prestige check.
        BattlePassPlayerHolder.getInstance().addClaimRevard(game.player("Steve"), 0);

        assertEquals("""
                {
                  "Steve": {
                    "prestige": 30,
                    "claimedRevards": [
                      0
                    ]
                  }
                }""", Files.readString(Game.DIR.resolve("players.json")));

        game = Game.restart("Steve");
        assertTrue(game.run("/prestige").contains("[Steve]     Ваш престиж: 30"));
        assertTrue(BattlePassPlayerHolder.getInstance().isClaimed(game.player("Steve"), 0));
        assertFalse(BattlePassPlayerHolder.getInstance().isClaimed(game.player("Steve"), 1));
    }

    @Test
    void nullClaimsInThePlayersFileAreDroppedOnLoad() throws Exception {
        Game.fresh(null);
        Files.writeString(Game.DIR.resolve("players.json"), "{\"Steve\": {\"prestige\": 9, \"claimedRevards\": [2, null]}}");

        // Alex has no entry in the file and, listed first, is the bare-line sender below.
        Game game = Game.restart("Alex", "Steve");
        assertEquals("[]", BattlePassPlayerHolder.getInstance().getPlayerHolder().get("Alex").getClaimedRevards().toString());
        assertEquals("[2]", BattlePassPlayerHolder.getInstance().getPlayerHolder().get("Steve").getClaimedRevards().toString());
        assertTrue(game.run("/prestige get Steve").contains("[Alex]     Престиж игрока Steve: 9"));
    }
}
