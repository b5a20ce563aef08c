/*
 * Encodes and decodes rewards, reward lists and player data on network buffers for the sync
 * packets. Each read method must consume fields in exactly the order and types that its matching
 * write method produced.
 */
package ru.prisara.sevaisprestige.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public class BufferUtils {

    /**
     * Field order must match readPassRevard exactly: id, type, name, stack, command, prestige.
     * The item, count and snbt travel together as one item stack.
     */
    public static void writePassRevard(FriendlyByteBuf buf, BattlePassRevard passItem) {
        buf.writeInt(passItem.getId());
        // The type goes out as the RevardType's name, so an unknown type string arrives as none.
        buf.m_130070_(passItem.getType().getName());
        buf.m_130070_(passItem.getName());
        buf.writeItemStack(passItem.getItemStack(), false);
        buf.m_130070_(passItem.getCommand());
        buf.writeInt(passItem.getPrestige());
    }

    public static BattlePassRevard readPassRevard(FriendlyByteBuf buf) {
        int id = buf.readInt();
        String type = buf.m_130277_();
        String name = buf.m_130277_();
        ItemStack stack = buf.m_130267_();
        String command = buf.m_130277_();
        int needPrestige = buf.readInt();
        // Uses the ItemStack constructor, which turns the stack back into item id, count and SNBT
        // strings.
        return new BattlePassRevard(id, type, name, stack, command, needPrestige);
    }

    public static void writePassRevardList(FriendlyByteBuf buf, List<BattlePassRevard> passRevards) {
        // Count first, then each reward; two rewards give an int 2 followed by two records.
        buf.writeInt(passRevards.size());
        for (BattlePassRevard passRevard : passRevards) {
            writePassRevard(buf, passRevard);
        }
    }

    public static List<BattlePassRevard> readPassRevardList(FriendlyByteBuf buf) {
        List<BattlePassRevard> passRevards = new ArrayList<>();
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            passRevards.add(readPassRevard(buf));
        }
        return passRevards;
    }

    public static void writePlayerPassData(FriendlyByteBuf buf, PlayerBattlePassData data) {
        buf.writeInt(data.getPrestige());
        // Claimed ids go out as one int array, in list order and with any duplicates.
        buf.m_130089_(data.getClaimedRevards().stream().mapToInt(i -> i).toArray());
    }

    public static PlayerBattlePassData readPlayerPassData(FriendlyByteBuf buf) {
        int prestige = buf.readInt();
        List<Integer> claimedRevards = Arrays.stream(buf.m_130100_()).boxed().toList();
        PlayerBattlePassData data = new PlayerBattlePassData();
        data.setPrestige(prestige);
        // addAll copies the ids into the data's own list, so the fixed list from toList is not
        // kept.
        data.claimRevard(claimedRevards);
        return data;
    }

}
