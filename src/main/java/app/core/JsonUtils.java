package app.core;

import java.util.Map;

import org.json.JSONObject;

public abstract class JsonUtils {

    /**
     * Serializes the map to JSON and encodes it; returns null for a null or empty map.
     */
    public static String mapToJson(Map map) {
        String json = null;
        // A null or empty map leaves json null, so callers get null rather than an encoded "{}".
        if (map != null && map.size() != 0) {
            JSONObject jsonObject = new JSONObject(map);
            String jsonStr = jsonObject.toString();
            json = StringEncoder.encode(jsonStr);
        }
        return json;
    }

}
