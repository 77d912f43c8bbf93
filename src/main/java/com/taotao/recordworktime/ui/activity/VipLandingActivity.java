/*
 * Shows a VIP membership purchase screen for one product passed in through Intent extras, lets the
 * user choose between Alipay and WeChat Pay, and starts the payment through PayManager. The static
 * start method packs the product name, the two per-channel product ids and the price into the
 * Intent, and initData reads them back. A tap on the pay button goes through checkVipAndPay, then
 * pay, then the selected channel's method. Each channel shows one shared progress dialog, and
 * every payment callback dismisses it. The useAlipay flag is the only state shared between the
 * selection rows and the pay path.
 */
package com.taotao.recordworktime.ui.activity;

import app.core.UserSession;

import payment.PayManager;

import callback.PayCallback;

import util.DensityUtil;

import app.util.LogUtil;
import util.ToastUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.login.http.bean.User;
import com.gyf.immersionbar.ImmersionBar;
import com.taotao.core.base.BaseActivity;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.ui.dialog.LoginDialog;

import event.EventPoster;

public class VipLandingActivity extends BaseActivity {
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_wx_pay)
    ImageView iv_wx_pay;
    @BindView(R.id.ll_header)
    View ll_header;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    /**
     * Holds the binding returned by ButterKnife.bind so onDestroy can release the bound views and
     * click listeners.
     */
    private Unbinder unbinder;

    /**
     * Created lazily by showProgress and set back to null by dismissProgress, so each payment
     * attempt gets a fresh dialog.
     */
    private ProgressDialog progressDialog;
    private String goodName;
    private String aliPayGoodId;
    private String wxGoodId;
    private String money;
    /**
     * Starts true, so a payment goes through Alipay until the WeChat row is tapped.
     */
    private boolean useAlipay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_landing);
        // Binding must run before setHeaderTopMargin and initData, because both use the bound
        // views.
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        setHeaderTopMargin();

        initData();
    }

    private void setHeaderTopMargin() {
        View headerView = findViewById(R.id.ll_header);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        // Pushes the header below the status bar; ImmersionBar lets content draw under the status
        // bar.
        layoutParams.topMargin = DensityUtil.getStatusBarHeight(context);
        headerView.setLayoutParams(layoutParams);
    }

    /**
     * Closes the screen when there is no Intent, or when the product name or the price is empty.
     * The two product ids are not checked here. Example: goodName "年卡" and money "30" show the
     * open-prefix string followed by "年卡", and "30元".
     */
    protected void initData() {
        if (getIntent() == null) {
            finish();
            return;
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_header.getLayoutParams();
        layoutParams.topMargin = DensityUtil.getStatusBarHeight(context);
        ll_header.setLayoutParams(layoutParams);

        ImmersionBar.with(this).init();

        goodName = getIntent().getStringExtra("goodName");
        aliPayGoodId = getIntent().getStringExtra("aliPayGoodId");
        wxGoodId = getIntent().getStringExtra("wxGoodId");
        money = getIntent().getStringExtra("money");
        if (TextUtils.isEmpty(goodName) || TextUtils.isEmpty(money)) {
            finish();
            return;
        }

        tv_good_name.setText(getString(R.string.vip_landing_open) + goodName);
        tv_good_price.setText(money + "元");
    }

    /**
     * Every extra is a String, and initData reads them back under the same keys. No Intent flags
     * are added, so the context should be able to start an activity directly.
     */
    public static void start(Context context, String goodName, String aliPayGoodId, String wxGoodId, String money) {
        Intent starter = new Intent(context, VipLandingActivity.class);
        starter.putExtra("goodName", goodName);
        starter.putExtra("aliPayGoodId", aliPayGoodId);
        starter.putExtra("wxGoodId", wxGoodId);
        starter.putExtra("money", money);

        context.startActivity(starter);
    }

    /**
     * Tapping the header closes the screen. The two payment rows only change the selection, and
     * only the pay button starts a payment.
     */
    @OnClick({R.id.ll_header, R.id.tv_pay, R.id.ll_alipay, R.id.ll_wxpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                finish();
                break;
            case R.id.tv_pay:
                checkVipAndPay();
                break;
            case R.id.ll_alipay:
                selectPayMethod(true);
                break;
            case R.id.ll_wxpay:
                selectPayMethod(false);
                break;
        }
    }

    /**
     * Checks run in this order: no logged-in user opens the login dialog, and an existing VIP gets
     * a toast. In either case no order is placed.
     */
    private void checkVipAndPay() {
        if (UserSession.getUser() == null) {
            ToastUtils.show(context, "您尚未登录");
            LoginDialog.newInstance().show(context, "show_login");
            return;
        }
        if (UserSession.getUser().isVip()) {
            ToastUtils.show(context, "您已经是VIP会员啦");
            return;
        }
        pay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Keeps exactly one checkbox icon selected, always matching the useAlipay flag that pay reads.
     */
    private void selectPayMethod(boolean useAlipay) {
        this.useAlipay = useAlipay;

        iv_alipay.setImageResource(useAlipay ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_unselected);
        iv_wx_pay.setImageResource(useAlipay ? R.drawable.ic_checkbox_unselected : R.drawable.ic_checkbox_selected);
    }


    private void pay() {
        if (useAlipay) {
            payWithAlipay();
        } else {
            payWithWeChat();
        }
    }

    /**
     * Every outcome (query failure, payment failure, order failure, success) dismisses the
     * progress dialog first, so the screen never stays blocked by the non-cancelable spinner.
     */
    private void payWithAlipay() {
        LogUtil.log("Use Alipay");
        showProgress("支付中...");

        PayManager.getInstance().pay(this, "alipay", aliPayGoodId, money, new PayCallback() {
            @Override
            public void queryFailed() {
                dismissProgress();
                ToastUtils.show(context, "查询支付状态失败，若您已支付，重启即可获得会员");
            }

            @Override
            public void payFailed() {
                dismissProgress();
                ToastUtils.show(context, "支付失败");
            }

            @Override
            public void orderFailed() {
                dismissProgress();
                ToastUtils.show(context, "生成订单失败");
            }

            @Override
            public void onSuccess(User user) {
                dismissProgress();
                finish();
                // Success posts event 1006 through EventPoster after finishing, so other listeners
                // can react to the new membership.
                EventPoster.post(1006);
                ToastUtils.show(context, "恭喜您，开通会员成功");
            }
        });
    }

    private void payWithWeChat() {
        LogUtil.log("Use WXPay");
        // The install check runs before showProgress, so a missing WeChat app returns without
        // leaving a dialog open.
        if (!isAppInstalled(context, "com.tencent.mm")) {
            ToastUtils.show(context, "您尚未安装微信");
            return;
        }
        showProgress("支付中...");

        PayManager.getInstance().pay(this, "wx", wxGoodId, money, new PayCallback() {
            @Override
            public void queryFailed() {
                dismissProgress();
                ToastUtils.show(context, "查询支付状态失败，若您已支付，重启即可获得会员");
            }

            @Override
            public void payFailed() {
                dismissProgress();
                ToastUtils.show(context, "支付失败");
            }

            @Override
            public void orderFailed() {
                dismissProgress();
                ToastUtils.show(context, "生成订单失败");
            }

            @Override
            public void onSuccess(User user) {
                dismissProgress();
                finish();
                EventPoster.post(1006);
                ToastUtils.show(context, "恭喜您，开通会员成功");

            }
        });
    }

    /**
     * getPackageInfo throws when the package is absent. The catch leaves packageInfo null, so any
     * lookup failure reports the app as not installed.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The message is set only when the dialog is created, which dismissProgress makes happen on
     * each new payment. The dialog cannot be cancelled, so only a payment callback closes it.
     */
    private void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog == null) {
            return;
        }
        // The field is cleared so that showProgress builds a new dialog next time, and a repeated
        // call returns early instead of touching a released dialog.
        progressDialog.dismiss();
        progressDialog.cancel();
        progressDialog = null;
    }
}
