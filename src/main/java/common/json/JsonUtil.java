package common.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON text of small beans, through Gson.
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Null for empty or unreadable text.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
