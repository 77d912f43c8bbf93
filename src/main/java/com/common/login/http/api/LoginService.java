/*
 * Retrofit declaration of the login call: it posts one form field, data, to the server's login
 * path and parses the answer as LoginResp.
 */
package com.common.login.http.api;

import com.common.login.http.model.LoginResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * 登录：data 为编码后的登录参数 JSON（JsonUtils.mapToJson）
     */
    @FormUrlEncoded
    @POST("index.php/Admin/AppUser/login")
    Call<LoginResp> login(@Field("data") String data);
}
