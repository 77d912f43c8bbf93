/*
 * Runs the app's startup request. init either reports success at once when the open-count limit
 * has been reached, or it sets GlobalParams.baseUrl, signs a small parameter map and sends it
 * through a lazily built CommonService. A successful response's commonCode is stored as
 * ConfigManager's "ADD_CONTROL" flag and, when it equals "1", increments an open counter kept in
 * the "common_config" preferences. That counter is compared with a limit that the remote
 * "init_count" value can replace, and the result decides whether later init calls skip the
 * request. Skipping therefore only happens after an earlier init has stored "1".
 */
package app.config2;

import app.core.DeviceUtils;
import app.core.StringEncoder;
import app.util.ContextHolder;
import util.ChannelUtils;
import app.util.LogUtil;
import util.ParamSigner;
import util.StatusUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taotao.utils.http.CommonService;
import com.common.login.http.bean.Headers;
import com.taotao.utils.http.model.CommonResp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Desc: 初始化管理类，负责应用初始化过程中的网络请求和数据处理
 * Details: 该类提供了单例模式的实现，允许进行初始化请求，并提供了相关的回调接口
 */
public class InitManager {
    private volatile static InitManager instance;
    private CommonService commonService;
    /**
     * Default limit of successful inits while control is on. shouldSkipInit replaces it with any
     * positive "init_count", and the new value stays on this singleton even if that config key
     * later disappears.
     */
    private int initCountLimit = 50;

    private InitManager() {}

