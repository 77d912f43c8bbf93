/*
 * The constructor fills the activity's view fields and keeps the three clickable views, so that
 * unbind can later clear their listeners. unbind nulls the fields and detaches the listeners, and
 * it can run only once.
 */
package com.taotao.recordworktime.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.recordworktime.R;

/**
 * Binds the views of UpdateSubsidyFineActivity. Clicks on the header, cancel and ok views go
 * through DebouncingOnClickListener into onViewClicked.
 */
public class UpdateSubsidyFineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to tell that it has already run.
   */
  private UpdateSubsidyFineActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners; cancel and ok have no
   * field in the activity, so these are the binding's only references to them.
   */
  private View topHeaderView;

  private View cancelBtnView;

  private View okBtnView;

  @UiThread
  public UpdateSubsidyFineActivity_ViewBinding(final UpdateSubsidyFineActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description in its message, when the id is missing
    // from source, so every id looked up here must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.ll_top_header, "field 'll_top_header' and method 'onViewClicked'");
    // The header is both a field and a click target, so it is found once and then cast to
    // LinearLayout for the field.
    target.ll_top_header = Utils.castView(view, R.id.ll_top_header, "field 'll_top_header'", LinearLayout.class);
    topHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok_btn, "method 'onViewClicked'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateSubsidyFineActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_header = null;
    target.tv_title = null;
    target.et_value = null;
    target.tv_item_name = null;

    // Removing the listeners releases the anonymous classes, which each capture the activity.
    topHeaderView.setOnClickListener(null);
    topHeaderView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
