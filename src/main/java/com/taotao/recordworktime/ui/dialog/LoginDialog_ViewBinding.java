/*
 * Wires LoginDialog to its layout by hand: the constructor looks up the privacy checkbox and the
 * three clickable views in the inflated source and sends their clicks to target.onViewClicked.
 * Each click goes through a DebouncingOnClickListener, which ignores a second tap that lands
 * before the first has been handled. The clickable views are kept in fields only so that unbind
 * can detach their listeners. unbind may run once; a second call throws because target is already
 * null.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class LoginDialog_ViewBinding
        implements Unbinder {
    private LoginDialog target;

    private View viewPrivacyPolicy;

    private View viewUserAgreement;

    private View viewWechatLogin;

    @UiThread
    public LoginDialog_ViewBinding(final LoginDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks this id or the view is not a CheckBox,
        // so a layout mismatch shows up when the dialog is bound.
        target.cb_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.cb_privacy_agreement,
                "field 'cb_privacy_agreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
        viewWechatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind fails at the check above instead of
        // reaching the views.
        this.target = null;

        // After this, isPrivacyAgreed in LoginDialog can no longer be used.
        target.cb_privacy_agreement = null;

        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewWechatLogin.setOnClickListener(null);
        viewWechatLogin = null;
    }
}
