/*
 * Shows one pay cycle of recorded work time: a week-by-week grid of day cells, the list of hourly
 * prices, and a cycle summary of hours and pay after fines and subsidies. monthOffset picks the
 * cycle relative to the current one. Prev and next clicks shift it, then redraw the range label,
 * the next-button state, the grid and the summary, in that order. initViews draws everything once,
 * onResume reloads the banner, and onEvent redraws only the parts tied to each event code. Day
 * data, prices and fine or subsidy totals are read again from WorkTimeRepository and
 * SubsidyFineManager on every redraw, with nothing cached here.
 */
package com.taotao.recordworktime.ui.fragment;

import viewutil.ImageTintUtils;

import ad.AdManager;
import ad.AdSlot;
import app.config2.ConfigHelper;

import util.DensityUtil;

import imagetransform.CircleCropTransform;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.calendar.CircleDateUtils;
import app.core.UserSession;
import app.payroll.SubsidyFineManager;
import app.payroll.WorkTimeRepository;
import app.shift.ShiftType;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taotao.framework.base.BaseFragment;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.activity.AddPriceActivity;
import com.taotao.recordworktime.ui.dialog.AddWorkTimeDialog;
import com.taotao.recordworktime.ui.dialog.LoginDialog;
import com.taotao.recordworktime.ui.dialog.WorkTimeDetailDialog;

