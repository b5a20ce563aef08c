/*
 * Checks a first start: the config files it creates, the packet channel and key it registers, that
 * an existing reward file is read without being rewritten, and that the on-screen hint is drawn
 * only while no screen is open.
 */
package ru.prisara.sevaisprestige;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;

import ru.prisara.sevaisprestige.init.KeybindingInit;
import ru.prisara.sevaisprestige.network.Packets;
import ru.prisara.sevaisprestige.utils.BattlePassRevardList;

class LoadTest {

    @Test
    void firstLoadMakesTheConfigRegistersThePacketsAndTheKey() throws Exception {
        Game.fresh(null);

        assertNotNull(Packets.Channel);
        // Exactly the default text initConfig writes.
        assertEquals("{\"items\": []}", Files.readString(Game.DIR.resolve("revards.json")));
        assertEquals("{}", Files.readString(Game.DIR.resolve("players.json")));
        assertTrue(BattlePassRevardList.getInstance().isEmpty());
        assertTrue(KeyMapping.REGISTERED.contains(KeybindingInit.OPEN_BP));
    }

    @Test
    void anExistingRewardFileIsReadAndKept() throws Exception {
        Game.fresh(Game.LADDER);

        assertEquals(Game.LADDER, Files.readString(Game.DIR.resolve("revards.json")));
        // Eight entries: LADDER's ids 0 to 6 and 9, the one with an unknown type included.
        assertEquals(8, BattlePassRevardList.getInstance().getAsList().size());
    }

    @Test
    void theHudHintNamesTheKeyEveryFrameWithoutAScreen() throws Exception {
        Game game = Game.fresh(null);

        assertTrue(game.run("").contains("[draw 5,5] Для открытия шкалы престижа нажмите P"));
        // P opens the battle pass screen, so the next frame has no hint; esc closes it and the
        // hint returns.
        game.run("P");
        assertTrue(!game.run("").contains("Для открытия шкалы престижа"));
        assertTrue(game.run("esc").contains("Для открытия шкалы престижа нажмите P"));
    }
}
