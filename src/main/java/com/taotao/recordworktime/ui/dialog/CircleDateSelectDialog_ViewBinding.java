/*
 * Binds CircleDateSelectDialog to its layout. It looks up the wheel view with a type check and
 * attaches a debounced click listener on the save view that calls onViewClicked. unbind clears the
 * wheel field and the listener, and it throws if called a second time.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.contrarywind.view.WheelView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class CircleDateSelectDialog_ViewBinding implements Unbinder {
  private CircleDateSelectDialog target;

  /**
   * Holds the save view so unbind can remove its listener.
   */
  private View view2131296737;

  @UiThread
  public CircleDateSelectDialog_ViewBinding(CircleDateSelectDialog target, View source) {
    this.target = target;

    View view;
    target.wheel_view = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheel_view'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131296737 = view;
    // Debouncing keeps a double tap from reporting the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleDateSelectDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheel_view = null;

    view2131296737.setOnClickListener(null);
    view2131296737 = null;
  }
}
