package app.network;

import app.config.AppConfig2;
import app.core.DeviceUtils;
import app.core.HeaderEncryptor;
import app.core.SystemInfo;
import app.core.UserSession;
import util.ChannelUtils;
import app.util.ContextHolder;
import app.util.LogUtil;

import com.common.login.http.api.LoginService;
import com.common.login.http.bean.Headers;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import o2.w_2;
import o2.z_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginApi {

    private static volatile LoginApi instance;
    private LoginService service;

    private LoginApi() {

    }

    /**
     * The volatile field and second null check make sure only one instance is created across
     * threads.
     */
    public static LoginApi getInstance() {
        if (instance == null) {
            synchronized (LoginApi.class) {
                if (instance == null) {
                    instance = new LoginApi();
                }
            }
        }
        return instance;
    }

    public LoginService getLoginService() {
        if (service == null) {

            w_2.b_2 builder = new w_2.b_2();
            // Both timeouts use the same value, in milliseconds.
            builder.h(7676L, TimeUnit.MILLISECONDS)
                    .c(7676L, TimeUnit.MILLISECONDS)
                    // 为每个请求附加加密后的 header
                    .a(chain -> {
                        // The lambda runs on every request, so the uid, token and timestamp read
                        // here are current at send time and need no rebuild of the service.
                        z_2 request = chain.request();
                        Headers headers = new Headers();
                        headers.setUid(UserSession.getUserIdString(ContextHolder.getContext()));
                        // getAppName throws IllegalStateException on each request until
                        // AppConfig2.setName has been called.
                        headers.setApp_name(AppConfig2.getAppName());
                        headers.setPackage_name(ContextHolder.getContext().getPackageName());
                        headers.setApp_channel(ChannelUtils.getChannel(ContextHolder.getContext()));
                        headers.setApp_version(ChannelUtils.getVersionName(ContextHolder.getContext()));

                        headers.setOs_imei(SystemInfo.getImei(ContextHolder.getContext()));
                        headers.setOs_version((SystemInfo.getOsVersion()));
                        headers.setOs_model(SystemInfo.getModel());
                        headers.setOs_brand(SystemInfo.getBrand());
                        headers.setOs_mac(DeviceUtils.getMacAddress(ContextHolder.getContext()));
                        headers.setOs_android_id(SystemInfo.getAndroidId(ContextHolder.getContext()));
                        headers.setOs_rom(SystemInfo.getRom());

                        headers.setToken(UserSession.getToken(ContextHolder.getContext()));
                        headers.setTimestamp(System.currentTimeMillis());
                        headers.setNetType(String.valueOf(SystemInfo.getNetType(ContextHolder.getContext())));
                        Gson gson = new Gson();
                        // The whole header object goes out as one encrypted JSON string, trimmed
                        // before use.
                        String encrypt = HeaderEncryptor.encrypt(gson.toJson(headers));
                        LogUtil.log("header encrypt [" + encrypt + "]");
                        z_2 requestBuilder = request.g().d("header", encrypt.trim())
                                .f(request.f(), request.a())
                                .b();
                        return chain.a(requestBuilder);
                    });
            // The extra BODY-level interceptor is added only when debugMode is set before the
            // service is first built.
            if (AppConfig2.debugMode) {
                y2.a_2 httpLoggingInterceptor = new y2.a_2();
                httpLoggingInterceptor.d(y2.a_2.a_3.BODY);
                builder.a(httpLoggingInterceptor);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig2.appName)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.b())
                    .build();
            service = retrofit.create(LoginService.class);
        }
        return service;
    }

}
