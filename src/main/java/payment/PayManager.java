package payment;

import android.app.Activity;
import android.text.TextUtils;

import callback.PayCallback;

/**
 * Plain stand-in for the billing service (Alipay, WeChat Pay and the order server): no payment
 * can be made here, so every payment is answered unpaid. Without a good id no order is made
 * (orderFailed); otherwise the payment fails (payFailed), and so does WeChat Pay's answer from
 * WXPayEntryActivity, whose "paid" the billing check answers unpaid. Membership is never granted.
 */
public class PayManager {
    private static final PayManager instance = new PayManager();

    private PayCallback callback;

    public static PayManager getInstance() {
        return instance;
    }

    public void pay(Activity activity, String channel, String goodId, String money, PayCallback callback) {
        this.callback = callback;
        if (TextUtils.isEmpty(goodId)) {
            callback.orderFailed();
            return;
        }
        callback.payFailed();
    }

    public void onPayFailed() {
        if (callback != null) {
            callback.payFailed();
        }
    }

    public void onPaySuccess(String orderId) {
        onPayFailed();
    }
}
