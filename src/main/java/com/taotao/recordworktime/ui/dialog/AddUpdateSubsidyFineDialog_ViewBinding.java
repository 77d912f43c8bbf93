/*
 * Wires AddUpdateSubsidyFineDialog to its inflated layout. The title and name views are looked up
 * by id with a type check and assigned to the dialog's fields. The cancel and save views get
 * debounced click listeners that both call onViewClicked. unbind clears those fields and
 * listeners, and it refuses a second call by throwing IllegalStateException.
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

public class AddUpdateSubsidyFineDialog_ViewBinding implements Unbinder {
  private AddUpdateSubsidyFineDialog target;

  /**
   * Holds the cancel view so its listener can be removed in unbind.
   */
  private View view2131296687;

  /**
   * Holds the save view so its listener can be removed in unbind.
   */
  private View view2131296737;

  @UiThread
  public AddUpdateSubsidyFineDialog_ViewBinding(AddUpdateSubsidyFineDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id or the view is not a TextView, so a mismatch
    // fails when the dialog opens.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296687 = view;
    // Debounced, so two taps in the same frame reach onViewClicked only once.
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
    AddUpdateSubsidyFineDialog target = this.target;
    // Clearing target first makes every later call find null and throw.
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
