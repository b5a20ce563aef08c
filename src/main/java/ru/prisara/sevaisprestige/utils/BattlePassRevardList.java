/*
 * Holds the shared list of reward definitions and pushes it to clients. On the server it backs
 * claim lookups and sync packets; on the client the list sync packet replaces it.
 */
package ru.prisara.sevaisprestige.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import ru.prisara.sevaisprestige.network.Packets;
import ru.prisara.sevaisprestige.network.server.S2CSyncBPRevardListPacket;

public class BattlePassRevardList {

    private static BattlePassRevardList instance;
    private BattlePassRevardList() {}
    public static BattlePassRevardList getInstance() {
        if(instance == null) {
            instance = new BattlePassRevardList();
        }
        return instance;
    }

    private List<BattlePassRevard> passRevardList = new ArrayList<>();

    public void set(List<BattlePassRevard> passRevardList) {
        this.passRevardList = passRevardList;
    }

    public List<BattlePassRevard> getAsList() {
        // A null list reads as empty here, so the sync packets never encode null.
        return passRevardList == null ? new ArrayList<>() : passRevardList;
    }

    public BattlePassRevard getById(int revardId) {
        // Linear scan that returns the first reward with the id, or null when none matches.
        for (BattlePassRevard revard : passRevardList) {
            if(revard.getId() == revardId) return revard;
        }
        return null;
    }

    public boolean contains(BattlePassRevard passItem) {
        // Uses BattlePassRevard.equals, so any reward with the same id counts as contained.
        return passRevardList.contains(passItem);
    }

    public boolean isEmpty() {
        return passRevardList.isEmpty();
    }

    public void syncToClients() {
        Packets.sendToAll(new S2CSyncBPRevardListPacket(getAsList()));
    }

    public void syncToClient(ServerPlayer player) {
        Packets.sendToPlayer(player, new S2CSyncBPRevardListPacket(getAsList()));
    }

}
