package app.config2;

/**
 * 这个类用于存储全局参数。baseUrl 是一个静态变量，被用作 CommonService 请求的 baseUrl。
 */
public abstract class GlobalParams {
    /**
     * The app's server, as api.ApiUrls.PATH, until setBaseUrl runs. It must be set before
     * InitManager builds its service.
     */
    public static String baseUrl = api.ApiUrls.PATH;
    public static void setBaseUrl(String url){
        baseUrl = url;
    }
}