import event.EventMessage;
import prefs.AppPreferences;
import adloader.SplashAdLoader;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.ll_top_header) RelativeLayout ll_top_header;
    @BindView(R.id.tv_cur_circle_start_end) TextView tv_cur_circle_start_end;
    @BindView(R.id.iv_next_btn) ImageView iv_next_btn;
    @BindView(R.id.ll_date_container) LinearLayout ll_date_container;
    @BindView(R.id.ll_added_prices_container) LinearLayout ll_added_prices_container;
    @BindView(R.id.btn_add_price) TextView btn_add_price;
    @BindView(R.id.tv_month_hours) TextView tv_month_hours;
    @BindView(R.id.tv_month_salary) TextView tv_month_salary;
    @BindView(R.id.iv_before_btn) ImageView iv_before_btn;
    @BindView(R.id.iv_avatar) ImageView iv_avatar;
    @BindView(R.id.rl_ad_container) RelativeLayout rl_ad_container;
    @BindView(R.id.fl_ad) FrameLayout fl_ad;

    /**
     * Cycle selector passed to every CircleDateUtils call: 0 is the current cycle and negative
     * values are earlier ones. updateNextButton stops the user from moving it above 0.
     */
    private int monthOffset = 0;
    /**
     * Formats the cycle range label, so a start date of March 5 renders as "03月05日".
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    /**
     * Keeps at least two integer digits and exactly two decimals, so 90 minutes becomes 1.5 and
     * shows as "01.50". It is also used for the salary amount.
     */
    private static final DecimalFormat hoursFormat = new DecimalFormat("#00.00");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initViews(View root) {
        // 适配状态栏高度，计算顶部间距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_top_header.getLayoutParams();
        layoutParams.topMargin = DensityUtil.getStatusBarHeight(context) + DensityUtil.dp2px(context, 6.0);
        ll_top_header.setLayoutParams(layoutParams);

        ImageTintUtils.tint(iv_before_btn);
        ImageTintUtils.tint(iv_next_btn);

        // Every call below reads monthOffset, which is still 0 here, so the first draw shows the
        // current cycle.
        loadAvatar();
        updateDateRange();
        updateNextButton();
        refreshCalendar();
        refreshPriceList();
        refreshMonthSummary();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a change to the banner config or to the VIP state shows up when
        // the user comes back to this screen.
        loadBannerAd();
    }

    private void loadBannerAd() {
        // The banner is shown only when the "main_banner" config (default true) is on and the user
        // is not isVip2. Otherwise the container is hidden so it leaves no empty space.
        if (ConfigHelper.getBoolConfig(context, "main_banner", true)
            && !UserSession.isVip2()) {
            rl_ad_container.setVisibility(View.VISIBLE);
            SplashAdLoader loader = new SplashAdLoader();
            loader.load(getActivity(), fl_ad, AdManager.BANNER, AdSlot.MAIN, 320, 50);
        } else {
            rl_ad_container.setVisibility(View.GONE);
        }
    }

    private void loadAvatar() {
        // With no logged-in user this shows the default avatar and returns before the getUser()
        // calls below would be reached.
        if (UserSession.getUser() == null) {
            iv_avatar.setImageResource(R.drawable.ic_avatar);
            return;
        }
        if(!TextUtils.isEmpty(UserSession.getUser().getAvatar())) {
            // Remote avatar goes through CircleCropTransform at 32dp. The VIP flag picks which
            // drawable is the placeholder.
            Glide.with(context)
                    .load(UserSession.getUser().getAvatar())
                    .placeholder(UserSession.getUser().isVip() ? R.drawable.ic_vip_avatar_placeholder : R.drawable.ic_avatar)
                    .transform(new CircleCropTransform(DensityUtil.dp2px(context, 32f)))
                    .into(iv_avatar);
        } else if (UserSession.getUser().isVip()) {
            // With no remote avatar URL, the VIP flag picks the local drawable directly.
            iv_avatar.setImageResource(R.drawable.ic_vip_avatar_placeholder);
        } else {
            iv_avatar.setImageResource(R.drawable.ic_avatar);
        }
    }

    /**
     * 刷新打卡列表
     */
    private void refreshCalendar() {
        // Clears the old rows so that a redraw replaces the grid instead of appending to it.
        ll_date_container.removeAllViews();
        // startDay serves as the cursor that the loop below advances in place. endDay stays fixed
        // as the last day of the cycle.
        Calendar startDay = CircleDateUtils.getCycleStart(context, monthOffset);
        Calendar endDay = CircleDateUtils.getCycleEnd(context, monthOffset);
        Calendar today = Calendar.getInstance();
        // 固定基准日期，用于比较天数
        Calendar base = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 February 2000. It only serves as a shared
        // reference point, so two dates can be compared as their day counts from it through
        // daysBetween.
        base.set(2000, 1, 1);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Each pass builds one row that runs from Sunday to Saturday, while the cursor has not
        // passed endDay.
        while (daysBetween(startDay, base) <= daysBetween(endDay, base)) {
            boolean startsMidWeek = startDay.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;
            LinearLayout weekLayout = new LinearLayout(context);
            weekLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams weekParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            weekParams.bottomMargin = DensityUtil.dp2px(context, 5.0);
            weekLayout.setLayoutParams(weekParams);

            if (startsMidWeek) {
                // Calendar.SUNDAY is 1, so a row starting on a Wednesday (4) gets three invisible
                // padding cells and every cell stays under its weekday column. Only the first row
                // can start mid-week, because later rows begin right after a Saturday break.
                for (int k = 1; k < startDay.get(Calendar.DAY_OF_WEEK); k++) {
                    View view = inflater.inflate(R.layout.item_home_cal, weekLayout, false);
                    weekLayout.addView(view);
                    view.setVisibility(View.INVISIBLE);
                }
            }

            // Adds one cell per day and advances the cursor. It ends once the next day would be a
            // Sunday.
            while (true) {
                View view = inflater.inflate(R.layout.item_home_cal, weekLayout, false);

                weekLayout.addView(view);
                if (isSameDay(today, startDay)) {
                    view.setBackgroundResource(R.drawable.sharp_bg_calendar_cur_day);
                }

                // Runs one repository query per cell, including the hidden cells after endDay.
                List<WorkTime> workTimes = WorkTimeRepository.getInstance(context).getWorkTimesByDay(context, WorkTime.toDateInt(startDay));

                if (workTimes != null && workTimes.size() != 0) {
                    TextView tvWorkTime = view.findViewById(R.id.tv_work_time);
                    View viewWork = view.findViewById(R.id.view_work);
                    TextView tvOvertime = view.findViewById(R.id.tv_overtime);
                    View viewOvertime = view.findViewById(R.id.view_overtime);
                    // Overtime entries fill the overtime line with the WORK_OVERTIME colour, and
                    // any other shift fills the work line with its own colour. Entries of the same
                    // kind set the same views, so the last one in the list is what shows. Hours
                    // are the duration in minutes divided by 60.
                    for (WorkTime workTime : workTimes) {
                        ShiftType shiftType = ShiftType.fromValue(workTime.getRank());
                        switch (shiftType) {
                            case WORK_OVERTIME:
                                tvOvertime.setVisibility(View.VISIBLE);
                                tvOvertime.setText(hoursFormat.format(workTime.getDuration() * 1.0 / 60.0));
                                viewOvertime.setVisibility(View.VISIBLE);
                                viewOvertime.setBackgroundColor(Color.parseColor(ShiftType.WORK_OVERTIME.colorHex));
                                break;
                            default:
                                tvWorkTime.setVisibility(View.VISIBLE);
                                tvWorkTime.setText(hoursFormat.format(workTime.getDuration() * 1.0 / 60.0));
                                viewWork.setVisibility(View.VISIBLE);
                                viewWork.setBackgroundColor(Color.parseColor(shiftType.colorHex));
                                break;
                        }
                    }
                }

                // The clone is needed because startDay is advanced below. Without it, every
                // listener would see the cursor's final value instead of its own day.
                Calendar curDay = (Calendar) startDay.clone();
                view.setOnClickListener(v -> {
                    // An empty day opens the add dialog directly. A day with entries opens the
                    // detail dialog, where choosing a date leads to the add dialog and cancelling
                    // does nothing.
                    if (workTimes == null || workTimes.size() == 0) {
                        showAddWorkTimeDialog(curDay);
                        return;
                    }
                    WorkTimeDetailDialog detailDialog = WorkTimeDetailDialog.newInstance(curDay);
                    detailDialog.setListener(new WorkTimeDetailDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(Calendar date) {
                            showAddWorkTimeDialog(date);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    detailDialog.show(context, "work_time_detail");
                });
                TextView tvDate = view.findViewById(R.id.tv_date);
                tvDate.setText(String.valueOf(startDay.get(Calendar.DAY_OF_MONTH)));
                // After this step the cursor is one day past the cell just drawn, hence the +1
                // below.
                startDay.add(Calendar.DAY_OF_YEAR, 1);
                // Hides the cell just drawn when it falls after endDay. For example, with endDay
                // on a Thursday, the Friday and Saturday cells are still built to complete the row
                // but stay invisible.
                if ((daysBetween(startDay, base) > daysBetween(endDay, base)+1)) {
                    view.setVisibility(View.INVISIBLE);
                }
                if (startDay.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    break;
                }
            }

            ll_date_container.addView(weekLayout);
        }

    }

    /**
     * 刷新月汇总数据
     */
    private void refreshMonthSummary() {
        // The grid and the summary both use the same two calls, so they always cover the same
        // cycle.
        Calendar startDay = CircleDateUtils.getCycleStart(context, monthOffset);
        Calendar endDay = CircleDateUtils.getCycleEnd(context, monthOffset);
        List<WorkTime> workTimes = WorkTimeRepository.getInstance(context).getWorkTimesInRange(context, WorkTime.toDateInt(startDay), WorkTime.toDateInt(endDay));
        // Fine and subsidy totals are looked up by the start date's int value divided by 100, not
        // by the range.
        float totalFine = SubsidyFineManager.getInstance(context).getFineTotal(WorkTime.toDateInt(startDay) / 100);
        float totalSubsidy = SubsidyFineManager.getInstance(context).getSubsidyTotal(WorkTime.toDateInt(startDay) / 100);
        // With no entries, hours show "0时" and the salary is raw float concatenation, so a subsidy
        // of 50 and a fine of 20 give "30.0元". This differs from the formatted, unit-less text
        // below.
        if (workTimes == null || workTimes.size() == 0) {
            tv_month_hours.setText("0时");
            tv_month_salary.setText((totalSubsidy - totalFine) + "元");
            return;
        }
        int totalDuration = 0;
        float totalPay = 0;
        float totalDayFine = 0;
        float totalDaySubsidy = 0;
        for (WorkTime workTime : workTimes) {
            WorkPrice price = WorkTimeRepository.getInstance(context).getWorkPrice(context, workTime.getWorkPriceId());
            totalDuration += workTime.getDuration();
            // Pay per entry is hours times the hourly price, so 480 minutes at 25 gives 8 × 25 =
            // 200.
            totalPay += workTime.getDuration() * 1.0 / 60 * price.getValue();
        }
        // Day fines count only while the preference is on. The same applies to day subsidies
        // below.
        if (AppPreferences.isDayFineEnabled(context)) {
            // Type 1 is summed as day fines here, and type 0 below as day subsidies.
            List<DaySubsidyFine> dayFines = WorkTimeRepository.getInstance(context).getDaySubsidyFines(context, WorkTime.toDateInt(startDay), WorkTime.toDateInt(endDay), 1);
            if (dayFines != null && dayFines.size() != 0) {
                for (DaySubsidyFine daySubsidyFine : dayFines) {
                    totalDayFine += daySubsidyFine.getValue();
                }
            }
        }
        if (AppPreferences.isDaySubsidyEnabled(context)) {
            List<DaySubsidyFine> daySubsidies = WorkTimeRepository.getInstance(context).getDaySubsidyFines(context, WorkTime.toDateInt(startDay), WorkTime.toDateInt(endDay), 0);
            if (daySubsidies != null && daySubsidies.size() != 0) {
                for (DaySubsidyFine daySubsidyFine : daySubsidies) {
                    totalDaySubsidy += daySubsidyFine.getValue();
                }
            }
        }
        tv_month_hours.setText(hoursFormat.format(totalDuration * 1.0 / 60.0));
        // For example, pay 200 minus fine 20 plus subsidy 50 minus day fines 10 plus day subsidies
        // 5 gives 225, shown as "225.00".
        tv_month_salary.setText(hoursFormat.format(totalPay - totalFine + totalSubsidy - totalDayFine + totalDaySubsidy));
    }

    /**
     * 刷新已添加薪资
     */
    private void refreshPriceList() {
        List<WorkPrice> prices = WorkTimeRepository.getInstance(context).getAllWorkPrices(context);
        // With no prices, the add-price button is shown in place of the list.
        if (prices == null || prices.size() == 0) {
            ll_added_prices_container.setVisibility(View.GONE);
            btn_add_price.setVisibility(View.VISIBLE);
            return;
        }
        ll_added_prices_container.setVisibility(View.VISIBLE);
        btn_add_price.setVisibility(View.GONE);

        // Clears the old rows so that a repeat call does not duplicate them.
        ll_added_prices_container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);
        for (final WorkPrice price: prices) {
            View itemView = inflater.inflate(R.layout.item_price, ll_added_prices_container, false);
            // Each row is forced to 44dp high with a 12dp gap below it, replacing the item
            // layout's own size.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44.0));
            itemParams.bottomMargin = DensityUtil.dp2px(context, 12.0);
            ll_added_prices_container.addView(itemView, itemParams);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            TextView tvValue = itemView.findViewById(R.id.tv_value);

            tvName.setText(price.getName());
            // A value of 15 shows as "15.00元/小时".
            tvValue.setText(new DecimalFormat("#0.00").format(price.getValue())  + "元/小时");

            // Each row's listener captures its own final price, so a click edits that row's price.
            itemView.setOnClickListener(v -> {
                openEditPrice(price, v);
            });
        }

    }

    private void openEditPrice(WorkPrice price, View clickedView) {
        AddPriceActivity.startWithPrice(context, price);
    }

    private void showAddWorkTimeDialog(Calendar date) {
        AddWorkTimeDialog.newInstance(date)
                .show(context, "add_work_time");
    }

    /**
     * 判断是否同一天
     * @param cal1 日历1
     * @param cal2 日历2
     * @return 是否同一天
     */
    public boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Compares calendar days only, so two times on the same date still match.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 计算两天之间的天数
     * @param cal1 日历1
     * @param cal2 日历2
     * @return 相差天数
     */
    public int daysBetween(Calendar cal1, Calendar cal2){

        Calendar cal;
        // The swap puts the earlier date in cal1, so argument order does not matter and the result
        // is a non-negative count.
        if(cal1.after(cal2)){
            cal = cal2;
            cal2 = cal1;
            cal1 = cal;
        }
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if(year1 != year2) {
            int timeDistance = 0;
            // Adds the full length (365 or 366) of each year from cal1's year up to the year
            // before year2. The clone leaves cal1 untouched.
            Calendar yearCursor = (Calendar) cal1.clone();
            // Worked case: from 30 Dec 2023 (day 364) to 2 Jan 2024 (day 2), 2023 adds 365 and the
            // loop stops at 2024, giving 365 + (2 − 364) = 3.
            do {
                timeDistance += yearCursor.getActualMaximum(Calendar.DAY_OF_YEAR);
                yearCursor.add(Calendar.YEAR, 1);
            } while (yearCursor.get(Calendar.YEAR) != year2);
            return  timeDistance + (day2 - day1);
        } else {
            return day2 - day1;
        }
    }

    private void updateNextButton() {
        // The button is enabled only when the offset is negative, so the user cannot go past the
        // current cycle. At −1 it is enabled, and one press of next brings the offset to 0 and
        // disables it.
        iv_next_btn.setEnabled(!(monthOffset >= 0));
    }

    private void updateDateRange() {
        Calendar startDay = CircleDateUtils.getCycleStart(context, monthOffset);
        Calendar endDay = CircleDateUtils.getCycleEnd(context, monthOffset);

        // Produces a label such as "03月05日-04月04日".
        tv_cur_circle_start_end.setText(dateFormat.format(startDay.getTime()) + "-" + dateFormat.format(endDay.getTime()));
    }

    @OnClick({R.id.btn_add_price, R.id.ll_add_price_2, R.id.iv_avatar, R.id.iv_before_btn, R.id.iv_next_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_add_price:
            case R.id.ll_add_price_2:
                AddPriceActivity.start(context);
                break;
            case R.id.iv_avatar:
                // The avatar opens login only when no user is logged in, and does nothing
                // otherwise.
                if (UserSession.getUser() == null) {
                    LoginDialog.newInstance()
                            .show(context, "show_login");
                }
                break;
            case R.id.iv_before_btn:
                // The offset must change before the redraws, because each one reads it to pick the
                // cycle.
                monthOffset--;
                updateDateRange();
                updateNextButton();
                refreshCalendar();
                refreshMonthSummary();
                break;
            case R.id.iv_next_btn:
                monthOffset++;
                updateDateRange();
                updateNextButton();
                refreshCalendar();
                refreshMonthSummary();
                break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        // Each code redraws only what depends on it. 1000 redraws prices, grid and summary. 1002
        // and 1003 redraw grid and summary. 1008, 1009 and 1016 to 1018 redraw the summary only.
        // 1004 to 1006 reload the avatar. 1007 is the only code that also redraws the range label
        // and the next button.
        switch (message.getCode()) {
            case 1000:
                refreshPriceList();
                refreshCalendar();
                refreshMonthSummary();
                break;
            case 1002:
            case 1003:
                refreshCalendar();
                refreshMonthSummary();
                break;
            case 1008:
            case 1009:
            case 1016:
            case 1017:
            case 1018:
                refreshMonthSummary();
                break;
            case 1004:
            case 1005:
            case 1006:
                loadAvatar();
                break;
            case 1007:
                refreshCalendar();
                refreshMonthSummary();
                updateDateRange();
                updateNextButton();
                break;
        }
    }
}
