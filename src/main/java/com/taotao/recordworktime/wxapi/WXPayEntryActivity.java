/*
 * Receives WeChat payment results, which the WeChat SDK delivers through the intent that launches
 * this Activity, and forwards them to PayManager. onCreate builds an IWXAPI for the configured app
 * id and passes the intent to it. The SDK then calls back onReq or onResp on this handler. onResp
 * keeps only pay-type responses. handlePayResult reports failure for any non-zero errCode and
 * success otherwise, and closes the Activity in both cases.
 */
package com.taotao.recordworktime.wxapi;

import payment.PayManager;

import config.AppConfig;

import app.util.LogUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * desc   : 微信支付回调 Activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, false);
        try {
            Intent intent = getIntent();
            // handleIntent parses the result from the intent and dispatches it synchronously to
            // onReq or onResp on this instance.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.log("onReq " + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp == null || resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 非支付消息，忽略
            return;
        }
        handlePayResult(resp);
    }

    private void handlePayResult(BaseResp resp) {
        // An errCode of 0 means the payment succeeded; every other code, such as a user cancel, is
        // treated as a failure.
        if (resp.errCode != 0) {
            PayManager.getInstance().onPayFailed();
            finish();
            return;
        }
        // The success callback gets no payload, so listeners cannot read order details from this
        // call.
        PayManager.getInstance().onPaySuccess(null);
        finish();
    }
}
