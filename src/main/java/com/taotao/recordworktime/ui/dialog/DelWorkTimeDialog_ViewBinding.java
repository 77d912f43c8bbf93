/*
 * Binds DelWorkTimeDialog to its layout. It finds the message text view with a type check and
 * connects the delete and cancel views to onViewClicked through debounced click listeners. unbind
 * nulls the message field and detaches both listeners, and it throws if the bindings were already
 * cleared.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class DelWorkTimeDialog_ViewBinding implements Unbinder {
  private DelWorkTimeDialog target;

  /**
   * Holds the delete view so unbind can clear its listener.
   */
  private View view2131296697;

  /**
   * Holds the cancel view for the same reason.
   */
  private View view2131296687;

  @UiThread
  public DelWorkTimeDialog_ViewBinding(DelWorkTimeDialog target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view2131296697 = view;
    // Debouncing keeps a double tap on delete from calling onConfirm twice before the dialog
    // closes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DelWorkTimeDialog target = this.target;
    // target is set to null on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
