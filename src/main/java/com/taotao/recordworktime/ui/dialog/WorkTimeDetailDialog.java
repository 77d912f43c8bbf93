/*
 * Displays one day's recorded work in a centered dialog: a primary shift, an overtime entry, and
 * the day's subsidy and fine amounts, with each section hidden when it has nothing to show.
 * newInstance stores the Calendar in the arguments. initViews reads it back, loads both work
 * records from WorkTimeRepository, and dismisses the dialog if the date or both records are
 * missing. Otherwise it fills the date header and calls the three show methods, which depend on
 * the fields it has just set. The cancel and confirm buttons report to an optional
 * DateSelectListener and then close the dialog.
 */
package com.taotao.recordworktime.ui.dialog;

import app.payroll.WorkTimeRepository;
import prefs.AppPreferences;
import app.shift.ShiftType;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taotao.framework.base.BaseDialog;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WorkTimeDetailDialog extends BaseDialog {

    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through
     * Saturday as 7; a Wednesday (4) picks index 3.
     */
    private String[] weekNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    @BindView(R.id.ll_normal_container)
    LinearLayout ll_normal_container;
    @BindView(R.id.tv_normal_time)
    TextView tv_normal_time;
    @BindView(R.id.tv_normal_rank)
    TextView tv_normal_rank;
    @BindView(R.id.tv_normal_salary)
    TextView tv_normal_salary;
    @BindView(R.id.ll_normal_mark_container)
    LinearLayout ll_normal_mark_container;
    @BindView(R.id.tv_normal_mark_content)
    TextView tv_normal_mark_content;

    @BindView(R.id.ll_over_container)
    LinearLayout ll_over_container;
    @BindView(R.id.tv_over_time)
    TextView tv_over_time;
    @BindView(R.id.tv_over_salary)
    TextView tv_over_salary;
    @BindView(R.id.ll_over_mark_container)
    LinearLayout ll_over_mark_container;
    @BindView(R.id.tv_over_mark_content)
    TextView tv_over_mark_content;

    @BindView(R.id.ll_day_subsidy_fine_container)
    LinearLayout ll_day_subsidy_fine_container;
    @BindView(R.id.ll_day_subsidy_container)
    LinearLayout ll_day_subsidy_container;
    @BindView(R.id.tv_day_subsidy)
    TextView tv_day_subsidy;
    @BindView(R.id.gap_day_subsidy_fine)
    View gap_day_subsidy_fine;
    @BindView(R.id.ll_day_fine_container)
    LinearLayout ll_day_fine_container;
    @BindView(R.id.tv_day_fine)
    TextView tv_day_fine;

    /**
     * The day being shown; set only from the arguments in initViews and handed back unchanged on
     * confirm.
     */
    private Calendar sourceDate;
    /**
     * May stay null, in which case the buttons only dismiss.
     */
    private DateSelectListener listener;
    private WorkTime normalWorkTime; // 普通班时间
    private WorkTime overWorkTime; // 加班时间

    /**
     * Shared by both salary rows; the 00 pattern pads to two integer digits, so 5.5 shows as
     * 05.50元, unlike the #0.00元 formatter used for subsidy and fine, which shows 5.50元.
     */
    private static final DecimalFormat priceFormat = new DecimalFormat("#00.00元");

    /**
     * Fetches two records for the date, selector 0 for the subsidy row and 1 for the fine row,
     * then drops either one whose preference switch is off, so a disabled item stays hidden even
     * when it is stored. With neither left the whole block is hidden; with one left, its row and
     * the gap are hidden, since the gap only belongs between two visible rows.
     */
    private void showDaySubsidyAndFine() {
        DaySubsidyFine daySubsidy = WorkTimeRepository.getInstance(getContext()).getDaySubsidyFine(getContext(), WorkTime.toDateInt(sourceDate), 0);
        DaySubsidyFine dayFine = WorkTimeRepository.getInstance(getContext()).getDaySubsidyFine(getContext(), WorkTime.toDateInt(sourceDate), 1);
        if (!AppPreferences.isDaySubsidyEnabled(getContext())) {
            daySubsidy = null;
        }
        if (!AppPreferences.isDayFineEnabled(getContext())) {
            dayFine = null;
        }
        if (daySubsidy == null && dayFine == null) {
            ll_day_subsidy_fine_container.setVisibility(View.GONE);
            return;
        }
        if (daySubsidy == null) {
            ll_day_subsidy_container.setVisibility(View.GONE);
            gap_day_subsidy_fine.setVisibility(View.GONE);
        } else {
            NumberFormat nf = new DecimalFormat("#0.00元");
            tv_day_subsidy.setText(nf.format(daySubsidy.getValue()));
        }
        if (dayFine == null) {
            ll_day_fine_container.setVisibility(View.GONE);
            gap_day_subsidy_fine.setVisibility(View.GONE);
        } else {
            NumberFormat nf = new DecimalFormat("#0.00元");
            tv_day_fine.setText(nf.format(dayFine.getValue()));
        }
    }

    /**
     * Duration is split by 60 into hours and minutes: 90 renders as 1时30分 and 120 as 2时, with the
     * minutes part omitted when it is zero. Salary is the price value times duration / 60f; 20 for
     * 90 gives 20 * 90 / 60f = 30.0, shown as 30.00元. The mark row is hidden for null or empty
     * text.
     */
    private void showNormalWork() {
        if (normalWorkTime == null) {
            ll_normal_container.setVisibility(View.GONE);
            return;
        }
        // 显示正常上班时间
        if (normalWorkTime.getDuration() % 60 == 0) {
            tv_normal_time.setText(normalWorkTime.getDuration() / 60 + "时");
        } else {
            tv_normal_time.setText(normalWorkTime.getDuration() / 60 + "时" + normalWorkTime.getDuration() % 60 + "分");
        }

        // 显示班级
        tv_normal_rank.setText(ShiftType.fromValue(normalWorkTime.getRank()).label);

        WorkPrice workPrice = WorkTimeRepository.getInstance(getContext())
                .getWorkPrice(getContext(), normalWorkTime.getWorkPriceId());
        tv_normal_salary.setText(priceFormat.format(workPrice.getValue() * normalWorkTime.getDuration() / 60f));
        if (TextUtils.isEmpty(normalWorkTime.getMark())) {
            ll_normal_mark_container.setVisibility(View.GONE);
        } else {
            tv_normal_mark_content.setText(normalWorkTime.getMark());
        }
    }

    /**
     * Follows the same rules as showNormalWork, but without a shift label: hours and minutes come
     * from the duration, salary comes from this entry's own price record, and the mark row is
     * hidden when empty.
     */
    private void showOverWork() {
        if (overWorkTime == null) {
            ll_over_container.setVisibility(View.GONE);
            return;
        }
        // 显示加班时间
        if (overWorkTime.getDuration() % 60 == 0) {
            tv_over_time.setText(overWorkTime.getDuration() / 60 + "时");
        } else {
            tv_over_time.setText(overWorkTime.getDuration() / 60 + "时" + overWorkTime.getDuration() % 60 + "分");
        }
        WorkPrice workPrice = WorkTimeRepository.getInstance(getContext())
                .getWorkPrice(getContext(), overWorkTime.getWorkPriceId());
        tv_over_salary.setText(priceFormat.format(workPrice.getValue() * overWorkTime.getDuration() / 60f));

        if (TextUtils.isEmpty(overWorkTime.getMark())) {
            ll_over_mark_container.setVisibility(View.GONE);
        } else {
            tv_over_mark_content.setText(overWorkTime.getMark());
        }

    }

    /**
     * The Calendar is passed through the fragment arguments, which survive fragment recreation,
     * and initViews reads it back under the same sourceDate key.
     */
    public static WorkTimeDetailDialog newInstance(Calendar calendar) {
        WorkTimeDetailDialog dialog = new WorkTimeDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sourceDate", calendar);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_worktime_detail;
    }

    /**
     * Dismisses when the arguments, the date, or both work records are absent, so the show methods
     * never run without a date. dismissAllowingStateLoss does not throw if state has already been
     * saved.
     */
    @Override
    public void initViews(View rootView) {
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        sourceDate = (Calendar) getArguments().getSerializable("sourceDate");
        if (sourceDate == null) {
            dismissAllowingStateLoss();
            return;
        }

        normalWorkTime = WorkTimeRepository.getInstance(getContext()).getPrimaryWorkTime(getContext(), WorkTime.toDateInt(sourceDate));
        overWorkTime = WorkTimeRepository.getInstance(getContext()).getOvertimeWorkTime(getContext(), WorkTime.toDateInt(sourceDate));

        if (normalWorkTime == null && overWorkTime == null) {
            dismissAllowingStateLoss();
            return;
        }

        tv_date.setText(dateFormat.format(sourceDate.getTime()) + " " + weekNames[sourceDate.get(Calendar.DAY_OF_WEEK) - 1]);

        // These run only after sourceDate and both records are loaded, since all three read them.
        showNormalWork();
        showOverWork();
        showDaySubsidyAndFine();
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Window settings are applied in onStart, once the dialog window exists: centered, full screen
     * width, 60% dim behind, and a transparent window background so only the layout's own drawing
     * shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // 修改位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * onDateSelected receives the shown date on confirm; onCancel is called on cancel.
     */
    public interface DateSelectListener {
        void onDateSelected(Calendar calendar);

        void onCancel();
    }

    /**
     * The listener, when set, is notified first; both buttons dismiss whether or not one is set.
     */
    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                if (listener != null) {
                    listener.onDateSelected(sourceDate);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismissAllowingStateLoss();
                break;
        }
    }
}
