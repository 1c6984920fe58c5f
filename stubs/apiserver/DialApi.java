// Part of the stand-in API server (see ApiServer): the dial-market calls under /v1/user/ that the
// app's AccountHttp makes (dials by type, one type's page of dials, banners, one dial's detail),
// answered from the server's dial catalogue (ApiServer.dials) for the device type asked about.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class DialApi {

    /** Adds a dial of a type for a device type to the catalogue and returns it. */
    public static JsonObject addDial(ApiServer server, String deviceType, int typeId, String typeName, String name) {
        JsonObject dial = new JsonObject();
        // the app reads a skin id as "0x" and hex digits
        dial.addProperty("skin_id", String.format("0x%08x", server.dials.size() + 1));
        dial.addProperty("dial_skin_id", server.dials.size() + 1);
        dial.addProperty("name", name);
        dial.addProperty("typeId", typeId);
        dial.addProperty("typeName", typeName);
        dial.addProperty("deviceType", deviceType);
        dial.addProperty("version", 1);
        dial.addProperty("isSupport", true);
        server.dials.add(dial);
        return dial;
    }

    /** Adds a dial with its file, which the server serves under /files/. */
    public static JsonObject addDial(ApiServer server, String deviceType, int typeId, String typeName, String name, byte[] file) {
        DeviceApi.Firmware served = new DeviceApi.Firmware(name, "", file);
        JsonObject dial = addDial(server, deviceType, typeId, typeName, name);
        dial.addProperty("fileUrl", server.baseUrl() + "/files/" + served.fileName());
        dial.addProperty("fileSize", String.valueOf(file.length));
        dial.addProperty("md5", served.md5());
        server.dialFiles.put(served.fileName(), file);
        return dial;
    }

    public static void register(ApiServer server) {
        // the market: each type of the device's dials with its first pageSize dials
        server.handlers.put("user/get-device-theme-list", call -> {
            int pageSize = Integer.parseInt(call.string("pageSize", "10"));
            Map<Integer, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject dial : dialsFor(server, call.string("deviceType", ""))) {
                int typeId = dial.get("typeId").getAsInt();
                JsonObject type = types.get(typeId);
                if (type == null) {
                    type = new JsonObject();
                    type.addProperty("typeId", typeId);
                    type.addProperty("typeName", dial.get("typeName").getAsString());
                    type.addProperty("count", 0);
                    type.add("list", new JsonArray());
                    types.put(typeId, type);
                }
                type.addProperty("count", type.get("count").getAsInt() + 1);
                if (type.getAsJsonArray("list").size() < pageSize) type.getAsJsonArray("list").add(dial);
            }
            JsonArray data = new JsonArray();
            for (JsonObject type : types.values()) data.add(type);
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });
        // one type's dials, a page at a time
        server.handlers.put("user/get-device-list", call -> {
            String typeId = call.string("typeId");
            int pageSize = Integer.parseInt(call.string("pageSize", "10"));
            int pageIndex = Integer.parseInt(call.string("pageIndex", "0"));
            JsonArray all = new JsonArray();
            for (JsonObject dial : dialsFor(server, call.string("deviceType", ""))) {
                // no type (the market's "all" entry): every dial of the device
                if (typeId.isEmpty() || dial.get("typeId").getAsString().equals(typeId)) all.add(dial);
            }
            JsonArray page = new JsonArray();
            for (int i = pageIndex * pageSize; i < Math.min(all.size(), (pageIndex + 1) * pageSize); i++) page.add(all.get(i));
            JsonObject result = new JsonObject();
            result.addProperty("count", all.size());
            result.add("data", page);
            return result;
        });
        // banners: the device's dials that have a banner picture
        server.handlers.put("user/get-market-dial-banner-list", call -> {
            JsonArray data = new JsonArray();
            for (JsonObject dial : dialsFor(server, call.string("deviceType", ""))) {
                if (dial.has("bannerImg")) {
                    JsonObject banner = new JsonObject();
                    banner.add("skin_id", dial.get("skin_id"));
                    banner.add("name", dial.get("name"));
                    banner.add("imgs", dial.get("bannerImg"));
                    // a dial's banner (type 0) links to the dial's detail by its skin_id
                    banner.addProperty("type", 0);
                    banner.add("link", dial.get("skin_id"));
                    banner.add("title", dial.get("name"));
                    data.add(banner);
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });
        server.handlers.put("user/get-skin-detail", call -> {
            String skinId = call.string("skinId");
            for (JsonObject dial : server.dials) {
                if (dial.get("skin_id").getAsString().equals(skinId)) {
                    JsonObject result = new JsonObject();
                    result.add("data", dial);
                    return result;
                }
            }
            throw new ApiServer.ApiError(ApiServer.PARAM_LOST, "no dial " + skinId);
        });
    }

    private static java.util.List<JsonObject> dialsFor(ApiServer server, String deviceType) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject dial : server.dials) {
            if (dial.get("deviceType").getAsString().equals(deviceType)) found.add(dial);
        }
        return found;
    }
}
