package app.config2;

import util.ChannelUtils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Desc: 配置助手类，用于获取和管理应用配置信息
 * Details: 该类提供了静态方法来获取特定配置项的值，支持渠道验证和默认值处理
 */
public abstract class ConfigHelper {

    /**
     * 检查是否启动插屏广告
     *
     * @param context 上下文
     * @return 如果启动插屏广告返回true，否则返回false
     */
    public static boolean isStartInsert(Context context){

        // The default true applies only when ad control is on and start_insert is unset.
        return getBoolConfig(context, "start_insert", true);
    }

    /**
     * 获取布尔类型的配置项值
     *
     * @param context 上下文
     * @param key 配置项的键
     * @param defValue 默认值
     * @return 配置项的布尔值
     */
    public static boolean getBoolConfig(Context context, String key, boolean defValue){
        return getConfigFlag(context, true, key, defValue);
    }

    /**
     * 获取配置标志的布尔值，支持渠道验证
     *
     * @param context 上下文
     * @param addControl 是否需要检查广告控制
     * @param configKey 配置项的键
     * @param defaultValue 默认值
     * @return 配置项的布尔值
     */
    public static boolean getConfigFlag(Context context, boolean addControl, String configKey, boolean defaultValue) {
        ConfigManager manager = ConfigManager.getInstance();
        // With addControl true and ad control off, the result is false whatever the default.
        if (addControl && !manager.isAddControlEnabled(context)) {
            return false;
        } else {
            String configArea = manager.getConfigValue(context, configKey, null);
            if (TextUtils.isEmpty(configArea)) {
                return defaultValue;
            } else if (TextUtils.equals(configArea, "all")) {
                return true;
            } else {
                String channel = ChannelUtils.getChannel(context);
                // Only the config value is lowercased. A channel containing uppercase letters
                // never matches. A substring also matches, so "ab" matches "abc".
                return configArea.toLowerCase().contains(channel);
            }
        }
    }
}
