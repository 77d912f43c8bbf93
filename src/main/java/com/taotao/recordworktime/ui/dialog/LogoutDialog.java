/*
 * Confirmation dialog for logging out that does no work of its own: each of the two buttons calls
 * the matching LogoutListener method, if setListener supplied one, and then closes the dialog. The
 * listener is a plain field, not part of the arguments, so a recreated dialog has none until
 * setListener is called again.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.taotao.framework.base.BaseDialog;
import com.taotao.recordworktime.R;

public class LogoutDialog
        extends BaseDialog {
    private LogoutListener listener;

    public static LogoutDialog newInstance() {
        return new LogoutDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    public void initViews(View view) {
    }

    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Without a listener the button still closes the dialog.
                if (listener != null) {
                    listener.onConfirmClicked();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancelClicked();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface LogoutListener {
        void onConfirmClicked();

        void onCancelClicked();
    }
}
