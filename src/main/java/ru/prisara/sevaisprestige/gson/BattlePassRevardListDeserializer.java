/*
 * Reads the "items" array, deserializes each element as a BattlePassRevard through the context,
 * stores the resulting list in the BattlePassRevardList singleton through set and returns that
 * singleton.
 */
package ru.prisara.sevaisprestige.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.prisara.sevaisprestige.utils.BattlePassRevard;
import ru.prisara.sevaisprestige.utils.BattlePassRevardList;

public class BattlePassRevardListDeserializer implements JsonDeserializer<BattlePassRevardList> {
    public BattlePassRevardList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<BattlePassRevard> passRevards = new ArrayList<BattlePassRevard>();
        JsonObject jsonObject = json.getAsJsonObject();
        JsonArray items = jsonObject.getAsJsonArray("items");
        // Without an "items" array the singleton is returned untouched, keeping whatever rewards
        // it already held; an empty array instead sets an empty list.
        if (items == null) {
            return BattlePassRevardList.getInstance();
        } else {
            for (JsonElement element : items) {
                // Each element must be a JSON object; getAsJsonObject throws on anything else, so
                // nothing is set for that parse.
                JsonObject itemObj = element.getAsJsonObject();
                BattlePassRevard passRevard = context.deserialize(itemObj, BattlePassRevard.class);
                passRevards.add(passRevard);
            }

            BattlePassRevardList.getInstance().set(passRevards);
            return BattlePassRevardList.getInstance();
        }
    }
}
