/*
 * Wires VipActivity to its layout. The constructor looks up each view by id, stores the ones the
 * activity has fields for, and gives every clickable view a listener that forwards to
 * onViewClicked, keeping that view in a private field. unbind reverses this in two passes, first
 * nulling each activity field and then detaching each stored listener, and it may run only once
 * per binding.
 */
package com.taotao.recordworktime.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.taotao.recordworktime.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the VipActivity fields. Clicks on the ten clickable views go through
 * DebouncingOnClickListener into onViewClicked.
 */
public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private VipActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; tv_pay_btn, tv_do_btn,
   * tv_ok_btn2 and tv_login_btn have no activity field, so these private fields are the binding's
   * only references to them.
   */
  private View headerView;

  private View foreverView;

  private View yearView;

  private View seasonView;

  private View monthView;

  private View agreementView;

  private View payBtnView;

  private View doBtnView;

  private View okBtn2View;

  private View loginBtnView;

  /**
   * Must run on the UI thread. Any id missing from source makes findRequiredView or
   * findRequiredViewAsType throw an exception that names the field or method from the description
   * string, so the layout has to contain every id bound here.
   */
  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // The animation view is a field but not a click target, so it is found and cast in a single
    // call.
    target.lav_forever = Utils.findRequiredViewAsType(source, R.id.lav_forever, "field 'lav_forever'", LottieAnimationView.class);
    // ll_header is declared as a plain View in the activity, so no cast is needed before storing
    // it.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'll_header' and method 'onViewClicked'");
    target.ll_header = view;
    headerView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after an earlier one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forever, "field 'll_forever' and method 'onViewClicked'");
    // A view that is both a field and a click target is found once and then cast to the field's
    // type, so the field and the listener share one view instance.
    target.ll_forever = Utils.castView(view, R.id.ll_forever, "field 'll_forever'", LinearLayout.class);
    foreverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_forever_title = Utils.findRequiredViewAsType(source, R.id.tv_forever_title, "field 'tv_forever_title'", TextView.class);
    target.tv_forever_money = Utils.findRequiredViewAsType(source, R.id.tv_forever_money, "field 'tv_forever_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'll_year' and method 'onViewClicked'");
    target.ll_year = Utils.castView(view, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_year_title = Utils.findRequiredViewAsType(source, R.id.tv_year_title, "field 'tv_year_title'", TextView.class);
    target.tv_year_money = Utils.findRequiredViewAsType(source, R.id.tv_year_money, "field 'tv_year_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_season, "field 'll_season' and method 'onViewClicked'");
    target.ll_season = Utils.castView(view, R.id.ll_season, "field 'll_season'", LinearLayout.class);
    seasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_season_title = Utils.findRequiredViewAsType(source, R.id.tv_season_title, "field 'tv_season_title'", TextView.class);
    target.tv_season_money = Utils.findRequiredViewAsType(source, R.id.tv_season_money, "field 'tv_season_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'll_month' and method 'onViewClicked'");
    target.ll_month = Utils.castView(view, R.id.ll_month, "field 'll_month'", LinearLayout.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_month_title = Utils.findRequiredViewAsType(source, R.id.tv_month_title, "field 'tv_month_title'", TextView.class);
    target.tv_month_money = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tv_month_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_agreement, "field 'tv_vip_agreement' and method 'onViewClicked'");
    target.tv_vip_agreement = Utils.castView(view, R.id.tv_vip_agreement, "field 'tv_vip_agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select_money = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tv_select_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // The four buttons from here on are click targets only; each gets its own listener, so their
    // lookup order does not change behaviour.
    view = Utils.findRequiredView(source, R.id.tv_pay_btn, "method 'onViewClicked'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_btn, "method 'onViewClicked'");
    doBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok_btn2, "method 'onViewClicked'");
    okBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, so after onDestroy they all read null and any later
    // use of them fails.
    target.lav_forever = null;
    target.ll_header = null;
    target.ll_forever = null;
    target.tv_forever_title = null;
    target.tv_forever_money = null;
    target.ll_year = null;
    target.tv_year_title = null;
    target.tv_year_money = null;
    target.ll_season = null;
    target.tv_season_title = null;
    target.tv_season_money = null;
    target.ll_month = null;
    target.tv_month_title = null;
    target.tv_month_money = null;
    target.tv_vip_agreement = null;
    target.tv_select_money = null;
    target.tv_name = null;
    target.tv_info = null;

    // Removing the listeners releases the anonymous classes, which capture target, and the private
    // view fields are dropped with them.
    headerView.setOnClickListener(null);
    headerView = null;
    foreverView.setOnClickListener(null);
    foreverView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    seasonView.setOnClickListener(null);
    seasonView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    doBtnView.setOnClickListener(null);
    doBtnView = null;
    okBtn2View.setOnClickListener(null);
    okBtn2View = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
