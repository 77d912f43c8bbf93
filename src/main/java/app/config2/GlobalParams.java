package app.config2;

/**
 * 这个类用于存储全局参数。channel 是一个静态变量，被用作 CommonService 请求的 baseUrl。
 */
public abstract class GlobalParams {
    /**
     * The app's server, as api.ApiUrls.PATH, until setChannel runs. It must be set before
     * InitManager builds its service.
     */
    public static String channel = api.ApiUrls.PATH;
    public static void setChannel(String channelId){
        channel = channelId;
    }
}
