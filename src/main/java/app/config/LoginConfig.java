package app.config;

import android.text.TextUtils;

/**
 * name feeds the request header, while baseUrl is the Retrofit base URL; each needs its own
 * setter.
 */
public abstract class LoginConfig {
    public static boolean debugMode;
    private static String name;
    /**
     * 用作 Retrofit 的 baseUrl
     */
    public static String baseUrl = api.ApiUrls.PATH;

    /**
     * 需要在外部设置应用的名字信息.
     */
    public static void setName(String appName) {
        name = appName;
    }

    public static String getAppName() {
        // Throws while name is null or empty.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalStateException("Must set App Name");
        }
        return name;
    }

    public static void setBaseUrl(String baseUrl){
        LoginConfig.baseUrl = baseUrl;
    }
}
