package config;

/**
 * The app's WeChat ids (settings): the open platform's app id and secret of the app's WeChat
 * registration, empty until set.
 */
public abstract class WechatConfig {
    public static String APP_ID = "";
    public static String APP_SECRET = "";
}
