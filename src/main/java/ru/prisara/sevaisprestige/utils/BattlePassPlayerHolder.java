package ru.prisara.sevaisprestige.utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

/**
 * Lazily created singleton holding per-player battle pass data keyed by a String.
 */
public class BattlePassPlayerHolder {

    private static BattlePassPlayerHolder instance;
    private BattlePassPlayerHolder() {}
    public static BattlePassPlayerHolder getInstance() {
        if (instance == null) {
            instance = new BattlePassPlayerHolder();
        }
        return instance;
    }

    private Map<String, PlayerBattlePassData> playerHolder = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by callers affect the holder directly.
     */
    public Map<String, PlayerBattlePassData> getPlayerHolder() {
        return playerHolder;
    }

    /**
     * Keeps the caller's map object itself, so later edits the caller makes show up here, then
     * saves.
     */
    public void set(Map<String, PlayerBattlePassData> playerHolder) {
        this.playerHolder = playerHolder;
        saveData();
    }

    public PlayerBattlePassData getData(ServerPlayer player) {
        return null;
    }

    public int getPrestige(ServerPlayer player) {return 0;}
    public void addPrestige(ServerPlayer player, int amount) {}
    public void setPrestige(ServerPlayer player, int amount) {}
    public void reducePrestige(ServerPlayer player, int amount) {}
    public void addClaimRevard(ServerPlayer player, int revardId) {}
    public boolean isClaimed(ServerPlayer player, int revardId) { return true; }
    public boolean canClaim(ServerPlayer player, BattlePassRevard revard) {
        return true;
    }

    public void syncToClient(ServerPlayer player) {}

    /**
     * Relative path, resolved against the process working directory.
     */
    File dir = new File("config/sevais_prestige");

    public void initData() { }

    public void saveData() { }

    public void loadData() { }
}
