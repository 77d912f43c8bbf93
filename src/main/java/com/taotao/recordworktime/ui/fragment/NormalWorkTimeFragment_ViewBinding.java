/*
 * Butter Knife binding for the fragment. The constructor looks up each view by id, stores the
 * field views on the fragment, and gives every clickable view a debouncing listener that forwards
 * to onViewClicked. unbind reverses this once: it nulls the fragment's fields and detaches the
 * listeners. Lookups are "required", so a layout missing any of these ids fails at bind time, and
 * the description strings name the field or method in that error.
 */
package com.taotao.recordworktime.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.taotao.recordworktime.R;

public class NormalWorkTimeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a second unbind then throws.
     */
    private NormalWorkTimeFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners, including the five that
     * have no field on the fragment.
     */
    private View viewDaySubsidy;
    private View viewDayFine;
    private View viewAddWorkPrice;
    private View viewAddMark;
    private View viewCancel;
    private View viewDelete;
    private View viewSave;

    @UiThread
    public NormalWorkTimeFragment_ViewBinding(final NormalWorkTimeFragment target, View source) {
        this.target = target;

        View view;
        target.wheel_view_hour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'wheel_view_hour'", WheelView.class);
        target.wheel_view_minute = Utils.findRequiredViewAsType(source, R.id.wheel_view_minute, "field 'wheel_view_minute'", WheelView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.tv_work_price = Utils.findRequiredViewAsType(source, R.id.tv_work_price, "field 'tv_work_price'", TextView.class);
        target.tv_mark_content = Utils.findRequiredViewAsType(source, R.id.tv_mark_content, "field 'tv_mark_content'", TextView.class);
        target.rl_ad_container = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'rl_ad_container'", RelativeLayout.class);
        target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
        // This view is both a field and a click target, so it is found once, cast to LinearLayout
        // for the field, and also given the listener.
        view = Utils.findRequiredView(source, R.id.ll_day_subsidy, "field 'll_day_subsidy' and method 'onViewClicked'");
        target.ll_day_subsidy = Utils.castView(view, R.id.ll_day_subsidy, "field 'll_day_subsidy'", LinearLayout.class);
        viewDaySubsidy = view;
        // The debouncing listener drops repeated clicks that come in quick succession, so a double
        // tap cannot open two dialogs or run two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_day_fine, "field 'll_day_fine' and method 'onViewClicked'");
        target.ll_day_fine = Utils.castView(view, R.id.ll_day_fine, "field 'll_day_fine'", LinearLayout.class);
        viewDayFine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_day_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_day_subsidy, "field 'tv_day_subsidy'", TextView.class);
        target.tv_day_fine = Utils.findRequiredViewAsType(source, R.id.tv_day_fine, "field 'tv_day_fine'", TextView.class);
        // A click target only: the fragment has no field for it, so it is kept just here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_add_work_price, "method 'onViewClicked'");
        viewAddWorkPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_mark, "method 'onViewClicked'");
        viewAddMark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NormalWorkTimeFragment target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails at the guard above.
        this.target = null;

        // Nulling the fragment's views is what the null check on tv_duration in the wheel
        // listeners relies on.
        target.wheel_view_hour = null;
        target.wheel_view_minute = null;
        target.tv_duration = null;
        target.tv_work_price = null;
        target.tv_mark_content = null;
        target.rl_ad_container = null;
        target.fl_ad = null;
        target.ll_day_subsidy = null;
        target.ll_day_fine = null;
        target.tv_day_subsidy = null;
        target.tv_day_fine = null;

        // Detaching the listeners stops the released views from calling back into the fragment
        // through target.
        viewDaySubsidy.setOnClickListener(null);
        viewDaySubsidy = null;
        viewDayFine.setOnClickListener(null);
        viewDayFine = null;
        viewAddWorkPrice.setOnClickListener(null);
        viewAddWorkPrice = null;
        viewAddMark.setOnClickListener(null);
        viewAddMark = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
