// Part of the stand-in API server (see ApiServer): the training-record calls under /v1/health/ that
// the app's HealthDataHttp makes (train-record-add/list/info/del). Each account keeps its records by
// tid as the app uploads them (a later upload of a tid replaces the earlier one); list returns them
// newest first, a page at a time, each without its detail (the samples); info returns one whole;
// del removes the tids named.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TrainingApi {

    public static void register(ApiServer server) {
        server.handlers.put("health/train-record-add", call -> {
            ApiServer.Account account = call.account();
            JsonElement data = call.params.get("data");
            if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("data")) {
                throw new ApiServer.ApiError(ApiServer.PARAM_LOST, "missing data");
            }
            for (JsonElement record : data.getAsJsonObject().getAsJsonArray("data")) {
                JsonObject training = record.getAsJsonObject();
                account.trainings.put(training.get("tid").getAsString(), training);
            }
            return null;
        });
        server.handlers.put("health/train-record-list", call -> {
            ApiServer.Account account = call.account();
            int pageSize = Integer.parseInt(call.string("pageSize", "1000"));
            int pageIndex = Integer.parseInt(call.string("pageIndex", "0"));
            List<JsonObject> records = new ArrayList<>(account.trainings.values());
            records.sort((a, b) -> Integer.compare(b.get("date").getAsInt(), a.get("date").getAsInt()));
            JsonArray page = new JsonArray();
            for (int i = pageIndex * pageSize; i < records.size() && i < (pageIndex + 1) * pageSize; i++) {
                JsonObject overview = records.get(i).deepCopy();
                overview.remove("detail");
                page.add(overview);
            }
            JsonObject result = new JsonObject();
            result.add("data", page);
            return result;
        });
        server.handlers.put("health/train-record-info", call -> {
            JsonObject training = call.account().trainings.get(call.string("tid"));
            if (training == null) {
                throw new ApiServer.ApiError(ApiServer.PARAM_LOST, "no such training");
            }
            return training;
        });
        server.handlers.put("health/train-record-del", call -> {
            ApiServer.Account account = call.account();
            for (String tid : call.string("tids").split(",")) {
                account.trainings.remove(tid.trim());
            }
            return null;
        });
    }
}
