/*
 * Edits one day's normal-shift record: the Calendar constructor loads that day's primary WorkTime
 * and its subsidy and fine entries from WorkTimeRepository. initViews copies them, or a default
 * price, into the fields hours, minutes, shift, workPrice and mark. The wheels, shift buttons and
 * dialogs then change only those fields. saveWorkTime checks the fields, inserts or updates the
 * WorkTime and the subsidy and fine entries, and posts 1003. startWork only checks them and posts
 * 1011. onEvent answers bus codes for price changes and for save or start requests. calendar is
 * set only by the Calendar constructor, and saving, deleting and the subsidy or fine callbacks all
 * read it.
 */
package com.taotao.recordworktime.ui.fragment;

import ad.AdManager;
import app.config2.ConfigHelper;
import ad.AdSlot;
import app.core.UserSession;
import event.EventMessage;
import event.EventPoster;
import adloader.SplashAdLoader;
import app.payroll.WorkTimeRepository;
import prefs.AppPreferences;
import app.shift.ShiftType;
import util.ToastUtils;
import app.adapter.DateWheelAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.taotao.framework.base.BaseFragment;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.activity.AddPriceActivity;
import com.taotao.recordworktime.ui.dialog.AddUpdateDaySubsidyFineDialog;
import com.taotao.recordworktime.ui.dialog.DelWorkTimeDialog;
import com.taotao.recordworktime.ui.dialog.MarkDialog;
import com.taotao.recordworktime.ui.dialog.SelectWorkPriceDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NormalWorkTimeFragment extends BaseFragment {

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
    //广告相关控件
    @BindView(R.id.rl_ad_container)
    RelativeLayout rl_ad_container;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;
    //补贴罚款按钮
    @BindView(R.id.ll_day_subsidy)
    LinearLayout ll_day_subsidy;
    @BindView(R.id.ll_day_fine)
    LinearLayout ll_day_fine;
    @BindView(R.id.tv_day_subsidy)
    TextView tv_day_subsidy;
    @BindView(R.id.tv_day_fine)
    TextView tv_day_fine;

    /**
     * Order matters: getShiftViewId reads index shift.value - 1, so the id at index i must belong
     * to the shift whose value is i + 1.
     */
    private int[] shiftViewIds = new int[]{
            R.id.tv_shift_day,
            R.id.tv_shift_night,
            R.id.tv_shift_morning,
            R.id.tv_shift_noon,
            R.id.tv_shift_afternoon,
            R.id.tv_shift_rest
    };

    /**
     * hours and minutes are what the wheels show; they are stored as one duration in minutes,
     * hours * 60 + minutes.
     */
    private int hours;
    private int minutes;
    /**
     * DEFAULT means no shift button is selected yet; startWork and saveWorkTime both refuse it.
     */
    private ShiftType shift = ShiftType.DEFAULT;
    private WorkPrice workPrice;
    /**
     * Free-text note; stays null until a stored record or MarkDialog supplies one.
     */
    private String mark;
    private View rootView;

    private Calendar calendar;
    /**
     * Null while the day has no stored record; saveWorkTime then inserts a record and reloads it
     * here.
     */
    private WorkTime workTime;
    /**
     * Loaded with kind 0 and kept in memory until saveWorkTime stores it; an id above 0 means it
     * already exists in the database.
     */
    private DaySubsidyFine daySubsidy;
    /**
     * Same as daySubsidy but loaded with kind 1.
     */
    private DaySubsidyFine dayFine;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_worktime;
    }

    public NormalWorkTimeFragment() {
    }

    /**
     * All three lookups use the same date int built from cal; the last argument 0 or 1 picks the
     * subsidy or the fine row.
     */
    public NormalWorkTimeFragment(Calendar cal) {
        calendar = cal;
        workTime = WorkTimeRepository.getInstance(context).getPrimaryWorkTime(context, WorkTime.toDateInt(calendar));
        daySubsidy = WorkTimeRepository.getInstance(context).getDaySubsidyFine(context, WorkTime.toDateInt(calendar), 0);
        dayFine = WorkTimeRepository.getInstance(context).getDaySubsidyFine(context, WorkTime.toDateInt(calendar), 1);
    }

    @Override
    protected void initViews(View view) {
        rootView = view;

        // Existing record: the stored minutes are split for the wheels, e.g. 135 gives hours 2 and
        // minutes 15.
        if (workTime != null) {
            workPrice = WorkTimeRepository.getInstance(context).getWorkPrice(context, workTime.getWorkPriceId());
            mark = workTime.getMark();
            shift = ShiftType.fromValue(workTime.getRank());
            hours = workTime.getDuration() / 60;
            minutes = workTime.getDuration() % 60;
        } else {
            //使用默认工资
            WorkPrice defaultWorkPrice = AppPreferences.getDefaultNormalPrice(context);
            // Falls back to the first stored price, which may also be null; updateWorkPriceText
            // then shows a prompt to add a price.
            if (defaultWorkPrice != null) {
                workPrice = defaultWorkPrice;
            } else {
                workPrice = WorkTimeRepository.getInstance(context).getFirstWorkPrice(context);
            }
        }

        updateSubsidyFineVisibility();

        // For DEFAULT, getShiftViewId returns -1, which selectShiftView ignores, so no button
        // starts selected.
        selectShiftView(getShiftViewId(shift));

        // Must run after the fields above are filled, because the wheels are positioned from hours
        // and minutes.
        initWheelViews();

        bindShiftClicks();

        updateWorkPriceText();

        updateMarkText();

        updateAd();

        updateDaySubsidyText();

        updateDayFineText();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1000:
                // The payload matches the "NORMAL_WORKTIME" tag passed in onViewClicked, so only
                // price additions started from this fragment replace workPrice here.
                if (TextUtils.equals(eventMessage.getPayload(), "NORMAL_WORKTIME")) {
                    workPrice = WorkTimeRepository.getInstance(context).getLastWorkPrice(context);
                    updateWorkPriceText();
                }
                break;
            case 1010:
                startWork();
                break;
            // silent=true suppresses the success toasts and the 1003 post. 1015 is posted even
            // when saveWorkTime returns early on a validation check.
            case 1014:
                saveWorkTime(true);
                EventPoster.post(1015);
                break;
            case 1019:
                // The default price may be null here, which switches the label to the add-price
                // prompt.
                workPrice = AppPreferences.getDefaultNormalPrice(context);
                updateWorkPriceText();
                break;
        }
    }

    private void updateWorkPriceText() {
        if (workPrice == null) {
            tv_work_price.setText("请先添加小时工资");
        } else {
            // Two decimals always, e.g. 12.5 becomes "12.50元/小时".
            NumberFormat formatter = new DecimalFormat("#0.00");
            tv_work_price.setText(formatter.format(workPrice.getValue()) + "元/小时");
        }
    }

    private void updateMarkText() {
        if (!TextUtils.isEmpty(mark)) {
            tv_mark_content.setText(mark);
        }
    }

    private void updateDaySubsidyText() {
        if (daySubsidy == null) {
            // With no entry the label reads "0.0元", while a stored value is formatted to two
            // decimals, e.g. "0.00元".
            tv_day_subsidy.setText("0.0元");
        } else {
            NumberFormat formatter = new DecimalFormat("#0.00");
            tv_day_subsidy.setText(formatter.format(daySubsidy.getValue()) + "元");
        }
    }

    private void updateDayFineText() {
        if (dayFine == null) {
            tv_day_fine.setText("0.0元");
        } else {
            NumberFormat formatter = new DecimalFormat("#0.00");
            tv_day_fine.setText(formatter.format(dayFine.getValue()) + "元");
        }
    }

    private void updateAd() {
        // The ad shows when the "add_normal" config is true (true if the config is absent) and the
        // user is not VIP; otherwise the whole container is hidden.
        if (ConfigHelper.getBoolConfig(context, "add_normal", true) && !UserSession.isVip2()) {
            rl_ad_container.setVisibility(View.VISIBLE);
            SplashAdLoader adLoader = new SplashAdLoader();
            adLoader.load(getActivity(), fl_ad, AdManager.BANNER, AdSlot.MAIN, 320, 50);
        } else {
            rl_ad_container.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the same checks as saveWorkTime but saves nothing; here a zero duration is refused even
     * for REST. It posts 1011 only when every check passes.
     */
    private void startWork() {
        if (shift == ShiftType.DEFAULT) {
            ToastUtils.show(context, "【正常班】尚未选择班次，如果仅保存加班数据，切换到【加班】页面保存即可");
            return;
        }

        if (hours == 0 && minutes == 0) {
            ToastUtils.show(context, "【正常班】工时不能为0");
            return;
        }

        if (workPrice == null) {
            ToastUtils.show(context, "【正常班】尚未添加小时工资");
            return;
        }

        EventPoster.post(1011);
    }

    /**
     * Validation toasts always show. silent only controls the success toast and the 1003 post.
     */
    private void saveWorkTime(boolean silent) {
        if (shift == ShiftType.DEFAULT) {
            ToastUtils.show(context, "尚未选择班次，如果仅保存加班数据，切换到【加班】页面保存即可");
            return;
        }

        // REST is the one shift that may be saved with zero minutes.
        if (hours == 0 && minutes == 0) {
            if (shift != ShiftType.REST) {
                ToastUtils.show(context, "工时不能为0");
                return;
            }
        }

        if (workPrice == null) {
            ToastUtils.show(context, "尚未添加小时工资");
            return;
        }

        // First save for the day: build a new record dated from calendar.
        if (workTime == null) {
            WorkTime newWorkTime = new WorkTime();
            newWorkTime.setCreateDate(new Date());
            newWorkTime.setDuration(hours * 60 + minutes);
            newWorkTime.setMark(mark);
            newWorkTime.setRank(shift.value);
            newWorkTime.setWorkPriceId(workPrice.getId());
            newWorkTime.setTargetDate(WorkTime.toDateInt(calendar));
            WorkTimeRepository.getInstance(context).saveWorkTimes(context, newWorkTime);
            // Kept with its stored id, so a later save from this page updates it.
            workTime = WorkTimeRepository.getInstance(context).getPrimaryWorkTime(context, WorkTime.toDateInt(calendar));
            if (!silent) {
                ToastUtils.show(context, "正常班明细保存成功");
            }
        } else {
            // The update path overwrites createDate with the current time but leaves the target
            // date as it was loaded.
            workTime.setCreateDate(new Date());
            workTime.setDuration(hours * 60 + minutes);
            workTime.setMark(mark);
            workTime.setRank(shift.value);
            workTime.setWorkPriceId(workPrice.getId());
            WorkTimeRepository.getInstance(context).updateWorkTimes(context, workTime);
            if (!silent) {
                ToastUtils.show(context, "正常班明细更新成功");
            }
        }

        // Subsidy and fine are written only after the WorkTime. A new entry (id not above 0) is
        // inserted and then reloaded so it gets its id, and the next save updates it instead of
        // inserting a duplicate.
        if (daySubsidy != null) {
            if (daySubsidy.getId() > 0) {
                WorkTimeRepository.getInstance(context).updateDaySubsidyFines(context, daySubsidy);
            } else {
                WorkTimeRepository.getInstance(context).saveDaySubsidyFines(context, daySubsidy);
                daySubsidy = WorkTimeRepository.getInstance(context).getDaySubsidyFine(context, WorkTime.toDateInt(calendar), 0);
            }
        }

        if (dayFine != null) {
            if (dayFine.getId() > 0) {
                WorkTimeRepository.getInstance(context).updateDaySubsidyFines(context, dayFine);
            } else {
                WorkTimeRepository.getInstance(context).saveDaySubsidyFines(context, dayFine);
                dayFine = WorkTimeRepository.getInstance(context).getDaySubsidyFine(context, WorkTime.toDateInt(calendar), 1);
            }
        }

        if (!silent) {
            EventPoster.post(1003);
        }
    }

    /**
     * Maps a shift to its button, e.g. value 1 gives index 0, tv_shift_day. Null or DEFAULT gives
     * -1, and a value outside 1 to 6 throws ArrayIndexOutOfBoundsException.
     */
    private int getShiftViewId(ShiftType shiftType) {
        if (shiftType == null || shiftType == ShiftType.DEFAULT) {
            return -1;
        }
        return shiftViewIds[shiftType.value - 1];
    }

    private void updateSubsidyFineVisibility() {
        // Each button is shown only when its preference is on; the values still load and save when
        // it is hidden.
        ll_day_subsidy.setVisibility(AppPreferences.isDaySubsidyEnabled(context) ? View.VISIBLE : View.GONE);
        ll_day_fine.setVisibility(AppPreferences.isDayFineEnabled(context) ? View.VISIBLE : View.GONE);
    }


    /**
     * Both wheels show item i as the number i. That lets setCurrentItem take hours or minutes
     * directly, and the index a listener receives is the value itself. Hours run 0 to 24 (25
     * items) and minutes 0 to 59, both cyclic.
     */
    private void initWheelViews() {
        //时间控件
        wheel_view_hour.setCyclic(true);
        List<String> hourStrings = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            hourStrings.add(String.valueOf(i));
        }
        DateWheelAdapter hourAdapter = new DateWheelAdapter(hourStrings);
        wheel_view_hour.setAdapter(hourAdapter);
        //默认值
        wheel_view_hour.setCurrentItem(hours);

        //时间控件
        wheel_view_minute.setCyclic(true);
        List<String> minuteStrings = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteStrings.add(String.valueOf(i));
        }
        DateWheelAdapter minuteAdapter = new DateWheelAdapter(minuteStrings);
        wheel_view_minute.setAdapter(minuteAdapter);
        //默认值
        wheel_view_minute.setCurrentItem(minutes);

        wheel_view_hour.setOnItemSelectedListener(hour -> {
            // The binding's unbind sets tv_duration to null, so this guard drops wheel callbacks
            // that arrive after the views are released.
            if (tv_duration == null) return;
            hours = hour;
            // Shows e.g. "(2小时15分钟)" for hours 2 and minutes 15.
            tv_duration.setText(String.format("(%d小时%d分钟)", hours, minutes));
        });
        wheel_view_minute.setOnItemSelectedListener(minute -> {
            if (tv_duration == null) return;
            minutes = minute;
            tv_duration.setText(String.format("(%d小时%d分钟)", hours, minutes));
        });
    }

    private void bindShiftClicks() {
        for (int shiftViewId : shiftViewIds) {
            // Each lambda captures its own id from the loop, so a click selects the button that
            // was tapped.
            rootView.findViewById(shiftViewId).setOnClickListener((view) -> {
                selectShiftView(shiftViewId);
            });
        }
    }

    private void selectShiftView(int viewId) {
        // Ignores -1 from getShiftViewId; an id not in the array would deselect every button and
        // leave shift unchanged.
        if (viewId <= 0) return;
        for (int id : shiftViewIds) {
            View view = rootView.findViewById(id);
            view.setSelected(viewId == id);
        }

        switch (viewId) {
            case R.id.tv_shift_day:
                shift = ShiftType.DAY;
                break;
            case R.id.tv_shift_night:
                shift = ShiftType.NIGHT;
                break;
            case R.id.tv_shift_morning:
                shift = ShiftType.MORNING;
                break;
            case R.id.tv_shift_noon:
                shift = ShiftType.NOON;
                break;
            case R.id.tv_shift_afternoon:
                shift = ShiftType.AFTERNOON;
                break;
            case R.id.tv_shift_rest:
                shift = ShiftType.REST;
                break;
        }
    }

    @OnClick({
            R.id.tv_add_work_price,
            R.id.tv_add_mark,
            R.id.tv_cancel,
            R.id.tv_delete,
            R.id.tv_save,
            R.id.ll_day_subsidy,
            R.id.ll_day_fine
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_work_price:
                // With no price yet, the user goes straight to adding one instead of picking from
                // an empty list.
                if (workPrice == null) {
                    AddPriceActivity.startWithFrom(context, "NORMAL_WORKTIME");
                } else {
                    SelectWorkPriceDialog dialog = SelectWorkPriceDialog.newInstance(workPrice, "NORMAL_WORKTIME");
                    dialog.setListener(this::onWorkPriceSelected);
                    dialog.show(context, "select_price");
                }
                break;
            case R.id.tv_add_mark:
                MarkDialog markDialog = MarkDialog.newInstance(mark, false);
                markDialog.setListener(this::onMarkSelected);
                markDialog.show(context, "add_mark");
                break;
            case R.id.tv_cancel:
                EventPoster.post(1001);
                break;
            case R.id.tv_delete:
                // With nothing stored for the day, delete behaves like cancel.
                if (workTime == null) {
                    EventPoster.post(1001);
                } else {
                    DelWorkTimeDialog workTimeDialog = DelWorkTimeDialog.newInstance(calendar, true);
                    workTimeDialog.setListener(new DelWorkTimeDialog.DelWorkTimeListener() {
                        @Override
                        public void onConfirm() {
                            // Deletes only the WorkTime row; this callback does not remove the
                            // day's subsidy or fine entries.
                            WorkTimeRepository.getInstance(context).deleteWorkTime(context, workTime.getId());
                            ToastUtils.show(context, "正常班明细删除成功");
                            EventPoster.post(1002);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    workTimeDialog.show(context, "del_work_time");
                }
                break;
            case R.id.tv_save:
                // Non-silent: success toasts show and 1003 is posted.
                saveWorkTime(false);
                break;
            case R.id.ll_day_subsidy:
                // true asks for the subsidy form; the current entry, possibly null, is passed in
                // to edit.
                AddUpdateDaySubsidyFineDialog subsidyDialog = AddUpdateDaySubsidyFineDialog.newInstance(true, daySubsidy);
                subsidyDialog.setListener(this::onSubsidySelected);
                subsidyDialog.show(context, "add_update_subsidy");
                break;
            case R.id.ll_day_fine:
                AddUpdateDaySubsidyFineDialog fineDialog = AddUpdateDaySubsidyFineDialog.newInstance(false, dayFine);
                fineDialog.setListener(this::onFineSelected);
                fineDialog.show(context, "add_update_fine");
                break;
        }
    }

    private void onWorkPriceSelected(WorkPrice workPrice) {
        this.workPrice = workPrice;
        updateWorkPriceText();
    }

    private void onMarkSelected(String mark) {
        this.mark = mark;
        updateMarkText();
    }

    /**
     * The first pick adopts the dialog's object and stamps it with this day's date. Later picks
     * copy only the value onto the held object, so its id is kept and saveWorkTime updates it.
     * Nothing is stored until saveWorkTime runs.
     */
    private void onSubsidySelected(DaySubsidyFine daySubsidy) {
        if (this.daySubsidy == null) {
            this.daySubsidy = daySubsidy;
            this.daySubsidy.setTargetDate(WorkTime.toDateInt(calendar));
        } else {
            this.daySubsidy.setValue(daySubsidy.getValue());
        }
        updateDaySubsidyText();
    }

    /**
     * Same adopt-or-copy rule as onSubsidySelected, applied to the fine.
     */
    private void onFineSelected(DaySubsidyFine dayFine) {
        if (this.dayFine == null) {
            this.dayFine = dayFine;
            this.dayFine.setTargetDate(WorkTime.toDateInt(calendar));
        } else {
            this.dayFine.setValue(dayFine.getValue());
        }
        updateDayFineText();
    }
}
