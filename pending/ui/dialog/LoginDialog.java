package com.taotao.recordworktime.ui.dialog;

import android.view.View;

import com.taotao.framework.base.BaseDialog;

/**
 * PENDING stand-in, only so that HomeFragment compiles before the login issue: the real
 * LoginDialog is in src/main/java (pom excludes). Delete this file when it comes in. It
 * shows an empty dialog.
 */
public class LoginDialog extends BaseDialog {

    public static LoginDialog newInstance() {
        return new LoginDialog();
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void initViews(View view) {
    }
}
