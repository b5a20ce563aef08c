/*
 * Turns a JSON object whose keys map to PlayerBattlePassData values into a map, deserializing each
 * value through the context and dropping null entries from its claimed reward list. The finished
 * map goes to the BattlePassPlayerHolder singleton's set, and that singleton, not a new holder, is
 * returned.
 */
package ru.prisara.sevaisprestige.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ru.prisara.sevaisprestige.utils.BattlePassPlayerHolder;
import ru.prisara.sevaisprestige.utils.PlayerBattlePassData;

public class BattlePassPlayerHolderDeserializer implements JsonDeserializer<BattlePassPlayerHolder> {
    public BattlePassPlayerHolder deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        Map<String, PlayerBattlePassData> playerHolder = new HashMap<String, PlayerBattlePassData>();

        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            PlayerBattlePassData data = context.deserialize(entry.getValue(), PlayerBattlePassData.class);
            // A JSON null inside claimedRevards becomes a null element, which is removed here so
            // callers only see real reward ids.
            data.getClaimedRevards().removeIf(Objects::isNull);
            playerHolder.put(entry.getKey(), data);
        }

        BattlePassPlayerHolder.getInstance().set(playerHolder);
        return BattlePassPlayerHolder.getInstance();
    }
}
