/*
 * Connects the VIP landing screen's layout views to its fields, and routes clicks on the header,
 * the pay button and the two payment rows to onViewClicked. The constructor looks up each view and
 * fails if a required view is missing. unbind reverses every assignment and listener, and may run
 * only once.
 */
package com.taotao.recordworktime.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class VipLandingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null value marks the binding as already released.
     */
    private VipLandingActivity target;

    /**
     * These four views keep click listeners. They are stored so unbind can detach the listeners,
     * even for views the activity has no field for.
     */
    private View view2131296462;
    private View view2131296738;
    private View view2131296445;
    private View view2131296486;

    @UiThread
    public VipLandingActivity_ViewBinding(final VipLandingActivity target, View source) {
        this.target = target;

        View view;
        // The header is both a field and a click target, so it is stored in the activity and in
        // this binding.
        view = Utils.findRequiredView(source, R.id.ll_header, "field 'll_header' and method 'onViewClicked'");
        target.ll_header = view;
        view2131296462 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the pay button
        // does not start two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
        target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
        target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
        target.iv_wx_pay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'iv_wx_pay'", ImageView.class);
        // The pay button and the two payment rows have no activity fields. They are only looked up
        // to attach the shared click handler.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
        view2131296445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wxpay, "method 'onViewClicked'");
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipLandingActivity target = this.target;
        // A second call throws instead of failing on the already-cleared view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_header = null;
        target.tv_good_name = null;
        target.tv_good_price = null;
        target.iv_alipay = null;
        target.iv_wx_pay = null;

        // Listeners are detached so the views no longer reference the anonymous listeners, which
        // capture the activity.
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
    }
}
