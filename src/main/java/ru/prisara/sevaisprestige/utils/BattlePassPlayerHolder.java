/*
 * Keeps every player's battle pass data in one map keyed by a player string, and persists it to
 * config/sevais_prestige/players.json through Gson. Each mutating method changes that player's
 * PlayerBattlePassData and then rewrites the whole file, while reads and canClaim leave the file
 * alone. syncToClient pushes a player's current data to that player. initData should run before
 * loadData so the file exists.
 */
package ru.prisara.sevaisprestige.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

import ru.prisara.sevaisprestige.SevaisPrestige;
import ru.prisara.sevaisprestige.gson.BattlePassPlayerHolderDeserializer;
import ru.prisara.sevaisprestige.gson.BattlePassPlayerHolderSerializer;
import ru.prisara.sevaisprestige.network.Packets;
import ru.prisara.sevaisprestige.network.server.S2CSyncBPPlayerData;

public class BattlePassPlayerHolder {

    /**
     * Created lazily on the first getInstance call; all callers share this one holder and its map.
     */
    private static BattlePassPlayerHolder instance;
    private BattlePassPlayerHolder() {}
    public static BattlePassPlayerHolder getInstance() {
        if (instance == null) {
            instance = new BattlePassPlayerHolder();
        }
        return instance;
    }

    private Map<String, PlayerBattlePassData> playerHolder = new HashMap<>();

    public Map<String, PlayerBattlePassData> getPlayerHolder() {
        return playerHolder;
    }

    /**
     * Swaps in the caller's map itself rather than a copy, then writes it to disk.
     */
    public void set(Map<String, PlayerBattlePassData> playerHolder) {
        this.playerHolder = playerHolder;
        saveData();
    }

    /**
     * A player not known yet gets a new empty entry.
     */
    public PlayerBattlePassData getData(ServerPlayer player) {
        // The new entry lives only in memory until some later call saves the holder.
        return playerHolder.computeIfAbsent(player.m_7755_().getString(), name -> new PlayerBattlePassData());
    }

    public int getPrestige(ServerPlayer player) {return getData(player).getPrestige();}
    public void addPrestige(ServerPlayer player, int amount) {getData(player).addPrestige(amount); saveData();}
    public void setPrestige(ServerPlayer player, int amount) {getData(player).setPrestige(amount); saveData();}
    public void reducePrestige(ServerPlayer player, int amount) {getData(player).reducePrestige(amount); saveData();}
    public void addClaimRevard(ServerPlayer player, int revardId) {getData(player).claimRevard(revardId); saveData();}
    public boolean isClaimed(ServerPlayer player, int revardId) { return getData(player).isClaimed(revardId); }
    public boolean canClaim(ServerPlayer player, BattlePassRevard revard) {
        return getData(player).canClaim(revard);
    }

    public void syncToClient(ServerPlayer player) {
        Packets.sendToPlayer(player, new S2CSyncBPPlayerData(getData(player)));
    }

    /**
     * Relative paths, so both resolve against the process's working directory.
     */
    File dir = new File("config/sevais_prestige");
    File playersFile = new File(dir, "players.json");

    /**
     * Gson gets the holder's own serializer and deserializer, so saveData and loadData go through
     * them for the whole holder.
     */
    private final Gson gson = new GsonBuilder().setPrettyPrinting()
            .registerTypeAdapter(BattlePassPlayerHolder.class, new BattlePassPlayerHolderSerializer())
            .registerTypeAdapter(BattlePassPlayerHolder.class, new BattlePassPlayerHolderDeserializer())
            .create();

    public void initData() {
        try {
            Files.createDirectories(dir.toPath());
            if (!playersFile.exists())
                Files.writeString(playersFile.toPath(), "{}");
        } catch (IOException e) {
            SevaisPrestige.LOGGER.error("Cannot create " + playersFile, e);
        }
    }

    public void saveData() {
        try {
            // Overwrites the file with the whole holder on every call; a failure is only logged,
            // and the in-memory data stays as it is.
            Files.writeString(playersFile.toPath(), gson.toJson(this));
        } catch (IOException e) {
            SevaisPrestige.LOGGER.error("Cannot write " + playersFile, e);
        }
    }

    public void loadData() {
        try {
            gson.fromJson(Files.readString(playersFile.toPath()), BattlePassPlayerHolder.class);
        } catch (IOException e) {
            SevaisPrestige.LOGGER.error("Cannot read " + playersFile, e);
        }
    }
}
