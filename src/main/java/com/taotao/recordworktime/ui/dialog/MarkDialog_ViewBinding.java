/*
 * Wires MarkDialog to its layout: the constructor looks up the note EditText and the two buttons
 * and routes both buttons' clicks to target.onViewClicked through DebouncingOnClickListener, which
 * ignores a repeat tap before the first is handled. The buttons are kept in fields only so unbind
 * can detach their listeners. unbind clears target before anything else, so a second call throws
 * instead of running twice.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class MarkDialog_ViewBinding
        implements Unbinder {
    private MarkDialog target;

    private View viewCancel;

    private View viewConfirm;

    @UiThread
    public MarkDialog_ViewBinding(final MarkDialog target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no et_content or it is not an EditText.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content,
                "field 'et_content'", EditText.class);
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
        MarkDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, initViews and the confirm button in MarkDialog would fail, since both read
        // et_content.
        target.et_content = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
