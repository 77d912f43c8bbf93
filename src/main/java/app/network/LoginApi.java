/*
 * Lazily builds one Retrofit LoginService whose OkHttp client stamps every request with a single
 * encrypted header. getInstance creates the singleton with double-checked locking. getLoginService
 * builds the client and service on its first call, reading LoginConfig.baseUrl and debugMode at
 * that moment, so later changes to either do not reach a service that already exists. On each
 * request the interceptor gathers user, app and device data from UserSession, ChannelUtils and
 * DeviceUtils. It serializes that data with Gson, encodes it with StringEncoder and sends the
 * result as the "header" header.
 */
package app.network;

import app.config.LoginConfig;
import app.core.DeviceUtils;
import app.core.StringEncoder;
import app.core.ThreadUtils;
import app.core.UserSession;
import util.ChannelUtils;
import app.util.ContextHolder;
import app.util.LogUtil;

import com.common.login.http.api.LoginService;
import com.common.login.http.bean.Headers;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginApi {

    /**
     * volatile makes a thread that sees a non-null instance also see it fully constructed, which
     * the unlocked first check relies on.
     */
    private static volatile LoginApi instance;
    private LoginService service;

    private LoginApi() {

    }

    public static LoginApi getInstance() {
        if (instance == null) {
            synchronized (LoginApi.class) {
                // Checked again under the lock so that two threads that both passed the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new LoginApi();
                }
            }
        }
        return instance;
    }

    public LoginService getLoginService() {
        // The service is built only once; later calls return the same object and ignore any change
        // to LoginConfig.
        if (service == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(7676L, TimeUnit.MILLISECONDS)
                    .connectTimeout(7676L, TimeUnit.MILLISECONDS)
                    // 为每个请求附加加密后的 header
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // A fresh Headers object is built per request, so the token, timestamp and
                        // network type reflect the moment each call is sent.
                        Headers headers = new Headers();
                        headers.setUid(UserSession.getUserIdString(ContextHolder.getContext()));
                        // getAppName throws IllegalStateException on each request until
                        // LoginConfig.setName has been called.
                        headers.setApp_name(LoginConfig.getAppName());
                        headers.setPackage_name(ContextHolder.getContext().getPackageName());
                        headers.setApp_channel(ChannelUtils.getChannel(ContextHolder.getContext()));
                        headers.setApp_version(ChannelUtils.getVersionName(ContextHolder.getContext()));

                        headers.setOs_imei(DeviceUtils.getImei(ContextHolder.getContext()));
                        headers.setOs_version(DeviceUtils.getOsVersion());
                        headers.setOs_model(DeviceUtils.getModel());
                        headers.setOs_brand(DeviceUtils.getBrand());
                        headers.setOs_mac(DeviceUtils.getMacAddress(ContextHolder.getContext()));
                        headers.setOs_android_id(DeviceUtils.getAndroidId(ContextHolder.getContext()));
                        headers.setOs_rom(DeviceUtils.getRom());

                        headers.setToken(UserSession.getToken(ContextHolder.getContext()));
                        // Milliseconds since the epoch, taken when the request passes through the
                        // interceptor.
                        headers.setTimestamp(System.currentTimeMillis());
                        headers.setNetType(String.valueOf(DeviceUtils.getNetType(ContextHolder.getContext())));
                        Gson gson = new Gson();
                        String encrypt = StringEncoder.encode(gson.toJson(headers));
                        LogUtil.log("header encrypt [" + encrypt + "]");
                        // header() replaces any existing header of that name, and the method and
                        // body are copied from the original request unchanged.
                        Request newRequest = request.newBuilder().header("header", encrypt.trim())
                                .method(request.method(), request.body())
                                .build();
                        return chain.proceed(newRequest);
                    });
            // Added after the header interceptor, so in debug mode the logged requests already
            // carry the encrypted header, and bodies are logged in full.
            if (LoginConfig.debugMode) {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(httpLoggingInterceptor);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(LoginConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    // Answers on the main thread, as Retrofit does on Android (on the JVM host too).
                    .callbackExecutor(ThreadUtils::runOnMainThread)
                    .build();
            service = retrofit.create(LoginService.class);
        }
        return service;
    }

}
