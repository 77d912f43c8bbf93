package wechat;

import android.graphics.Bitmap;

import com.common.vip.order.bean.WXUser;

/**
 * The WeChat user that a sign-in found.
 */
public interface WechatAuthCallback {
    void onGetUserPortrait(Bitmap profile);

    void onGetUserInfo(WXUser user);
}
