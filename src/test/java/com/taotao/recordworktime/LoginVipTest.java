/*
 * Drives login, the VIP page, payment and logout through Robolectric, starting from MainActivity.
 * Users are usually injected with login, which parses JSON into a User for UserSession. One test
 * runs the real WeChat login flow against a local ReplacementServer, handing over the WeChat user
 * by reflection. home, loginDialog and vip open screens from the start and keep main so fragments
 * can be looked up by tag. Toasts and captured intents show which branch each button took.
 */
package com.taotao.recordworktime;

import static com.taotao.recordworktime.Ui.click;
import static com.taotao.recordworktime.Ui.idle;
import static com.taotao.recordworktime.Ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.config.LoginConfig;
import app.core.UserSession;
import app.network.LoginApi;
import app.payroll.DbReset;

import com.airbnb.lottie.LottieAnimationView;
import com.common.login.http.bean.User;
import com.common.vip.order.bean.WXUser;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.taotao.recordworktime.ui.activity.MainActivity;
import com.taotao.recordworktime.ui.activity.VipActivity;
import com.taotao.recordworktime.ui.activity.VipLandingActivity;
import com.taotao.recordworktime.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import config.PolicyUrls;

import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;
import wechat.WechatAuthCallback;
import wechatlogin.WechatLoginManager;

