/*
 * Bottom-sheet dialog that signs the user in through WeChat and then with the app's own server. A
 * tap on the WeChat row runs startWechatLogin, which stops unless the privacy checkbox is ticked
 * and the WeChat package is installed, and otherwise hands two callbacks to WechatLoginManager.
 * When the WeChat profile arrives, onGetUserInfo shows a spinner and posts the unionid, nickname
 * and avatar as JSON through LoginApi. The Retrofit callback dismisses the spinner before it
 * handles the reply: a successful body is saved to UserSession, event 1004 is posted and the
 * dialog closes, while every other outcome only shows a toast. showProgress and dismissProgress
 * share the progressDialog field.
 */
package com.taotao.recordworktime.ui.dialog;

import event.EventPoster;

import app.core.JsonUtils;
import app.core.UserSession;

import wechat.LoginCallbacks;
import wechat.WechatAuthCallback;

import app.util.LogUtil;
import util.ToastUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.login.http.bean.User;
import com.common.login.http.model.LoginResp;
import com.common.vip.order.bean.WXUser;
import com.taotao.framework.base.BaseDialog;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.ui.activity.WebActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wechatlogin.WechatLoginManager;

import config.PolicyUrls;

import app.network.LoginApi;

public class LoginDialog
        extends BaseDialog {
    /**
     * Filled by LoginDialog_ViewBinding when the layout is bound; isPrivacyAgreed reads its
     * checked state, so a click handled after unbind has nulled it would throw.
     */
    @BindView(R.id.cb_privacy_agreement)
    CheckBox cb_privacy_agreement;

    /**
     * Spinner shown while the server login runs; showProgress creates it on first use and
     * dismissProgress sets it back to null.
     */
    private ProgressDialog progressDialog;

    private void dismissProgress() {
        // Returns at once when no spinner exists, so both network callbacks can call this whether
        // or not showProgress managed to show one.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        progressDialog.cancel();
        // Clearing the field makes the next showProgress build a new dialog, which is the only
        // time a message is applied.
        progressDialog = null;
    }


    /**
     * 判断应用是否安装
     *
     * @return true 为已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        // getPackageInfo throws when the package is not present; the catch leaves packageInfo
        // null, so the method returns false for a missing package and true otherwise.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (Exception e) {
            // ignore
        }
        return packageInfo != null;
    }

    private boolean isPrivacyAgreed() {
        return cb_privacy_agreement.isChecked();
    }

    public static LoginDialog newInstance() {
        return new LoginDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login;
    }

    @Override
    public void initViews(View view) {
    }

    /**
     * The message is set only when the dialog is first built, so a reused instance keeps its
     * earlier text; if building or showing throws, a toast is shown instead and the exception is
     * logged.
     */
    private void showProgress(String message) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(message);
                // The user cannot cancel the spinner; only dismissProgress, called from the
                // network callbacks, closes it.
                progressDialog.setCancelable(false);
            }
            progressDialog.show();

        } catch (Exception e) {
            ToastUtils.show(getContext(), "登录中...");
            LogUtil.logThrowable(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so these settings replace the window defaults: bottom gravity,
        // full width, dimAmount 0.6 to darken the screen behind, a transparent background so only
        // the layout draws, and the bottom slide animation style.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.BottomDialogAnimation);
    }

    @OnClick({R.id.tv_privacy_policy, R.id.tv_user_agreement, R.id.wechat_layout})
    public void onViewClicked(View view) {
        // Both agreement links open WebActivity with a title that wraps the app name in corner
        // brackets; the WeChat row starts the login flow.
        switch (view.getId()) {
            case R.id.tv_privacy_policy:
                WebActivity.start(getContext(),
                        "「" + getContext().getString(R.string.app_name) + "」隐私政策", PolicyUrls.PRIVACY_POLICY_URL);
                break;
            case R.id.tv_user_agreement:
                WebActivity.start(getContext(),
                        "「" + getContext().getString(R.string.app_name) + "」用户协议", PolicyUrls.USER_AGREEMENT_URL);
                break;
            case R.id.wechat_layout:
                startWechatLogin();
                break;
        }
    }

    private void startWechatLogin() {
        // The agreement check runs first and the install check second; either failure shows a
        // toast and returns before WechatLoginManager is touched.
        if (!isPrivacyAgreed()) {
            ToastUtils.show(getContext(), "请先阅读并同意隐私政策和用户协议！");
            return;
        }
        if (!isAppInstalled(getContext(), "com.tencent.mm")) {
            ToastUtils.show(getContext(), "您尚未安装微信");
            return;
        }

        // LoginCallbacks reports the stages of the WeChat authorisation, and only a cancel gives
        // feedback; WechatAuthCallback delivers the portrait and the profile, and the server login
        // starts from the profile.
        WechatLoginManager.getInstance().login(new LoginCallbacks() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel() {
                ToastUtils.show(getContext(), "您已取消登录");
            }
        }, new WechatAuthCallback() {
            @Override
            public void onGetUserPortrait(Bitmap profile) {
                LogUtil.log("onGetUserPortrait " + profile);
            }

            @Override
            public void onGetUserInfo(WXUser user) {
                // Shown before the request is enqueued; both Retrofit callbacks call
                // dismissProgress before doing anything else.
                showProgress("登录中...");
                // The WeChat unionid is sent as oauth_open_id and login_channel is fixed to "wx";
                // mapToJson turns the map into the request body.
                Map<String, String> params = new HashMap<>();
                params.put("oauth_open_id", user.getUnionid());
                params.put("nickname", user.getNickname());
                params.put("avatar", user.getHeadimgurl());
                params.put("login_channel", "wx");
                // Retrofit on Android delivers these callbacks on the main thread, which is why
                // toasts and dialog calls can be made in them directly.
                LoginApi.getInstance().getLoginService().login(JsonUtils.mapToJson(params)).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        dismissProgress();
                        ToastUtils.show(getContext(), "登录失败，请检查网络!");
                        LogUtil.logThrowable(t);
                    }

                    @Override
                    public void onResponse(Call call, Response t) {
                        dismissProgress();
                        // 请求失败
                        if (!t.isSuccessful()) {
                            ToastUtils.show(getContext(), "请求参数异常，登录失败!");

                            // Each read is wrapped separately so a failure in one does not stop
                            // the others; any exception is only logged.
                            try {
                                LoginResp body = (LoginResp) t.body();
                            } catch (Exception e) {
                                LogUtil.logThrowable(e);
                            }
                            try {
                                String string = t.errorBody().string();
                            } catch (Exception e) {
                                e.toString();
                                LogUtil.logThrowable(e);
                            }

                            try {
                                String string = t.raw().body().string();
                            } catch (Exception e) {
                                e.toString();
                                LogUtil.logThrowable(e);
                            }

                            return;

                        } else {
                            // Reached only for a 2xx status; isSuccessful on the LoginResp is the
                            // server's own result flag, separate from the HTTP status.
                            LoginResp body = (LoginResp) t.body();
                            if (body.isSuccessful()) {
                                User user = body.getData();
                                LogUtil.log("User " + body.getData());
                                // The user is saved before the toast, before event 1004 is posted
                                // and before the dialog closes.
                                UserSession.saveUser(user);
                                if (UserSession.getUser() != null) {
                                    Boolean vip = UserSession.getUser().isVip();
                                }

                                LogUtil.log("user " + body.getData());
                                ToastUtils.show(getContext(), "登录成功");
                                EventPoster.post(1004);

                                // dismissAllowingStateLoss avoids the exception a plain dismiss
                                // throws when the response arrives after the host has saved its
                                // state.
                                dismissAllowingStateLoss();
                            } else {

                                ToastUtils.show(getContext(), "验证码错误，请重新输入");

                            }
                        }
                    }
                });
            }
        });
    }
}
