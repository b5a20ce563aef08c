/*
 * Writes the holder's map as a JSON object with one property per key, each holding prestige and
 * the claimedRevards list, with null ids removed first to match the deserializer.
 */
package ru.prisara.sevaisprestige.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ru.prisara.sevaisprestige.utils.BattlePassPlayerHolder;
import ru.prisara.sevaisprestige.utils.PlayerBattlePassData;

public class BattlePassPlayerHolderSerializer implements JsonSerializer<BattlePassPlayerHolder> {
    public JsonElement serialize(BattlePassPlayerHolder src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        Map<String, PlayerBattlePassData> playerHolder = src.getPlayerHolder();


        for (Map.Entry<String, PlayerBattlePassData> entry : playerHolder.entrySet()) {
            PlayerBattlePassData passData = entry.getValue();
            JsonObject data = new JsonObject();
            data.addProperty("prestige", passData.getPrestige());
            List<Integer> claimedRevards = passData.getClaimedRevards();
            // Runs removeIf on the list returned by getClaimedRevards, before it is written.
            claimedRevards.removeIf(Objects::isNull);
            data.add("claimedRevards", context.serialize(claimedRevards));
            result.add(entry.getKey(), data);
        }

        return result;
    }
}
