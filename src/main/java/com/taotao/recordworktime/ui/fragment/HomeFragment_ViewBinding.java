/*
 * Assigns the fragment's bound fields from views found under source, and sends clicks from five
 * views into HomeFragment.onViewClicked. Each clickable view is also kept in a field of its own,
 * so unbind can detach its listener later. unbind may run only once. After it runs, the fragment's
 * view fields are null and any method of HomeFragment that touches them would dereference null.
 */
package com.taotao.recordworktime.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.taotao.recordworktime.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds HomeFragment's views and routes their clicks to onViewClicked through
 * DebouncingOnClickListener. unbind() reverses both.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * These fields hold the clickable views (next, add price, before, avatar, and ll_add_price_2)
   * only so that unbind can remove their listeners.
   */
  private View view2131296422;

  private View view2131296295;

  private View view2131296418;

  private View view2131296416;

  private View view2131296443;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.ll_top_header = Utils.findRequiredViewAsType(source, R.id.ll_top_header, "field 'll_top_header'", RelativeLayout.class);
    target.tv_cur_circle_start_end = Utils.findRequiredViewAsType(source, R.id.tv_cur_circle_start_end, "field 'tv_cur_circle_start_end'", TextView.class);
    // The view is found once, then cast for the field and given the listener, so both refer to the
    // same instance.
    view = Utils.findRequiredView(source, R.id.iv_next_btn, "field 'iv_next_btn' and method 'onViewClicked'");
    target.iv_next_btn = Utils.castView(view, R.id.iv_next_btn, "field 'iv_next_btn'", ImageView.class);
    view2131296422 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
    // onViewClicked twice, for example shifting monthOffset by two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_date_container = Utils.findRequiredViewAsType(source, R.id.ll_date_container, "field 'll_date_container'", LinearLayout.class);
    target.ll_added_prices_container = Utils.findRequiredViewAsType(source, R.id.ll_added_prices_container, "field 'll_added_prices_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_price, "field 'btn_add_price' and method 'onViewClicked'");
    target.btn_add_price = Utils.castView(view, R.id.btn_add_price, "field 'btn_add_price'", TextView.class);
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_month_hours = Utils.findRequiredViewAsType(source, R.id.tv_month_hours, "field 'tv_month_hours'", TextView.class);
    target.tv_month_salary = Utils.findRequiredViewAsType(source, R.id.tv_month_salary, "field 'tv_month_salary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_before_btn, "field 'iv_before_btn' and method 'onViewClicked'");
    target.iv_before_btn = Utils.castView(view, R.id.iv_before_btn, "field 'iv_before_btn'", ImageView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onViewClicked'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_ad_container = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'rl_ad_container'", RelativeLayout.class);
    target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
    // ll_add_price_2 has no field in the fragment. Only its click is bound, and it shares the
    // add-price branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_add_price_2, "method 'onViewClicked'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_header = null;
    target.tv_cur_circle_start_end = null;
    target.iv_next_btn = null;
    target.ll_date_container = null;
    target.ll_added_prices_container = null;
    target.btn_add_price = null;
    target.tv_month_hours = null;
    target.tv_month_salary = null;
    target.iv_before_btn = null;
    target.iv_avatar = null;
    target.rl_ad_container = null;
    target.fl_ad = null;

    // Removing the listeners drops the click callbacks that reach into the old target.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
