/*
 * Connects AddUpdateDaySubsidyFineDialog to its inflated layout. The constructor looks up the
 * title and amount views and stores them in the dialog's fields, then attaches debounced click
 * listeners to the cancel and save views, and both forward to onViewClicked. unbind reverses this
 * by clearing the dialog's view fields and detaching both listeners. It works once, and a second
 * call throws IllegalStateException.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class AddUpdateDaySubsidyFineDialog_ViewBinding implements Unbinder {
  private AddUpdateDaySubsidyFineDialog target;

  /**
   * Holds the cancel view so unbind can detach its listener.
   */
  private View view2131296687;

  /**
   * Holds the save view for the same reason.
   */
  private View view2131296737;

  @UiThread
  public AddUpdateDaySubsidyFineDialog_ViewBinding(AddUpdateDaySubsidyFineDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296687 = view;
    // The debouncing listener ignores a second click that arrives before the main thread has run
    // again, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUpdateDaySubsidyFineDialog target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_content = null;

    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
  }
}
