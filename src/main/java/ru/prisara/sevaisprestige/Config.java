/*
 * Holds the reward file's location and a Gson set up with both reward deserializers, and moves
 * rewards from disk to clients. initConfig must run first so the directory and a default empty
 * list exist. loadConfig then parses the file, and loadAndSyncConfig parses it and passes the list
 * to BattlePassRevardList's syncToClients.
 */
package ru.prisara.sevaisprestige;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import ru.prisara.sevaisprestige.gson.BattlePassRevardDeserializer;
import ru.prisara.sevaisprestige.gson.BattlePassRevardListDeserializer;
import ru.prisara.sevaisprestige.utils.BattlePassRevard;
import ru.prisara.sevaisprestige.utils.BattlePassRevardList;

/**
 * The reward file, config/sevais_prestige/revards.json, read into BattlePassRevardList.
 */
public class Config {

    private static Config instance;
    private Config() {}
    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    /**
     * Relative paths, so both resolve against the process's working directory, which Game.DIR in
     * the tests also uses.
     */
    File dir = new File("config/sevais_prestige");
    File revardsFile = new File(dir, "revards.json");

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(BattlePassRevardList.class, new BattlePassRevardListDeserializer())
            .registerTypeAdapter(BattlePassRevard.class, new BattlePassRevardDeserializer())
            .create();

    public void initConfig() {
        try {
            Files.createDirectories(dir.toPath());
            // An existing file is never overwritten, so a hand-edited reward list survives
            // restarts.
            if (!revardsFile.exists())
                Files.writeString(revardsFile.toPath(), "{\"items\": []}");
        } catch (IOException e) {
            SevaisPrestige.LOGGER.error("Cannot create " + revardsFile, e);
        }
    }

    public void loadConfig() {
        try {
            // Only IOException is caught here; Gson's parse errors are unchecked and reach the
            // caller.
            gson.fromJson(Files.readString(revardsFile.toPath()), BattlePassRevardList.class);
        } catch (IOException e) {
            SevaisPrestige.LOGGER.error("Cannot read " + revardsFile, e);
        }
    }

    public void loadAndSyncConfig() {
        loadConfig();
        BattlePassRevardList.getInstance().syncToClients();
    }
}
