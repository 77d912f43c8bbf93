/*
 * Provides one lazily built Retrofit ApiService, with its base URL taken from api.ApiUrls.PATH and
 * JSON handled by Gson.
 */
package app.config2;

import com.taotao.utils.http.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static volatile ApiClient instance;
    private ApiService apiService;

    private ApiClient() {}

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        // Built on the first call and cached, so later calls reuse the same service and its base
        // URL.
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(api.ApiUrls.PATH)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
