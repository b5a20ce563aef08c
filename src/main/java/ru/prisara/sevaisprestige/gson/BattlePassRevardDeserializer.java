/*
 * Reads one reward from a JSON object field by field, filling in defaults for absent keys: id and
 * needPrestige become -1, amount becomes 1, and type, name, item, snbt and command become empty
 * strings. Only an absent key gets a default; an explicit JSON null comes back as JsonNull rather
 * than Java null, so its getAs call throws, as does a non-numeric value for an int field. For
 * example {"id":3,"type":"item"} gives amount 1, needPrestige -1 and empty name, item, snbt and
 * command.
 */
package ru.prisara.sevaisprestige.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.prisara.sevaisprestige.utils.BattlePassRevard;

public class BattlePassRevardDeserializer implements JsonDeserializer<BattlePassRevard> {
    public BattlePassRevard deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement idElement = jsonObject.get("id");
        JsonElement typeElement = jsonObject.get("type");
        JsonElement nameElement = jsonObject.get("name");
        JsonElement itemElement = jsonObject.get("item");
        JsonElement amontElement = jsonObject.get("amount");
        JsonElement snbtElement = jsonObject.get("snbt");
        JsonElement commandElement = jsonObject.get("command");
        JsonElement needPrestigeElement = jsonObject.get("needPrestige");
        int id = idElement == null ? -1 : idElement.getAsInt();
        String type = typeElement == null ? "" : typeElement.getAsString();
        String name = nameElement == null ? "" : nameElement.getAsString();
        String item = itemElement == null ? "" : itemElement.getAsString();
        int amont = amontElement == null ? 1 : amontElement.getAsInt();
        String snbt = snbtElement == null ? "" : snbtElement.getAsString();
        String command = commandElement == null ? "" : commandElement.getAsString();
        int needPrestige = needPrestigeElement == null ? -1 : needPrestigeElement.getAsInt();
        return new BattlePassRevard(id, type, name, item, amont, snbt, command, needPrestige);
    }
}
