/*
 * Butter Knife binding for AddSubsidyFineActivity. The constructor fills the title, list and
 * header fields and attaches debounced click listeners to the title, back, add and save views, all
 * routed to onViewClicked. It keeps those views for unbind. unbind may run only once; it nulls the
 * activity's fields and removes each listener so the views no longer hold the activity.
 */
package com.taotao.recordworktime.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class AddSubsidyFineActivity_ViewBinding implements Unbinder {
  private AddSubsidyFineActivity target;

  private View titleView;
  private View backView;
  private View addView;
  private View saveView;

  @UiThread
  public AddSubsidyFineActivity_ViewBinding(AddSubsidyFineActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast to TextView, which throws if the layout holds another type.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Required lookups throw if the id is absent, so a missing list or header fails at bind time
    // rather than in initViews.
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
    target.ll_top_header = Utils.findRequiredViewAsType(source, R.id.ll_top_header, "field 'll_top_header'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddSubsidyFineActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_content = null;
    target.ll_top_header = null;

    // Listeners are removed before the references are dropped, and each of the four views set in
    // the constructor is cleared here.
    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
