package wechat;

/**
 * The steps of a WeChat sign-in, as WechatLoginManager reports them.
 */
public interface LoginCallbacks {
    void onStart();

    void onError();

    void onSuccess();

    void onCancel();
}
