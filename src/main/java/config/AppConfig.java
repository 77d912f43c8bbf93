package config;

/**
 * The app id that WeChat Pay answers to (a setting): the app's WeChat registration.
 */
public abstract class AppConfig {
    public static String WX_APP_ID = WechatConfig.APP_ID;
}
