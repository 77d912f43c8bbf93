/*
 * Declares the Retrofit endpoints the app uses. Two GET queries share one config path: one parses
 * ad settings into ApiResponse, and the other returns the raw body for app config. Two
 * form-encoded POSTs share one login path. Each method returns a Call that the caller executes or
 * enqueues.
 */
package com.taotao.utils.http;

import java.util.Map;

import model.ApiResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 获取广告配置
     */
    @GET("/index.php/Admin/Config/api")
    Call<ApiResponse> requestAdControl(@Query("channel") String channel, @Query("version") String version, @Query("package") String packName,
                                       @Query("key") String key);

    /**
     * Returns the unparsed ResponseBody, so the caller must read and close it.
     */
    @GET("/index.php/Admin/Config/api")
    Call<ResponseBody> requestAppConfig(@Query("package") String packName, @Query("key") String key);


    /**
     * 通过手机号码登录
     */
    @FormUrlEncoded
    @POST("/index.php/Admin/AppUser/login")
    Call<ApiResponse> loginWithPhone(@FieldMap Map<String, String> params);


    /**
     * 通过微信登录
     */
    @FormUrlEncoded
    @POST("/index.php/Admin/AppUser/login")
    Call<ApiResponse> loginWithWeChat(@FieldMap Map<String, String> params);


}
