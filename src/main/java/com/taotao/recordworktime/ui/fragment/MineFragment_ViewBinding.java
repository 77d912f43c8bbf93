/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * assigns the display fields on the fragment, and gives every tappable view a debounced click
 * listener that forwards to onViewClicked. The tappable views are kept here so unbind can later
 * detach their listeners. unbind is called once after construction; it nulls the fragment's fields
 * and the held views, and a second call throws.
 */
package com.taotao.recordworktime.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.taotao.recordworktime.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here marks the bindings as
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View avatarView;

  private View vipContainerView;

  private View circleDateView;

  private View versionView;

  private View userAgreementView;

  private View privacyPolicyView;

  private View extraOptionView;

  private View addPriceView;

  private View logoutView;

  private View unregisterView;

  private View settingsView;

  private View defaultPriceView;

  private View personalInfoListView;

  private View thirdPartyListView;

  /**
   * Runs on the UI thread with source as the fragment's root view. A missing id throws, with the
   * quoted description in the message, so every id listed here must exist in the layout.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tv_cur_version = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_cur_version, "field 'tv_cur_version'", TextView.class);
    target.tv_month_hours = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_month_hours, "field 'tv_month_hours'", TextView.class);
    target.tv_month_salary = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_month_salary, "field 'tv_month_salary'", TextView.class);
    // Views that are both a field and a click target are found once and then cast, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onViewClicked'");
    target.iv_avatar = (ImageView) Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_ad_container = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'rl_ad_container'", RelativeLayout.class);
    target.fl_ad = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_vip_container, "field 'rl_vip_container' and method 'onViewClicked'");
    target.rl_vip_container = (RelativeLayout) Utils.castView(view, R.id.rl_vip_container, "field 'rl_vip_container'", RelativeLayout.class);
    vipContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_name = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // ll_logout is kept as a plain View, so no cast or type check is done.
    target.ll_logout = Utils.findRequiredView(source, R.id.ll_logout, "field 'll_logout'");
    // Click-only views get no field on the fragment, and their description names only the method.
    view = Utils.findRequiredView(source, R.id.rl_circle_date, "method 'onViewClicked'");
    circleDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionLayout, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_extra_option forwards to onViewClicked like the other views, where its id reaches the
    // default branch.
    view = Utils.findRequiredView(source, R.id.tv_extra_option, "method 'onViewClicked'");
    extraOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addPrice, "method 'onViewClicked'");
    addPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unregister, "method 'onViewClicked'");
    unregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_default_price, "method 'onViewClicked'");
    defaultPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_collect_list, "method 'onViewClicked'");
    personalInfoListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third_party_information_sharing_list, "method 'onViewClicked'");
    thirdPartyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled so the fragment no longer refers to the view tree after
    // unbinding.
    target.tv_cur_version = null;
    target.tv_month_hours = null;
    target.tv_month_salary = null;
    target.iv_avatar = null;
    target.rl_ad_container = null;
    target.fl_ad = null;
    target.rl_vip_container = null;
    target.tv_name = null;
    target.tv_info = null;
    target.ll_logout = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    vipContainerView.setOnClickListener(null);
    vipContainerView = null;
    circleDateView.setOnClickListener(null);
    circleDateView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    extraOptionView.setOnClickListener(null);
    extraOptionView = null;
    addPriceView.setOnClickListener(null);
    addPriceView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    unregisterView.setOnClickListener(null);
    unregisterView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    defaultPriceView.setOnClickListener(null);
    defaultPriceView = null;
    personalInfoListView.setOnClickListener(null);
    personalInfoListView = null;
    thirdPartyListView.setOnClickListener(null);
    thirdPartyListView = null;
  }
}
