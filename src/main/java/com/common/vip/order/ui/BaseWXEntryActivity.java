/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the current Intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onReq just closes the
 * screen. onResp reports the error code to WechatLoginManager, starts an HTTP request that trades
 * a successful authorization code for an access token, and then finishes. The reply reaches
 * AuthHandler as message 1, and the handler parses openid, access_token, refresh_token and scope
 * and hands them to WechatLoginManager.onTokenReceived without ever reading the activity.
 */
package com.common.vip.order.ui;

import app.util.LogUtil;

import config.WechatConfig;

import http.HttpUtil;

import wechatlogin.WechatLoginManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信接口的接受实体类
 */
public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String logTag = "MicroMsg.WXEntryActivity";

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    private AuthHandler handler;

    static String getTag() {
        return logTag;
    }

    /**
     * 在这里调用IWXAPI的handleIntent方法，然后在onReq、onResp中处理的你的逻辑
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log("onCreate");

        // api must exist before handleIntent runs here, and onNewIntent relies on this assignment
        // too. Any exception from handleIntent is printed and then swallowed.
        api = WXAPIFactory.createWXAPI(this, WechatConfig.APP_ID, false);
        handler = new AuthHandler(this);
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity 被复用时，交给 IWXAPI 处理新的 Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.log("onNewIntent");
        // Replaces the stored Intent so that later getIntent calls return the new one rather than
        // the one that first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 收到微信发来的请求时直接关闭界面
     */
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * 回调到第三方 从微信端返回第三方，会回调此方法
     */
    @Override
    public void onResp(BaseResp resp) {
        // 回调结果都在这里
        LogUtil.log("onResp " + resp);
        // Every response's error code is forwarded before its type is checked, including cancelled
        // or failed ones.
        WechatLoginManager.getInstance().handleErrorCode(resp.errCode);
        // 判断回调结果，根据结果做不同处理

        // 授权登录时用 code 换取 access_token
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    WechatConfig.APP_ID, WechatConfig.APP_SECRET,
                    ((SendAuth.Resp) resp).code);
            // The 1 passed here is the message value that handleMessage matches in its single
            // case.
            HttpUtil.get(handler, url, 1);
        }
        // The activity closes straight after the request is started, so the reply is handled only
        // inside AuthHandler.
        finish();
    }

    private static class AuthHandler extends Handler {

        /**
         * Holds the activity weakly, so a pending message does not keep a finished activity alive.
         */
        private final WeakReference activityRef;

        public AuthHandler(BaseWXEntryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message value other than 1 is ignored.
            switch (msg.what) {
                case 1:
                    Bundle b = msg.getData();
                    try {
                        // If any of the four keys is missing, getString throws JSONException. The
                        // error is then logged and onTokenReceived is not called.
                        JSONObject json = new JSONObject(b.getString("result"));
                        String openid = json.getString("openid");
                        String accessToken = json.getString("access_token");
                        String refreshToken = json.getString("refresh_token");
                        String scope = json.getString("scope");
                        WechatLoginManager.getInstance().onTokenReceived(openid, accessToken, refreshToken, scope);
                    } catch (JSONException e) {
                        Log.e(getTag(), e.getMessage());
                    }
                    break;
            }
        }

    }
}
