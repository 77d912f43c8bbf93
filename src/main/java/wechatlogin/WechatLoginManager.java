package wechatlogin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.ContextHolder;

import com.common.vip.order.bean.WXUser;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.WechatConfig;

import http.HttpUtil;

import wechat.LoginCallbacks;
import wechat.WechatAuthCallback;

/**
 * WeChat sign-in through WeChat's open SDK: asks WeChat for authorisation; WeChat answers
 * BaseWXEntryActivity, which hands over the answer's code and then the token; the WeChat user
 * looked up with the token goes to the auth callback. WeChat itself is an outside service: where
 * it is missing, sendReq fails and onError is called.
 */
public class WechatLoginManager {
    private static final WechatLoginManager instance = new WechatLoginManager();

    private LoginCallbacks callbacks;
    private WechatAuthCallback authCallback;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            WXUser user = new Gson().fromJson(msg.getData().getString("result"), WXUser.class);
            if (user != null && authCallback != null) {
                authCallback.onGetUserInfo(user);
            }
        }
    };

    public static WechatLoginManager getInstance() {
        return instance;
    }

    public void login(LoginCallbacks callbacks, WechatAuthCallback authCallback) {
        this.callbacks = callbacks;
        this.authCallback = authCallback;
        callbacks.onStart();
        IWXAPI api = WXAPIFactory.createWXAPI(ContextHolder.getContext(), WechatConfig.APP_ID, true);
        api.registerApp(WechatConfig.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        if (!api.sendReq(req)) {
            callbacks.onError();
        }
    }

    /** WeChat's answer to the authorisation. */
    public void handleErrorCode(int errCode) {
        if (callbacks == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callbacks.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callbacks.onCancel();
        } else {
            callbacks.onError();
        }
    }

    public void onTokenReceived(String openid, String accessToken, String refreshToken, String scope) {
        HttpUtil.get(handler, String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                accessToken, openid), 2);
    }
}
