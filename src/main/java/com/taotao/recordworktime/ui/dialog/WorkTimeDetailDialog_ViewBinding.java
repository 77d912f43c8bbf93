/*
 * Connects WorkTimeDetailDialog's annotated fields and click handler to views in its inflated
 * layout, and undoes that link on unbind. The constructor looks up each view by id and assigns it
 * to the matching field. It then attaches listeners to the cancel and confirm views that forward
 * to onViewClicked. Those two views are kept in fields so that unbind can remove their listeners
 * before clearing every reference and the target.
 */
package com.taotao.recordworktime.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taotao.recordworktime.R;

public class WorkTimeDetailDialog_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private WorkTimeDetailDialog target;

  /**
   * Kept only so unbind can detach the cancel listener.
   */
  private View view2131296687;

  /**
   * Kept only so unbind can detach the confirm listener.
   */
  private View view2131296700;

  @UiThread
  public WorkTimeDetailDialog_ViewBinding(WorkTimeDetailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout, so a layout edit that drops a view fails here at bind time.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_normal_container = Utils.findRequiredViewAsType(source, R.id.ll_normal_container, "field 'll_normal_container'", LinearLayout.class);
    target.tv_normal_time = Utils.findRequiredViewAsType(source, R.id.tv_normal_time, "field 'tv_normal_time'", TextView.class);
    target.tv_normal_rank = Utils.findRequiredViewAsType(source, R.id.tv_normal_rank, "field 'tv_normal_rank'", TextView.class);
    target.tv_normal_salary = Utils.findRequiredViewAsType(source, R.id.tv_normal_salary, "field 'tv_normal_salary'", TextView.class);
    target.ll_normal_mark_container = Utils.findRequiredViewAsType(source, R.id.ll_normal_mark_container, "field 'll_normal_mark_container'", LinearLayout.class);
    target.tv_normal_mark_content = Utils.findRequiredViewAsType(source, R.id.tv_normal_mark_content, "field 'tv_normal_mark_content'", TextView.class);
    target.ll_over_container = Utils.findRequiredViewAsType(source, R.id.ll_over_container, "field 'll_over_container'", LinearLayout.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.tv_over_salary = Utils.findRequiredViewAsType(source, R.id.tv_over_salary, "field 'tv_over_salary'", TextView.class);
    target.ll_over_mark_container = Utils.findRequiredViewAsType(source, R.id.ll_over_mark_container, "field 'll_over_mark_container'", LinearLayout.class);
    target.tv_over_mark_content = Utils.findRequiredViewAsType(source, R.id.tv_over_mark_content, "field 'tv_over_mark_content'", TextView.class);
    target.ll_day_subsidy_fine_container = Utils.findRequiredViewAsType(source, R.id.ll_day_subsidy_fine_container, "field 'll_day_subsidy_fine_container'", LinearLayout.class);
    target.ll_day_subsidy_container = Utils.findRequiredViewAsType(source, R.id.ll_day_subsidy_container, "field 'll_day_subsidy_container'", LinearLayout.class);
    target.tv_day_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_day_subsidy, "field 'tv_day_subsidy'", TextView.class);
    // The gap is bound with findRequiredView and no cast, matching its plain View field type.
    target.gap_day_subsidy_fine = Utils.findRequiredView(source, R.id.gap_day_subsidy_fine, "field 'gap_day_subsidy_fine'");
    target.ll_day_fine_container = Utils.findRequiredViewAsType(source, R.id.ll_day_fine_container, "field 'll_day_fine_container'", LinearLayout.class);
    target.tv_day_fine = Utils.findRequiredViewAsType(source, R.id.tv_day_fine, "field 'tv_day_fine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131296687 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run onViewClicked and its dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkTimeDetailDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    // Nulling the fields stops the dialog from holding views after its layout is gone.
    target.tv_date = null;
    target.ll_normal_container = null;
    target.tv_normal_time = null;
    target.tv_normal_rank = null;
    target.tv_normal_salary = null;
    target.ll_normal_mark_container = null;
    target.tv_normal_mark_content = null;
    target.ll_over_container = null;
    target.tv_over_time = null;
    target.tv_over_salary = null;
    target.ll_over_mark_container = null;
    target.tv_over_mark_content = null;
    target.ll_day_subsidy_fine_container = null;
    target.ll_day_subsidy_container = null;
    target.tv_day_subsidy = null;
    target.gap_day_subsidy_fine = null;
    target.ll_day_fine_container = null;
    target.tv_day_fine = null;

    // The anonymous listeners capture the dialog through target, so removing them drops that
    // reference from the views.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