/** Login, the VIP page, payment and logout, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginVipTest {
    private MainActivity main;

    @Before
    public void reset() throws Exception {
        // Every test starts with a reset database and no saved user.
        DbReset.reset();
        UserSession.clearUser();
    }

    private static int icon(View root, int id) {
        // Returns the resource id the ImageView's drawable was created from, so the selected and
        // unselected checkbox icons can be compared.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void login(String json) {
        // Saves the user straight into the session without any server call.
        UserSession.saveUser(new Gson().fromJson(json, User.class));
    }

    private View home() {
        // main is kept so the login dialog and Mine fragments can be found by tag.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return root(main);
    }

    /** Taps Home's avatar and returns the login dialog's view. */
    private View loginDialog() {
        click(home(), R.id.iv_avatar);
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("show_login")).getView();
    }

    /** Opens the VIP page from the Mine tab. */
    private VipActivity vip() {
        ViewGroup tabs = home().findViewById(R.id.ll_tabs);
        // The third tab is Mine; it is clicked and idled before its fragment is looked up by tag
        // "我的".
        tabs.getChildAt(2).performClick();
        idle();
        click(main.getSupportFragmentManager().findFragmentByTag("我的").getView(), R.id.rl_vip_container);
        // The intent the VIP row started is used to build VipActivity.
        return Robolectric.buildActivity(VipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void loginNeedsAgreementThenWechat() {
        View dialog = loginDialog();
        // Without the agreement ticked, the WeChat button only shows a toast.
        click(dialog, R.id.wechat_layout);
        assertEquals("请先阅读并同意隐私政策和用户协议！", ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.cb_privacy_agreement);
        click(dialog, R.id.wechat_layout);
        // Once ticked, the next step stops because no WeChat package is installed.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(UserSession.getUser());
    }

    @Test
    public void wechatUserLoggedInOnServer() throws Exception {
        // The server reads an empty temp data file and serves the login call.
        HttpServer server = ReplacementServer.start(0, Files.createTempFile("server", ".txt"));
        String old = LoginConfig.baseUrl;
        LoginConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Field service = LoginApi.class.getDeclaredField("service");
        service.setAccessible(true);
        // LoginApi's cached service is nulled so it is rebuilt for the new baseUrl; the finally
        // block does the same after restoring it.
        service.set(LoginApi.getInstance(), null);
        try {
            PackageInfo wechat = new PackageInfo();
            // A package named com.tencent.mm with a signature is registered so the
            // installed-WeChat check passes.
            wechat.packageName = "com.tencent.mm";
            wechat.signatures = new Signature[]{new Signature("00")};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
            View dialog = loginDialog();
            ViewGroup tabs = main.findViewById(R.id.ll_tabs);
            tabs.getChildAt(2).performClick(); // Mine, alive from now on, follows the login
            click(dialog, R.id.cb_privacy_agreement);
            click(dialog, R.id.wechat_layout);
            // WeChat's answer and user lookup are outside services: the test hands over the user.
            Field auth = WechatLoginManager.class.getDeclaredField("authCallback");
            auth.setAccessible(true);
            ((WechatAuthCallback) auth.get(WechatLoginManager.getInstance())).onGetUserInfo(
                    new Gson().fromJson("{\"unionid\":\"u-1\",\"nickname\":\"Li\",\"headimgurl\":\"\"}", WXUser.class));
            // Polls up to 300 times at 20 ms for the server login to land.
            for (int i = 0; i < 300 && !UserSession.isLoggedIn(); i++) {
                idle();
                Thread.sleep(20);
            }
            // A final idle lets the UI updates posted after login run before the assertions.
            idle();
            assertTrue(UserSession.isLoggedIn());
            assertFalse(UserSession.getUser().isVip());
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            // A successful login dismisses the login dialog.
            assertNull(main.getSupportFragmentManager().findFragmentByTag("show_login"));
            assertEquals("普通用户", text(main.getSupportFragmentManager().findFragmentByTag("我的").getView(), R.id.tv_name));
        } finally {
            server.stop(0);
            LoginConfig.baseUrl = old;
            service.set(LoginApi.getInstance(), null);
        }
    }

    @Test
    public void vipPlanChosenAndBuyingBranches() {
        VipActivity vip = vip();
        View page = root(vip);
        LottieAnimationView gift = vip.findViewById(R.id.lav_forever);
        // gift.json played (Robolectric runs it through while the page starts).
        assertTrue(gift.getComposition() != null && gift.getProgress() > 0);
        assertEquals("未登录", text(page, R.id.tv_name));
        // The default plan costs ￥26.8; choosing the season plan switches the shown price to ￥8.8.
        assertEquals("￥26.8", text(page, R.id.tv_select_money));
        click(page, R.id.ll_season);
        assertEquals("￥8.8", text(page, R.id.tv_select_money));
        int dark = vip.getResources().getColor(R.color.text_dark);
        // Only the selected plan's price is in text_dark.
        assertEquals(dark, ((TextView) page.findViewById(R.id.tv_season_money)).getCurrentTextColor());
        assertFalse(dark == ((TextView) page.findViewById(R.id.tv_forever_money)).getCurrentTextColor());
        click(page, R.id.tv_vip_agreement);
        assertEquals(PolicyUrls.agreementUrl, shadowOf(vip).getNextStartedActivity().getStringExtra("url"));

        // A tap on pay with no user shows a toast and opens the login dialog.
        click(page, R.id.tv_pay_btn);
        assertEquals("您尚未登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(vip.getSupportFragmentManager().findFragmentByTag("show_login"));
        login("{\"id\":7,\"token\":\"t\",\"vip\":true,\"vipDate\":\"2099-12-31\"}");
        click(page, R.id.tv_ok_btn2);
        // A VIP user is stopped by a toast and nothing is started.
        assertEquals("您已经是VIP会员啦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vip).getNextStartedActivity());
        login("{\"id\":7,\"token\":\"t\",\"vip\":false}");
        click(page, R.id.tv_pay_btn);
        // A non-VIP user goes to VipLandingActivity with the season plan's name, product id and
        // price as extras.
        Intent landing = shadowOf(vip).getNextStartedActivity();
        assertEquals(VipLandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("季卡会员", landing.getStringExtra("goodName"));
        assertEquals("73", landing.getStringExtra("aliPayGoodId"));
        assertEquals("8.8", landing.getStringExtra("money"));
    }

    @Test
    public void paymentAnswersUnpaid() {
        login("{\"id\":7,\"token\":\"t\",\"vip\":false}");
        VipActivity vip = vip();
        // tv_do_btn opens the landing page for the lifetime plan.
        click(root(vip), R.id.tv_do_btn);
        FragmentActivity landing = Robolectric.buildActivity(VipLandingActivity.class,
                shadowOf(vip).getNextStartedActivity()).setup().get();
        View page = root(landing);
        assertEquals("开通终生会员", text(page, R.id.tv_good_name));
        click(page, R.id.ll_wxpay);
        // Choosing WeChat Pay swaps the two checkbox icons.
        assertEquals(R.drawable.ic_checkbox_selected, icon(page, R.id.iv_wx_pay));
        assertEquals(R.drawable.ic_checkbox_unselected, icon(page, R.id.iv_alipay));
        click(page, R.id.tv_pay);
        // WeChat Pay stops at the not-installed toast.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        click(page, R.id.ll_alipay);
        click(page, R.id.tv_pay);
        // The Alipay path ends with the "支付失败" toast here.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // WeChat Pay's own "paid" answer: billing still answers unpaid.
        ShadowToast.reset();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getUser().isVip());
        // After every failed payment the landing page is still open and the user is not VIP.
        assertFalse(landing.isFinishing());
    }
}
