// Part of the stand-in API server (see ApiServer): the health-data calls under /v1/health/ that the
// app's HealthDataHttp makes for daily activity. Each account keeps the days it uploaded, one entry
// a day (a later upload of a day replaces the earlier one), and a download returns them.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class HealthApi {

    public static void register(ApiServer server) {
        server.handlers.put("health/activity-add", call -> {
            ApiServer.Account account = call.account();
            JsonElement data = call.params.get("data");
            if (data == null || !data.isJsonArray()) {
                throw new ApiServer.ApiError(ApiServer.PARAM_LOST, "missing data");
            }
            for (JsonElement day : data.getAsJsonArray()) {
                JsonObject entry = day.getAsJsonObject();
                account.activities.put(entry.get("date").getAsInt(), entry.get("data").getAsString());
            }
            return null;
        });
        server.handlers.put("health/activity-list", call -> {
            ApiServer.Account account = call.account();
            // 0 leaves that end of the range open
            int start = Integer.parseInt(call.string("start", "0"));
            int end = Integer.parseInt(call.string("end", "0"));
            JsonArray days = new JsonArray();
            for (Map.Entry<Integer, String> day : account.activities.entrySet()) {
                if ((start == 0 || day.getKey() >= start) && (end == 0 || day.getKey() <= end)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("date", day.getKey());
                    entry.addProperty("data", day.getValue());
                    days.add(entry);
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", days);
            return result;
        });
    }
}
