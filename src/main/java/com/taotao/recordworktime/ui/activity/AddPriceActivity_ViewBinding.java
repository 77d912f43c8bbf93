/*
 * Butter Knife binding for AddPriceActivity. The constructor looks up the two input fields and
 * attaches debounced click listeners to the header, cancel and save views, all of which call
 * onViewClicked. It keeps those views so unbind can detach them. unbind may run only once; it
 * clears the activity's fields and the listeners so the views no longer reach the activity.
 */
package com.taotao.recordworktime.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class AddPriceActivity_ViewBinding implements Unbinder {
    private AddPriceActivity target;
    private View headerView;
    private View cancelView;
    private View saveView;

    @UiThread
    public AddPriceActivity_ViewBinding(AddPriceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
        // EditText, so a layout change shows up at bind time rather than as a null later.
        target.et_price_value = Utils.findRequiredViewAsType(source, R.id.et_price_value, "field 'et_price_value'", EditText.class);
        target.et_price_title = Utils.findRequiredViewAsType(source, R.id.et_price_title, "field 'et_price_title'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_header, "method 'onViewClicked'");
        headerView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it after the current click, so a rapid double tap on save does not run savePrice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddPriceActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_price_value = null;
        target.et_price_title = null;

        headerView.setOnClickListener(null);
        headerView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
