// Part of the stand-in API server (see ApiServer): the weight-record calls under /v1/health/ that
// the app's HealthDataHttp makes (add/update/get/delete-weight-infos, delete-weight-infos-by-sub-uid).
// Each account keeps its records by wid, with the uid of the member (the account or a sub-account)
// they were posted under; add and update store each record as posted (a later one with the same wid
// replaces it); get returns them newest first, a page at a time; delete removes the wids named, and
// delete-by-sub-uid every record of that member.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class WeightApi {

    public static void register(ApiServer server) {
        ApiServer.Handler store = call -> {
            ApiServer.Account account = call.account();
            JsonElement members = call.params.get("data");
            if (members == null || !members.isJsonArray()) {
                throw new ApiServer.ApiError(ApiServer.PARAM_LOST, "missing data");
            }
            for (JsonElement member : members.getAsJsonArray()) {
                JsonElement records = member.getAsJsonObject().get("data");
                if (records == null || !records.isJsonArray()) {
                    continue;
                }
                for (JsonElement record : records.getAsJsonArray()) {
                    JsonObject weight = record.getAsJsonObject().deepCopy();
                    weight.addProperty("uid", member.getAsJsonObject().get("uid").getAsString());
                    account.weights.put(weight.get("wid").getAsString(), weight);
                }
            }
            return new JsonObject();
        };
        server.handlers.put("health/add-weight-infos", store);
        server.handlers.put("health/update-weight-infos", store);
        server.handlers.put("health/get-weight-infos", call -> {
            ApiServer.Account account = call.account();
            int pageSize = Integer.parseInt(call.string("page_size", "1000"));
            int page = Integer.parseInt(call.string("page", "0"));
            List<JsonObject> records = new ArrayList<>(account.weights.values());
            records.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
            JsonArray found = new JsonArray();
            for (int i = page * pageSize; i < records.size() && i < (page + 1) * pageSize; i++) {
                found.add(records.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("data", found);
            return result;
        });
        server.handlers.put("health/delete-weight-infos", call -> {
            ApiServer.Account account = call.account();
            JsonElement wids = call.params.get("wids");
            if (wids == null || !wids.isJsonArray()) {
                throw new ApiServer.ApiError(ApiServer.PARAM_LOST, "missing wids");
            }
            for (JsonElement wid : wids.getAsJsonArray()) {
                account.weights.remove(wid.getAsJsonObject().get("id").getAsString());
            }
            return null;
        });
        server.handlers.put("health/delete-weight-infos-by-sub-uid", call -> {
            String uid = call.string("uid");
            call.account().weights.values().removeIf(weight -> uid.equals(weight.get("uid").getAsString()));
            return null;
        });
    }
}
