/*
 * Retrofit declaration of the start-up init call: it posts the given map as form fields to the
 * init path and parses the answer as CommonResp.
 */
package com.taotao.utils.http;

import com.taotao.utils.http.model.CommonResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonService {

    /**
     * 启动初始化：签名后的参数，应用信息在加密的 header 里
     */
    @FormUrlEncoded
    @POST("index.php/Admin/Common/initV2")
    Call<CommonResp> initV2(@FieldMap Map<String, String> params);
}
