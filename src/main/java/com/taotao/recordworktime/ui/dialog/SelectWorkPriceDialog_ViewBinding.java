/*
 * Wires SelectWorkPriceDialog to its layout: the constructor looks up the price ListView and the
 * title TextView, then routes the confirm and cancel buttons to target.onViewClicked through
 * DebouncingOnClickListener, which ignores a repeat tap before the first is handled. Each lookup
 * throws at bind time if its id is missing or, for the typed lookups, the view has the wrong
 * class. The buttons are kept in fields only so unbind can remove their listeners. unbind nulls
 * target first, so a second call throws.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class SelectWorkPriceDialog_ViewBinding
        implements Unbinder {
    private SelectWorkPriceDialog target;

    private View viewConfirm;

    private View viewCancel;

    @UiThread
    public SelectWorkPriceDialog_ViewBinding(final SelectWorkPriceDialog target, View source) {
        this.target = target;

        View view;
        // Both fields must be set before initViews runs, since it writes to the title and sets the
        // list adapter.
        target.lv_prices = Utils.findRequiredViewAsType(source, R.id.lv_prices,
                "field 'lv_prices'", ListView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectWorkPriceDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are null, initViews in the dialog can no longer run.
        target.lv_prices = null;
        target.tv_title = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
