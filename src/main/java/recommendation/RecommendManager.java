package recommendation;

import app.config2.ConfigManager;
import app.util.LogUtil;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps to recommend: the remote config's "recommend_apps" entry, a JSON array of objects
 * with "name" and "desc", as ConfigManager stored it in the "Config" preferences.
 */
public class RecommendManager {
    private final Context context;

    private RecommendManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * It keeps no state but the context, so each call makes one that reads the config afresh.
     */
    public static RecommendManager getInstance(Context context) {
        return new RecommendManager(context);
    }

    public boolean hasApps() {
        return !getApps().isEmpty();
    }

    /**
     * Missing or unreadable config gives an empty list.
     */
    public List<JSONObject> getApps() {
        List<JSONObject> apps = new ArrayList<>();
        String value = ConfigManager.getInstance().getConfigValue(context, "recommend_apps", null);
        if (TextUtils.isEmpty(value)) {
            return apps;
        }
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                apps.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
            apps.clear();
        }
        return apps;
    }
}
