/*
 * Binds AddWorkTimeDialog's fields to the inflated layout. The tab indicator, the pager, the date
 * label and the one-time save container are looked up by id with a type check. The one-time save
 * view gets a debounced click listener that forwards to onViewClicked. unbind nulls those fields
 * and removes the listener, and it refuses a second call with IllegalStateException.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.taotao.recordworktime.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddWorkTimeDialog_ViewBinding implements Unbinder {
  private AddWorkTimeDialog target;

  /**
   * Holds the one-time save view, the only view whose click listener unbind must remove.
   */
  private View view2131296762;

  @UiThread
  public AddWorkTimeDialog_ViewBinding(AddWorkTimeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class, so a layout change fails as soon as the dialog opens rather than later.
    target.rank_indicator = Utils.findRequiredViewAsType(source, R.id.rank_indicator, "field 'rank_indicator'", FixedIndicatorView.class);
    target.rank_viewPager = Utils.findRequiredViewAsType(source, R.id.rank_viewPager, "field 'rank_viewPager'", ViewPager.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.fl_normal_over_save_one_time_container = Utils.findRequiredViewAsType(source, R.id.fl_normal_over_save_one_time_container, "field 'fl_normal_over_save_one_time_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_one_time, "method 'onViewClicked'");
    view2131296762 = view;
    // Debounced, so a fast double tap posts one save event and resets the counter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkTimeDialog target = this.target;
    // target is cleared before the fields, so any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank_indicator = null;
    target.rank_viewPager = null;
    target.tv_date = null;
    target.fl_normal_over_save_one_time_container = null;

    view2131296762.setOnClickListener(null);
    view2131296762 = null;
  }
}
