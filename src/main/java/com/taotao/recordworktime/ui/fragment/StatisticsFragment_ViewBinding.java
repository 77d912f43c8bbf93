/*
 * Connects StatisticsFragment to its layout: six views are found by id and stored in the
 * fragment's fields, and the two arrow buttons also get click listeners that call onViewClicked.
 * Required lookups make a missing id or a wrong view type fail while binding. unbind clears the
 * fields and listeners, and it throws if called again.
 */
package com.taotao.recordworktime.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.taotao.recordworktime.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class StatisticsFragment_ViewBinding implements Unbinder {
    private StatisticsFragment target;

    private View nextBtnView;

    private View beforeBtnView;

    @UiThread
    public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
        this.target = target;

        View view;
        target.ll_top_header = Utils.findRequiredViewAsType(source, R.id.ll_top_header, "field 'll_top_header'", RelativeLayout.class);
        target.fragment_tab_main_indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tab_main_indicator, "field 'fragment_tab_main_indicator'", FixedIndicatorView.class);
        target.fragment_tab_main_viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tab_main_viewPager, "field 'fragment_tab_main_viewPager'", ViewPager.class);
        // Each arrow button is both a field and a click target, so the view is found once, cast
        // for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_next_btn, "field 'iv_next_btn' and method 'onViewClicked'");
        target.iv_next_btn = Utils.castView(view, R.id.iv_next_btn, "field 'iv_next_btn'", ImageView.class);
        nextBtnView = view;
        // Debouncing drops quick repeat taps, so one tap moves the offset by exactly one cycle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_before_btn, "field 'iv_before_btn' and method 'onViewClicked'");
        target.iv_before_btn = Utils.castView(view, R.id.iv_before_btn, "field 'iv_before_btn'", ImageView.class);
        beforeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_cur_circle_start_end = Utils.findRequiredViewAsType(source, R.id.tv_cur_circle_start_end, "field 'tv_cur_circle_start_end'", TextView.class);
    }

    @Override
    public void unbind() {
        StatisticsFragment target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_top_header = null;
        target.fragment_tab_main_indicator = null;
        target.fragment_tab_main_viewPager = null;
        target.iv_next_btn = null;
        target.iv_before_btn = null;
        target.tv_cur_circle_start_end = null;

        // Removing the listeners means the views no longer reference the fragment.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        beforeBtnView.setOnClickListener(null);
        beforeBtnView = null;
    }
}
