/*
 * Fetches remote app configuration through ApiClient and stores each of its fields as a string in
 * the private SharedPreferences file "Config", where getConfigValue later reads them for callers
 * such as AdSwitches. Both fetch methods request a list of key/value entries and take the first
 * entry whose key matches the requested one. They parse that entry's value as a JSON object and
 * write every field as its own preference before reporting success through ConfigCallback. The
 * same file holds the "ADD_CONTROL" string written by saveAddControl and checked by
 * isAddControlEnabled, and the "NET_CONTROL" boolean set by enableNetControl. Nothing in this
 * class deletes keys, so a fetched value stays until it is overwritten.
 */
package app.config2;

import app.util.LogUtil;
import util.NetworkUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taotao.utils.http.model.AppConfig;

import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Desc: 配置管理类，负责管理应用配置和网络控制，处理配置的获取、存储和更新
 * Details: 该类提供了单例模式的实现，允许从远程服务器获取配置信息，并支持本地存储和读取配置数据
 *          还处理网络控制相关的逻辑，如启动和检查网络控制状态，以及获取广告控制标志
 */
public class ConfigManager {
    /**
     * 单例实例
     */
    private volatile static ConfigManager instance;

    /**
     * 是否禁用追加控制
     */
    private boolean disabled;

    /**
     * 私有构造函数，防止外部实例化
     */
    private ConfigManager() {
    }

