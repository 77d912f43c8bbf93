/*
 * Wires LogoutDialog's cancel and confirm buttons to target.onViewClicked through
 * DebouncingOnClickListener, which ignores a second tap that lands before the first is handled.
 * findRequiredView throws at bind time if either id is missing from the layout. The two views are
 * kept only so unbind can remove their listeners; calling unbind a second time throws because
 * target is already null.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class LogoutDialog_ViewBinding
        implements Unbinder {
    private LogoutDialog target;

    private View viewCancel;

    private View viewConfirm;

    @UiThread
    public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the click listeners are detached below, since this dialog has no bound fields to
        // clear.
        target = null;


        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
