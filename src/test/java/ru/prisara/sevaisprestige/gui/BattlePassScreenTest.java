/*
 * Opens the battle pass screen with the P key over LADDER at a chosen prestige, then reads the
 * frames the host prints and clicks at fixed window points. Frame lines read "[draw x,y] text", so
 * drawnAt picks one row's texts and claimButtons counts claim labels. The tests cover paging,
 * claiming one reward or all of them, server-side refusal of claim packets for ids that may not be
 * given, and the buy-level button.
 */
package ru.prisara.sevaisprestige.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

import ru.prisara.sevaisprestige.Game;
import ru.prisara.sevaisprestige.network.Packets;
import ru.prisara.sevaisprestige.network.client.C2SClaimRevardPacket;
import ru.prisara.sevaisprestige.utils.BattlePassPlayerHolder;

/**
 * The 640×360 window puts the panel at (64, 52): claim buttons at y 229, the bottom buttons at
 * y 272, the arrows at y 168.
 */
class BattlePassScreenTest {
    /**
     * Points inside each control, from the panel origin (64, 52): y 175 lies in the arrow row that
     * starts at y 168, and y 277 in the bottom button row that starts at y 272.
     */
    private static final String NEXT_PAGE = "click 555 175";
    private static final String PREV_PAGE = "click 80 175";
    private static final String CLAIM_FIRST = "click 111 235";
    private static final String CLAIM_ALL = "click 110 277";
    private static final String BUY_LEVEL = "click 185 277";

    private final BattlePassPlayerHolder holder = BattlePassPlayerHolder.getInstance();

    /** The texts one frame drew on the line y. */
    private static List<String> drawnAt(String frame, int y) {
        // x may be negative; y is matched literally and must be followed by "]", so row 105 does
        // not also catch 1050.
        Matcher m = Pattern.compile("\\[draw -?\\d+," + y + "] (.*)").matcher(frame);
        return m.results().map(r -> r.group(1)).toList();
    }

    private static long claimButtons(String frame) {
        // One line per claim button drawn, so one per claimable reward on the page.
        return frame.lines().filter(line -> line.endsWith("] Получить")).count();
    }

    private static Game openWith(int prestige) throws Exception {
        Game game = Game.fresh(Game.LADDER);
        // Prestige is set from the console before P, so the screen opens showing the new value.
        game.run("> prestige set Steve " + prestige, "P");
        return game;
    }

    @Test
    void showsSixRewardsAPageSortedByIdAndPagesWithTheArrows() throws Exception {
        Game game = openWith(35);

        String frame = game.run("");
        // This row shows each id plus one: ids 0 to 5 show as 1 to 6, and id 9 later shows as 10.
        assertEquals(List.of("1", "2", "3", "4", "5", "6"), drawnAt(frame, 105));
        // The needPrestige of each, in id order rather than file order.
        assertEquals(List.of("10", "20", "30", "40", "100", "200"), drawnAt(frame, 134));
        assertEquals(List.of("Diamond", "Бонус", "Golden Apple", "Пусто", "Emerald", "Ender Pearl"), drawnAt(frame, 406));
        // Five counts for six rewards; a reward with no amount, such as the ender pearl, shows x1.
        assertEquals(List.of("x3", "x1", "x1", "x8", "x1"), drawnAt(frame, 418));
        assertTrue(frame.contains("Мой престиж: 35"));
        // At 35 ids 0, 1 and 2 (needing 10, 20, 30) are claimable; id 3 needs 40.
        assertEquals(3, claimButtons(frame));

        game.run(NEXT_PAGE);
        // With eight rewards the next page shows the last six (ids 2 to 6 and 9), and another
        // click stays there.
        assertEquals(List.of("3", "4", "5", "6", "7", "10"), drawnAt(game.run(""), 105));
        game.run(NEXT_PAGE);
        assertEquals(List.of("3", "4", "5", "6", "7", "10"), drawnAt(game.run(""), 105));
        game.run(PREV_PAGE);
        assertEquals(List.of("1", "2", "3", "4", "5", "6"), drawnAt(game.run(""), 105));
    }

    @Test
    void claimingOneThenAllGivesOnlyWhatCanBeClaimed() throws Exception {
        Game game = openWith(35);
        ServerPlayer steve = game.player("Steve");

        // CLAIM_FIRST hits id 0: three diamonds with an empty tag.
        assertTrue(game.run(CLAIM_FIRST).contains("[Steve] received 3 minecraft:diamond{}"));
        assertTrue(holder.isClaimed(steve, 0));
        assertEquals(2, claimButtons(game.run("")));

        // Claim all takes ids 1 and 2; their commands add 5 and 1, so 35 + 6 = 41.
        String out = game.run(CLAIM_ALL);
        assertTrue(out.contains("[Steve] received 1 minecraft:golden_apple{Name:\"Яблоко\"}"));
        assertTrue(out.contains("[Steve]     Вы получили 5 престижа"));
        assertTrue(holder.isClaimed(steve, 1) && holder.isClaimed(steve, 2));
        // Id 3 needs 40 and is not claimed even at 41, so only rewards claimable at 35 were given.
        assertFalse(holder.isClaimed(steve, 3));
        assertEquals(41, holder.getPrestige(steve));
        // Two stacks, diamonds and the apple; command rewards give no items.
        assertEquals(2, steve.inventory.size());
    }

    @Test
    void idsThatAreClaimedTooDearOrUnknownAreNotGivenEvenWhenSent() throws Exception {
        Game game = openWith(35);
        ServerPlayer steve = game.player("Steve");
        game.run(CLAIM_FIRST);

        // Id 0 is already claimed, 9 needs 400 and 99 does not exist; the server gives none of
        // them and prestige stays at 35.
        Packets.sendToServer(new C2SClaimRevardPacket(new int[]{0, 9, 99}));
        assertEquals(1, steve.inventory.size());
        assertFalse(holder.isClaimed(steve, 9) || holder.isClaimed(steve, 99));
        assertEquals(35, holder.getPrestige(steve));
    }

    @Test
    void buyALevelOpensTheShop() throws Exception {
        Game game = openWith(0);

        // Works at prestige 0; the host prints each opened address after "[open]".
        assertTrue(game.run(BUY_LEVEL).contains("[open] https://www.prestige-shop.example/shop/categories/donate"));
    }
}
