/*
 * Connects OverWorkTimeFragment to its layout: it looks up seven views by id and stores them in
 * the fragment's fields, and it routes clicks on five other views to onViewClicked. Each lookup
 * uses a required variant, so a missing id or a wrong view type fails while binding rather than
 * later. The clickable views are kept here only so that unbind can detach their listeners. unbind
 * then clears every field, and a second call throws.
 */
package com.taotao.recordworktime.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.contrarywind.view.WheelView;
import com.taotao.recordworktime.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class OverWorkTimeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private OverWorkTimeFragment target;

    private View selectPriceView;

    private View addMarkView;

    private View closePageView;

    private View deleteWorkView;

    private View saveView;

    @UiThread
    public OverWorkTimeFragment_ViewBinding(final OverWorkTimeFragment target, View source) {
        this.target = target;

        View view;
        // Each description names the field; it appears in the error raised when the view is absent
        // or of another type.
        target.wheel_view_hour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'wheel_view_hour'", WheelView.class);
        target.wheel_view_minute = Utils.findRequiredViewAsType(source, R.id.wheel_view_minute, "field 'wheel_view_minute'", WheelView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.tv_work_price = Utils.findRequiredViewAsType(source, R.id.tv_work_price, "field 'tv_work_price'", TextView.class);
        target.tv_mark_content = Utils.findRequiredViewAsType(source, R.id.tv_mark_content, "field 'tv_mark_content'", TextView.class);
        target.rl_ad_container = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'rl_ad_container'", RelativeLayout.class);
        target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
        // Click-only views have no field in the fragment, so this reference is what lets unbind
        // remove their listener.
        view = Utils.findRequiredView(source, R.id.tv_select_price, "method 'onViewClicked'");
        selectPriceView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap cannot save or delete
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_mark, "method 'onViewClicked'");
        addMarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_page, "method 'onViewClicked'");
        closePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_work, "method 'onViewClicked'");
        deleteWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OverWorkTimeFragment target = this.target;
        // target is cleared before anything else, so any later call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's null checks, such as the one in onHourChanged,
        // skip callbacks that arrive after unbind.
        target.wheel_view_hour = null;
        target.wheel_view_minute = null;
        target.tv_duration = null;
        target.tv_work_price = null;
        target.tv_mark_content = null;
        target.rl_ad_container = null;
        target.fl_ad = null;

        // Detaching the listeners stops the views from holding the fragment through the anonymous
        // click classes.
        selectPriceView.setOnClickListener(null);
        selectPriceView = null;
        addMarkView.setOnClickListener(null);
        addMarkView = null;
        closePageView.setOnClickListener(null);
        closePageView = null;
        deleteWorkView.setOnClickListener(null);
        deleteWorkView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