    /**
     * 获取InitManager的单例实例
     *
     * @return InitManager实例
     */
    public static InitManager getInstance() {
        if (instance == null) {
            synchronized (InitManager.class) {
                if (instance == null) {
                    instance = new InitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取CommonService的实例，如果不存在则创建一个新的实例
     *
     * @return CommonService实例
     */
    public CommonService getCommonService() {
        // GlobalParams.baseUrl is read only here, on the first build. Later setBaseUrl calls,
        // including one from a second init with a different URL, do not change the cached service.
        if (commonService == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Read and connect timeouts in milliseconds, applied to every request made by this
            // client.
            httpClient.readTimeout(7676L, TimeUnit.MILLISECONDS)
                    .connectTimeout(7676L, TimeUnit.MILLISECONDS);
            // 拦截器：为每个请求附加加密后的公共头 "header"
            httpClient.addInterceptor(chain -> {
                        // Runs for every request, so the header is rebuilt each time with a fresh
                        // timestamp and the current network type.
                        Request request = chain.request();
                        Headers headers = new Headers();
                        headers.setApp_name(ChannelUtils.getAppName(ContextHolder.getContext()));
                        headers.setPackage_name(ContextHolder.getContext().getPackageName());
                        headers.setApp_channel(ChannelUtils.getChannel(ContextHolder.getContext()));
                        headers.setApp_version(ChannelUtils.getVersionName(ContextHolder.getContext()));
                        headers.setOs_model(DeviceUtils.getModel());
                        headers.setOs_brand(DeviceUtils.getBrand());
                        headers.setOs_rom(DeviceUtils.getRom());
                        headers.setOs_version(DeviceUtils.getOsVersion());
                        headers.setNetType(String.valueOf(DeviceUtils.getNetType(ContextHolder.getContext())));
                        headers.setTimestamp(System.currentTimeMillis());
                        Gson gson = new Gson();
                        // The Gson JSON of Headers is passed through StringEncoder.encode and sent
                        // as a single header named "header", with surrounding whitespace trimmed.
                        String header = StringEncoder.encode(gson.toJson(headers));
                        LogUtil.log("header " + gson.toJson(headers));
                        LogUtil.log("header encrypt [" + header + "]");
                        // header() replaces any existing value under that name; the method and
                        // body are copied over unchanged.
                        Request newRequest = request.newBuilder()
                               .header("header", header.trim())
                                .method(request.method(), request.body())
                                .build();
                        return chain.proceed(newRequest);
                    });

            OkHttpClient client = httpClient.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(GlobalParams.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            commonService = retrofit.create(CommonService.class);
        }
        return commonService;
    }

    /**
     * 回调接口，用于处理初始化请求的结果
     */
    public interface InitCallback {
        /**
         * 初始化成功的回调
         */
        void onSuccess();

        /**
         * 初始化失败的回调
         */
        void onFailure();
    }

    public void init(final Context context,
                     final String baseUrl,
                     String from,
                     String androidId,
                     final InitCallback callback) {
        // The skip path reports success without any request, and it leaves GlobalParams.baseUrl
        // unchanged.
        if (shouldSkipInit(context)) {
            LogUtil.log("Arrive Init Count");
            if (callback != null) {
                callback.onSuccess();
            }

        } else {
            // Set before getCommonService, so that the first build of the service uses this URL.
            GlobalParams.setBaseUrl(baseUrl);
            Map params = new HashMap<>();
            params.put("from", from);
            params.put("android_id", androidId);
            String status = StatusUtils.getStatus(context);
            params.put("status", status);
            // The map goes through ParamSigner.sign before sending, and the response is handled
            // asynchronously in the callback below.
            getInstance().getCommonService().initV2(ParamSigner.sign(params)).enqueue(new Callback() {
                @Override
                public void onResponse( Call call,  Response response) {
                    try {
                        // The HTTP status is checked here; the body's own isSuccessful and a
                        // non-null data object are checked separately before anything is stored.
                        if (response != null && response.isSuccessful()) {
                            CommonResp commonResp = (CommonResp)response.body();
                            if (commonResp != null && commonResp.isSuccessful() && commonResp.getData() != null) {
                                // Stored before counting, so the next isAddControlEnabled call, in
                                // shouldSkipInit or ConfigHelper, sees this response's code.
                                ConfigManager.getInstance().saveAddControl(context, commonResp.getData().getCommonCode());
                                // Example: with commonCode "1" and a limit of 3, the count goes 0,
                                // 1, 2, 3 over three successful inits, and the fourth init finds 3
                                // >= 3 and skips. A code other than "1" leaves the count unchanged
                                // and also turns control off, so skipping stops.
                                InitManager.this.incrementOpenCount(context, commonResp.getData().getCommonCode());
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else {
                                LogUtil.log("CommonResp is null");
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        } else {
                            LogUtil.log("response is null");
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions while reading the body or saving flags are logged and end as
                        // onFailure.
                        LogUtil.logThrowable(e);
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                }

                @Override
                public void onFailure( Call call,  Throwable t) {
                    LogUtil.logThrowable(t);
                    if (callback != null) {
                        callback.onFailure();
                    }

                }
            });
        }
    }

    public void initWithDefaults(Context context, String baseUrl, String from, InitCallback callback) {
        // Looks up the device's Android ID and passes it to init along with the other arguments
        // unchanged.
        String androidId = DeviceUtils.getAndroidId(context);
        init(context, baseUrl, from, androidId, callback);
    }

    /**
     * 广告控制开启且打开次数达到上限时跳过初始化请求
     */
    private boolean shouldSkipInit(Context context) {
        // With control off no limit applies, and every init sends the request.
        boolean isEnabled = ConfigManager.getInstance().isAddControlEnabled(context);
        if (!isEnabled) {
            return false;
        }

        int maxCount = getInitCount(context);
        // Zero, negative and unparsable values come back as 0 or below and leave the current limit
        // in place. For example, "10" sets the limit to 10, while "abc" keeps 50 or a previously
        // set value.
        if (maxCount > 0) {
            initCountLimit = maxCount;
        }

        int openCount = getOpenCount(context);
        // Only incrementOpenCount writes the count, and it only adds, so once the count reaches
        // the limit every later init skips while control stays on.
        return openCount >= initCountLimit;
    }

    /**
     * 增加打开次数
     */
    private void incrementOpenCount(Context context, String adFlag) {
        // Counts only responses whose code is exactly "1"; null or any other value is ignored.
        if (!TextUtils.equals(adFlag, "1")) {
            return;
        }
        // Adds one to the stored count, which starts at 0 when the key is absent.
        int count = this.getOpenCount(context) + 1;
        putIntPref(context, "ad_open_count", count);
    }

    /**
     * 获取打开次数
     */
    private int getOpenCount(Context context) {
        return getIntPref(context, "ad_open_count", 0);
    }

    /**
     * 获取配置的初始化次数上限，未配置或无法解析时返回-1
     */
    private int getInitCount(Context context) {
        String initCount = ConfigManager.getInstance().getConfigValue(context, "init_count", null);
        if (TextUtils.isEmpty(initCount)) {
            return -1;
        }
        int count = -1;
        try {
            // Accepts only a plain decimal integer: "5" gives 5, while "5.0" or " 5" throws, is
            // logged, and leaves -1.
            count = Integer.parseInt(initCount);
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }
        return count;
    }

    /**
     * 获取int类型的值
     */
    private int getIntPref(Context context, String key, int defValue) {
        // Uses its own "common_config" file, separate from ConfigManager's "Config", so fetched
        // remote keys cannot overwrite the open count.
        return context.getSharedPreferences("common_config", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * 保存int类型的值
     */
    private void putIntPref(Context context, String key, int value) {
        LogUtil.log("key " + key + " value " + value);
        context.getSharedPreferences("common_config", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