    /**
     * 获取ConfigManager的单例实例
     *
     * @return ConfigManager实例
     */
    public static ConfigManager getInstance() {
        // Double-checked locking; the volatile field ensures that a thread reading a non-null
        // reference sees a fully constructed instance.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 启动网络控制，网络检查通过且尚未启用时写入网络控制标志
     *
     * @param context 上下文
     */
    public void enableNetControl(Context context) {
        // Writes the flag only while a connection is reported and the flag is still false. This
        // class only ever writes true, so once set the flag stays set.
        if (NetworkUtils.isConnected(context) && !isNetControl(context)) {
            putBooleanPref(context, "NET_CONTROL", true);
        }
    }

    /**
     * 检查是否启用了网络控制
     *
     * @param context 上下文
     * @return 如果启用网络控制返回true，否则返回false
     */
    private boolean isNetControl(Context context) {
        return getBooleanPref(context, "NET_CONTROL", false);
    }

    /**
     * 检查广告控制标志
     *
     * @param context 上下文
     * @return 如果广告控制开启且未被禁用返回true，否则返回false
     */
    public boolean isAddControlEnabled(Context context) {
        // While disabled is true, the stored flag is ignored and control is reported as off
        // whatever the preferences hold.
        if (disabled) {
            return false;
        }
        String control = getStringPref(context, "ADD_CONTROL", "");
        // Only the exact string "1" enables control. An empty, missing or any other value, such as
        // "true", returns false.
        return TextUtils.equals(control, "1");
    }

    /**
     * 从SharedPreferences读取字符串
     *
     * @param context  上下文
     * @param key      键
     * @param defValue 默认值
     * @return 读取到的字符串或默认值
     */
    private String getStringPref(Context context, String key, String defValue) {
        // Every preference helper here opens the same "Config" file, so remotely fetched fields
        // and the control flags share one key space. A remote field named "ADD_CONTROL" would
        // replace the saved flag.
        return context.getSharedPreferences("Config", Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * 从SharedPreferences读取布尔值
     *
     * @param context  上下文
     * @param key      键
     * @param defValue 默认值
     * @return 读取到的布尔值或默认值
     */
    private boolean getBooleanPref(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("Config", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 保存广告控制标志
     *
     * @param context  上下文
     * @param addFlag 广告控制标志
     */
    public void saveAddControl(Context context, String addFlag) {
        // Stores whatever string the init response supplies. SharedPreferences treats a null value
        // as removing the key.
        putStringPref(context, "ADD_CONTROL", addFlag);
    }

    /**
     * 将字符串存储到SharedPreferences
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public void putStringPref(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getConfigValue sees the new value without waiting.
        context.getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 将布尔值存储到SharedPreferences
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    private void putBooleanPref(Context context, String key, boolean value) {
        context.getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * 回调接口，用于处理配置请求的结果
     */
    public interface ConfigCallback {
        /**
         * 配置获取成功的回调
         */
        void onSuccess();

        /**
         * 配置获取失败的回调
         */
        void onFailure();
    }

    /**
     * 获取应用配置
     *
     * @param context  上下文
     * @param callback 配置获取结果回调接口
     */
    public void fetchAppConfig(final Context context,final ConfigCallback callback) {
        // Each path below ends in exactly one callback call: onSuccess, or onFailure for any
        // missing, empty, unparsable or unmatched response.
        ApiClient.getInstance().getApiService().requestAppConfig(context.getPackageName(), "appConfig").enqueue(new Callback() {
            @Override
            public void onResponse( Call call,  Response response) {
                LogUtil.log("response data ");
                try {
                    // Retrofit gives a null body for non-2xx responses, so an HTTP error status
                    // takes the "response is null" failure branch.
                    if (response != null && response.body() != null) {
                        // The body can be read only once; string() reads it fully into memory.
                        String content = ((ResponseBody)response.body()).string();
                        if (TextUtils.isEmpty(content)) {
                            LogUtil.log("content is null");
                            if (callback != null) {
                                callback.onFailure();
                            }
                        } else {
                            JSONObject jsonObject = new JSONObject(content);
                            // The response must be a JSON object with a non-empty "data" array.
                            // optJSONArray returns null when the key is missing or is not an
                            // array, as in {"data":{}}.
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            if (jsonArray == null || jsonArray.length() == 0) {
                                LogUtil.log("data is null");
                                if (callback != null) {
                                    callback.onFailure();
                                }

                                return;
                            }

                            Gson gson = new Gson();
                            // Gson maps each array element onto AppConfig, whose config_key and
                            // config_value are read below.
                            List data = gson.fromJson(jsonArray.toString(), new TypeToken<List<AppConfig>>() {
                            }.getType());
                            if (data == null || data.size() == 0) {
                                LogUtil.log("size is 0");
                                if (callback != null) {
                                    callback.onFailure();
                                }

                                return;
                            }

                            Iterator iterator = data.iterator();

                            while (iterator.hasNext()) {
                                AppConfig appConfig = (AppConfig) iterator.next();

                                // Only the first entry keyed "appConfig" is applied; a later
                                // duplicate is never reached because the method returns after the
                                // first one.
                                if (TextUtils.equals(appConfig.getConfig_key(), "appConfig")) {
                                    String value = appConfig.getConfig_value();
                                    // The value must itself be a JSON object string. A null or
                                    // non-object value throws, which the catch below turns into
                                    // onFailure.
                                    JSONObject json = new JSONObject(value);
                                    Iterator<String> iter = json.keys();

                                    // This outer loop body runs exactly once: the inner loop
                                    // copies every key, then the callback fires and the method
                                    // returns.
                                    while (true) {
                                        while (iter.hasNext()) {
                                            String configKey = iter.next();
                                            // Each field is stored as text whatever its JSON type.
                                            // For example, {"init_count":5,"hot_click_area":"all"}
                                            // becomes "init_count"="5" and "hot_click_area"="all",
                                            // a nested object becomes its JSON text, and a JSON
                                            // null becomes "null".
                                            String configValue = json.opt(configKey).toString();
                                            LogUtil.log(configKey + "  ----->>  " + configValue);
                                            // Keys are written one at a time, so existing
                                            // preferences that this object does not name keep
                                            // their old values.
                                            putStringPref(context, configKey, configValue);
                                        }

                                        if (callback != null) {
                                            callback.onSuccess();
                                        }

                                        return;
                                    }
                                }
                            }

                            // Reached when no entry carries the requested key, even though the
                            // list was non-empty.
                            if (callback != null) {
                                callback.onFailure();
                            }

                            return;
                        }
                    } else {
                        LogUtil.log("response is null");
                        if (callback != null) {
                            callback.onFailure();
                        }
                        return;
                    }
                } catch (Exception e) {
                    // Reading and JSON parsing errors are logged here and reported as onFailure.
                    LogUtil.logThrowable(e);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

            }

            @Override
            public void onFailure( Call call,  Throwable t) {
                // Network-level failures, such as no connection or a timeout, arrive here rather
                // than in onResponse.
                LogUtil.log("onFailure");
                if (callback != null) {
                    callback.onFailure();
                }

            }
        });
    }

    /**
     * 获取指定key的配置
     *
     * @param context  上下文
     * @param key      配置key
     * @param callback 配置获取结果回调接口
     */
    public void fetchConfigByKey(final Context context, final String key,final ConfigCallback callback) {
        // Follows the same flow as fetchAppConfig, but both the request and the entry match use
        // the caller's key. AdSwitches calls it with "compliance".
        ApiClient.getInstance().getApiService().requestAppConfig(context.getPackageName(), key).enqueue(new Callback() {
            @Override
            public void onResponse( Call call, Response response) {
                LogUtil.log("response data ");
                try {
                    if (response != null && response.body() != null) {
                        String content = ((ResponseBody)response.body()).string();
                        if (TextUtils.isEmpty(content)) {
                            LogUtil.log("content is null");
                            if (callback != null) {
                                callback.onFailure();
                            }

                            return;
                        }

                        // Malformed text throws JSONException here, which the catch below reports
                        // as onFailure.
                        JSONObject jsonObject = new JSONObject(content);
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray == null || jsonArray.length() == 0) {
                            LogUtil.log("data is null");
                            if (callback != null) {
                                callback.onFailure();
                            }

                            return;
                        }

                        Gson gson = new Gson();
                        List data = gson.fromJson(jsonArray.toString(), new TypeToken<List<AppConfig>>() {
                        }.getType());
                        if (data == null || data.size() == 0) {
                            LogUtil.log("size is 0");
                            if (callback != null) {
                                callback.onFailure();
                            }

                            return;
                        }

                        JSONObject json;
                        String configKey;
                        Iterator iterator = data.iterator();

                        while (iterator.hasNext()) {
                            AppConfig appConfig = (AppConfig)iterator.next();

                            // Matches by exact, case-sensitive key, so "Compliance" would not
                            // match "compliance".
                            if (TextUtils.equals(appConfig.getConfig_key(), key)) {
                                String value = appConfig.getConfig_value();
                                json = new JSONObject(value);
                                Iterator<String> iter = json.keys();

                                // As in fetchAppConfig, this loop body runs once: it writes every
                                // field of the parsed object and then reports success.
                                while (true) {
                                    while (iter.hasNext()) {
                                        configKey = iter.next();
                                        // Values become strings through toString, so numbers and
                                        // booleans come back from getConfigValue as text such as
                                        // "3" or "true".
                                        String configValue = json.opt(configKey).toString();
                                        LogUtil.log(configKey + "  ----->>  " + configValue);
                                        putStringPref(context, configKey, configValue);
                                    }

                                    if (callback != null) {
                                        callback.onSuccess();
                                    }

                                    return;
                                }
                            }
                        }

                        // A non-empty list with no entry for key ends here as a failure. For
                        // AdSwitches, this counts toward its retry limit.
                        if (callback != null) {
                            callback.onFailure();
                        }

                        return;
                    } else {
                        LogUtil.log("response is null");
                        if (callback != null) {
                            callback.onFailure();
                        }

                        return;
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable(e);
                    if (callback != null) {
                        callback.onFailure();
                    }

                }
            }

            @Override
            public void onFailure( Call call,  Throwable t) {
                LogUtil.log("onFailure");
                if (callback != null) {
                    callback.onFailure();
                }

            }
        });
    }

    /**
     * 获取配置值
     * @param context 上下文
     * @param key 键
     * @param defValue 默认值
     * @return 配置值
     */
    public String getConfigValue(Context context, String key, String defValue) {
        // An empty or null key returns defValue without opening preferences. A stored key returns
        // its string and a missing one returns defValue; AdSwitches, ConfigHelper and InitManager
        // all pass null as the default.
        if (TextUtils.isEmpty(key)) {
            return defValue;
        }
        return context.getSharedPreferences("Config", Context.MODE_PRIVATE).getString(key, defValue);
    }
}
