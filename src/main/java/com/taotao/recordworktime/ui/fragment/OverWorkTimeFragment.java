/*
 * Lets the user enter or edit the overtime duration, hourly wage and note for the one day held in
 * calendar, then save, update or delete that day's overtime record through WorkTimeRepository. The
 * constructor loads any stored record for that day. initViews then fills the wheels, price and
 * note from that record, or from a default price, and shows or hides a banner ad. Wheel listeners,
 * dialogs and bus events change the shared fields hours, minutes, price and mark, and saveWorkTime
 * turns them into a stored record. Other pages can ask for validation (1012), a silent save (1014)
 * or a price refresh, and after a save or delete this fragment posts 1003 or 1002.
 */
package com.taotao.recordworktime.ui.fragment;

import ad.AdManager;
import ad.AdSlot;
import app.config2.ConfigHelper;
import app.adapter.DateWheelAdapter;
import adloader.SplashAdLoader;
import app.core.UserSession;
import event.EventMessage;
import event.EventPoster;
import app.payroll.WorkTimeRepository;
import prefs.AppPreferences;
import app.shift.ShiftType;
import util.ToastUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.taotao.framework.base.BaseFragment;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.activity.AddPriceActivity;
import com.taotao.recordworktime.ui.dialog.DelWorkTimeDialog;
import com.taotao.recordworktime.ui.dialog.MarkDialog;
import com.taotao.recordworktime.ui.dialog.SelectWorkPriceDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OverWorkTimeFragment extends BaseFragment {

    @BindView(R.id.wheel_view_hour)
    WheelView wheel_view_hour;
    @BindView(R.id.wheel_view_minute)
    WheelView wheel_view_minute;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_work_price)
    TextView tv_work_price;
    @BindView(R.id.tv_mark_content)
    TextView tv_mark_content;
    @BindView(R.id.rl_ad_container)
    RelativeLayout rl_ad_container;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;

    /**
     * Hours and minutes picked on the wheels; they are stored together as one total in minutes.
     */
    private int hours;
    private int minutes;
    /**
     * Hourly wage attached to the record; while it is null, saving is refused.
     */
    private WorkPrice price;
    private String mark;
    private ShiftType type = ShiftType.WORK_OVERTIME;
    private Calendar calendar;
    /**
     * Overtime record already stored for the day, or null; after the first save it holds the
     * stored record, so later saves update it.
     */
    private WorkTime workTime;

    /**
     * Leaves calendar and workTime null, so initViews takes the default-price path.
     */
    public OverWorkTimeFragment() {
    }

    public OverWorkTimeFragment(Calendar calendar) {
        this.calendar = calendar;
        // Looks the record up by the day's date integer; a null result means a save will create a
        // new record.
        workTime = WorkTimeRepository.getInstance(context).getOvertimeWorkTime(context, WorkTime.toDateInt(this.calendar));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_over_work_time;
    }

    @Override
    protected void initViews(View rootView) {
        // Existing record: split its stored total minutes, e.g. 150 gives hours 2 and minutes 30.
        if (workTime != null) {
            price = WorkTimeRepository.getInstance(context).getWorkPrice(context, workTime.getWorkPriceId());
            mark = workTime.getMark();
            hours = workTime.getDuration() / 60;
            minutes = workTime.getDuration() % 60;
        }
        else {
            // No record: use the saved default overtime price, else the repository's first price,
            // which may still be null.
            WorkPrice defaultPrice = AppPreferences.getDefaultOverTimePrice(context);
            if (defaultPrice != null) {
                price = defaultPrice;
            }
            else {
                price = WorkTimeRepository.getInstance(context).getFirstWorkPrice(context);
            }
        }
        // The wheels preselect hours and minutes, so this runs after those fields are filled.
        initWheelViews();
        updatePriceText();
        updateMarkText();
        updateAdVisibility();
    }

    @Override
    public void onEvent(EventMessage event) {
        // Code 1000 counts only with payload "OVER_WORKTIME", the tag this fragment hands to
        // AddPriceActivity and the price dialog; it then takes the last stored price.
        if (event.getCode() == 1000) {
            if (!TextUtils.equals(event.getPayload(), "OVER_WORKTIME")) {
                return;
            }
            price = WorkTimeRepository.getInstance(context).getLastWorkPrice(context);
            updatePriceText();
        }
        else if (event.getCode() == 1012) {
            // Only checks the input and posts 1013 when it is valid; nothing is written here.
            validateAndSubmit();
        }
        else if (event.getCode() == 1020) {
            // Can set price to null when no default is saved, which shows the "add price" hint.
            price = AppPreferences.getDefaultOverTimePrice(context);
            updatePriceText();
        }
        else if (event.getCode() == 1014) {
            // Saves without toasts or the 1003 event, then posts 1015 even if the save stopped at
            // its checks.
            saveWorkTime(true);
            EventPoster.post(1015);
        }
    }

    @OnClick({R.id.tv_select_price, R.id.tv_add_mark, R.id.iv_close_page, R.id.iv_delete_work, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_price:
                // With no price yet, opens the add-price screen instead of a picker with nothing
                // to choose.
                if (price == null) {
                    AddPriceActivity.startWithFrom(context, "OVER_WORKTIME");
                }
                else {
                    SelectWorkPriceDialog dialog = SelectWorkPriceDialog.newInstance(price, "OVER_WORKTIME");
                    dialog.setListener(new SelectWorkPriceDialog.WorkPriceListener() {
                        @Override
                        public void onPriceSelected(WorkPrice newPrice) {
                            setPrice(newPrice);
                        }
                    });
                    dialog.show(context, "select_price");
                }
                break;
            case R.id.tv_add_mark:
                MarkDialog markDialog = MarkDialog.newInstance(mark, true);
                markDialog.setListener(new MarkDialog.MarkListener() {
                    @Override
                    public void onConfirm(String mark) {
                        setMark(mark);
                    }
                });
                markDialog.show(context, "add_mark");
                break;
            case R.id.iv_close_page:
                EventPoster.post(1001);
                break;
            case R.id.iv_delete_work:
                // Nothing stored for this day, so delete just closes the page, like the close
                // button.
                if (workTime == null) {
                    EventPoster.post(1001);
                    return;
                }
                DelWorkTimeDialog dialog = DelWorkTimeDialog.newInstance(calendar, false);
                dialog.setListener(new DelWorkTimeDialog.DelWorkTimeListener() {
                    @Override
                    public void onConfirm() {
                        // Reads the record id when the user confirms; 1002 makes listeners such as
                        // StatisticsFragment refresh.
                        WorkTimeRepository.getInstance(context).deleteWorkTime(context, workTime.getId());
                        ToastUtils.show(context, "加班明细删除成功");
                        EventPoster.post(1002);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show(context, "del_work_time");
                break;
            case R.id.btn_save:
                saveWorkTime(false);
                break;
        }
    }

    private void setPrice(WorkPrice newPrice) {
        price = newPrice;
        updatePriceText();
    }

    private void setMark(String mark) {
        this.mark = mark;
        updateMarkText();
    }

    private void updateAdVisibility() {
        boolean enabled = ConfigHelper.getBoolConfig(context, "add_overtime", true);
        if (!enabled || UserSession.isVip2()) {
            rl_ad_container.setVisibility(View.GONE);
        }
        else {
            rl_ad_container.setVisibility(View.VISIBLE);
            new SplashAdLoader().load(getActivity(), fl_ad, AdManager.BANNER, AdSlot.MAIN, 320, 50);
        }
    }

    private void updateMarkText() {
        // A null or empty note leaves the label's current text unchanged.
        if (TextUtils.isEmpty(mark)) {
            return;
        }
        tv_mark_content.setText(mark);
    }

    private void updatePriceText() {
        if (price == null) {
            tv_work_price.setText("请先添加小时工资");
            return;
        }
        // Always two decimals, e.g. 25.5 shows as "25.50元/小时".
        NumberFormat format = new DecimalFormat("#0.00");
        tv_work_price.setText(format.format(price.getValue()) + "元/小时");
    }

    /**
     * 保存加班工时
     *
     * @param silent 为true时静默保存：不提示，也不发送保存事件
     */
    private void saveWorkTime(boolean silent) {
        // Both checks run before any write and toast even when silent is true.
        if (hours == 0 && minutes == 0) {
            ToastUtils.show(context, "工时不能为0");
            return;
        }
        if (price == null) {
            ToastUtils.show(context, "尚未添加小时工资");
            return;
        }

        if (workTime == null) {
            // This local shadows the field. The stored record is read back into the field after
            // saving, so a later save from this fragment updates it instead of adding another.
            WorkTime workTime = new WorkTime();
            workTime.setCreateDate(new Date());
            // Total minutes, e.g. 2 hours 15 minutes is stored as 135.
            workTime.setDuration(hours * 60 + minutes);
            workTime.setMark(mark);
            // Rank and target date are set only when the record is created.
            workTime.setRank(type.value);
            workTime.setWorkPriceId(price.getId());
            workTime.setTargetDate(WorkTime.toDateInt(calendar));
            WorkTimeRepository.getInstance(context).saveWorkTimes(context, workTime);
            this.workTime = WorkTimeRepository.getInstance(context).getOvertimeWorkTime(context, WorkTime.toDateInt(calendar));
            if (!silent) {
                ToastUtils.show(context, "加班明细保存成功");
            }
        }
        else {
            // On update only the create date, duration, note and price change; the day and rank
            // stay as first saved.
            workTime.setCreateDate(new Date());
            workTime.setDuration(hours * 60 + minutes);
            workTime.setMark(mark);
            workTime.setWorkPriceId(price.getId());
            WorkTimeRepository.getInstance(context).updateWorkTimes(context, workTime);
            if (!silent) {
                ToastUtils.show(context, "加班明细更新成功");
            }
        }
        // 1003 is posted after both create and update, and StatisticsFragment refreshes on it.
        if (!silent) {
            EventPoster.post(1003);
        }
    }

    private void validateAndSubmit() {
        // Same checks as saveWorkTime with prefixed messages, but this only reports; 1013 signals
        // that the input is complete.
        if (hours == 0 && minutes == 0) {
            ToastUtils.show(context, "【加班】工时不能为0");
            return;
        }
        if (price == null) {
            ToastUtils.show(context, "【加班】尚未添加小时工资");
            return;
        }
        EventPoster.post(1013);
    }

    private void initWheelViews() {
        // The hour wheel offers 0 to 24, so the index equals the hour; cyclic scrolling wraps from
        // 24 back to 0.
        wheel_view_hour.setCyclic(true);

        List<String> hourList = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            hourList.add(String.valueOf(i));
        }
        wheel_view_hour.setAdapter(new DateWheelAdapter(hourList));
        // Preselects the loaded values, which are 0 and 0 for a new record.
        wheel_view_hour.setCurrentItem(hours);

        wheel_view_minute.setCyclic(true);

        List<String> minuteList = new ArrayList<>();

        for (int i = 0; i < 60; i++) {
            minuteList.add(String.valueOf(i));
        }
        wheel_view_minute.setAdapter(new DateWheelAdapter(minuteList));
        wheel_view_minute.setCurrentItem(minutes);

        // Only these listeners change hours and minutes after setup, so the fields follow the
        // user's scrolling.
        wheel_view_hour.setOnItemSelectedListener(index -> onHourChanged(index));
        wheel_view_minute.setOnItemSelectedListener(index -> onMinuteChanged(index));

    }

    private void onHourChanged(int index) {
        // tv_duration is null once the views are unbound, so wheel callbacks that arrive late are
        // ignored.
        if (tv_duration == null) {
            return;
        }
        hours = index;
        // Shows both parts, e.g. "(2小时30分钟)".
        tv_duration.setText(String.format("(%d小时%d分钟)", hours, minutes));
    }

    private void onMinuteChanged(int index) {
        if (tv_duration == null) {
            return;
        }
        minutes = index;
        tv_duration.setText(String.format("(%d小时%d分钟)", hours, minutes));
    }
}
