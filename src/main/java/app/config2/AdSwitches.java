/*
 * Answers ad-related switch questions by reading remote configuration values that ConfigManager
 * keeps in preferences, and falls back to field defaults when a value is missing. Three of the
 * checks share one rule: an empty value gives a default, the exact value "all" matches every
 * channel, and any other value is searched for the channel as a substring. checkCompliance starts
 * an asynchronous fetch of the "compliance" key, which writes its fields into the same preferences
 * and retries after failures.
 */
package app.config2;

import app.util.LogUtil;

import android.content.Context;
import android.text.TextUtils;

/**
 * Desc: 广告开关管理类，负责管理广告相关的配置和开关状态
 * Details: 该类提供了单例模式的实现，允许获取广告开关状态和进行合规性检查
 *          还处理广告开关相关的逻辑，如检查热点点击区域、下载状态等
 */
public class AdSwitches {
    /**
     * 单例实例
     */
    private volatile static AdSwitches instance;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 失败次数
     */
    private int failedCount;

    /**
     * 是否检查下载
     */
    private boolean shouldCheckDownloadDefault = true;

    /**
     * 是否热点点击
     */
    private boolean hotClickDefault = false;

    /**
     * 是否开启CSJ
     */
    private boolean csjEnabled = false;

    /**
     * 私有构造函数，防止外部实例化
     *
     * @param context 上下文
     */
    private AdSwitches(Context context) {
        // Keeps the application context, so this process-wide singleton does not hold on to a
        // passed Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 获取AdSwitches的单例实例
     *
     * @param context 上下文
     * @return AdSwitches实例
     */
    public static AdSwitches getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (AdSwitches.class) {
                if (instance == null) {
                    instance = new AdSwitches(context);
                }
            }
        }
        return instance;
    }

    /**
     * 检查是否为热点点击区域
     *
     * @param channel 渠道名称
     * @return 如果是热点点击区域返回true，否则返回false
     */
    public boolean isHotClickArea(String channel) {
        String areas = ConfigManager.getInstance().getConfigValue(this.context, "hot_click_area", null);
        if (TextUtils.isEmpty(areas)) {
            return this.hotClickDefault;
        } else if (TextUtils.equals(areas, "all")) {
            return true;
        } else {
            // The match is on substrings: the value "huawei,xiaomi" with channel "xiaomi" returns
            // true. A null channel makes String.contains throw a NullPointerException.
            return areas.contains(channel);
        }
    }

    public void checkCompliance() {
        this.loadCompliance();
    }

    private void loadCompliance() {
        ConfigManager.getInstance().fetchConfigByKey(this.context, "compliance", new ConfigManager.ConfigCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                // failedCount is never reset, so the fetch runs at most three times in total: the
                // first and second failures each start a retry, and the third stops. After that,
                // each later checkCompliance call makes a single attempt with no retry.
                AdSwitches.this.failedCount++;
                LogUtil.log("mFailedCount " + AdSwitches.this.failedCount);
                if (AdSwitches.this.failedCount < 3) {
                    AdSwitches.this.loadCompliance();
                }

            }
        });
    }

    public boolean isAbortChannel(String channel) {
        // The sense is inverted: an empty or missing value returns true, "all" returns false, and
        // any other value returns true only when the channel is not found in it.
        String abortChannel = ConfigManager.getInstance().getConfigValue(this.context, "abort_per_channel", null);
        if (TextUtils.isEmpty(abortChannel)) {
            return true;
        } else if (TextUtils.equals(abortChannel, "all")) {
            return false;
        } else {
            return !abortChannel.contains(channel);
        }
    }

    public boolean isCsjFallback() {
        String csjFallback = ConfigManager.getInstance().getConfigValue(this.context, "csj_fallback", null);
        return TextUtils.equals(csjFallback, "1");
    }

    public boolean isCsjEnabled() {
        return this.csjEnabled;
    }

    public boolean isCsjAdChannel() {
        String adChannel = ConfigManager.getInstance().getConfigValue(this.context, "ad_channel", null);
        // With csjEnabled true, the stored "ad_channel" must equal "csj". Otherwise any value but
        // "gdt", including a missing one, returns true.
        return this.isCsjEnabled() ? TextUtils.equals(adChannel, "csj") : !TextUtils.equals(adChannel, "gdt");
    }

    public boolean shouldCheckDownload(String channel) {
        String shouldCheckDownload = ConfigManager.getInstance().getConfigValue(this.context, "should_check_download", null);
        if (TextUtils.isEmpty(shouldCheckDownload)) {
            return this.shouldCheckDownloadDefault;
        } else if (TextUtils.equals(shouldCheckDownload, "all")) {
            return true;
        } else {
            return shouldCheckDownload.contains(channel);
        }
    }
}
