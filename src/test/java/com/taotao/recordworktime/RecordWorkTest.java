/*
 * Robolectric tests that drive the Home tab of MainActivity. Before each test DbReset runs. The
 * test then seeds prices or records through WorkTimeRepository and calls start, either directly or
 * through tapToday. It taps views, types into fields and drags wheels, then checks toasts, today's
 * calendar cell, the month salary and what the repository stored. Tapping today's cell opens the
 * dialog tagged add_work_time, whose child fragments are the normal-shift page and the overtime
 * page. A day that already has records opens work_time_detail first, and its confirm button leads
 * to the same pages. Activities the app asks to start are taken from the shadow's next started
 * intent and built by hand.
 */
package com.taotao.recordworktime;

import static com.taotao.recordworktime.Ui.click;
import static com.taotao.recordworktime.Ui.idle;
import static com.taotao.recordworktime.Ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.payroll.DbReset;
import app.payroll.WorkTimeRepository;

import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.activity.AddPriceActivity;
import com.taotao.recordworktime.ui.activity.MainActivity;
import com.taotao.recordworktime.ui.activity.DefaultWorkPriceActivity;
import com.taotao.recordworktime.ui.fragment.NormalWorkTimeFragment;
import com.taotao.recordworktime.ui.fragment.OverWorkTimeFragment;

import prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** Recording a day's work from the Home tab: prices, normal shift, overtime, both at once, delete, detail. */
@RunWith(RobolectricTestRunner.class)
public class RecordWorkTest {
    /**
     * The application context, shared by the repository calls and the preference switches.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured once per test instance; it picks today's cell and gives the date int under which
     * records are looked up.
     */
    private final Calendar today = Calendar.getInstance();
    /**
     * Set by start and destroyed in tearDown; every test here reaches start, directly or through
     * tapToday.
     */
    private ActivityController<MainActivity> home;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that what one test stored cannot reach the next;
        // priceChecksRefuseInput, for one, asserts that no price exists at all.
        DbReset.reset();
    }

    /** Ends the screens, so that no page of this test answers the next test's events. */
    @After
    public void tearDown() {
        // Relies on home being set, which holds because every test calls start.
        home.destroy();
    }

    private void start() {
        // setup takes MainActivity through create, start and resume; idle then runs the
        // main-looper tasks that startup queued, so the calendar and totals are drawn before a
        // test reads them.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        activity = home.get();
        idle();
    }

    private WorkTimeRepository repo() {
        // Every helper and assertion goes through this repository with the same application
        // context.
        return WorkTimeRepository.getInstance(context);
    }

    /**
     * Saves the price and then reads back the most recently saved one to get its id, which seeded
     * records and assertions refer to.
     */
    private int addPrice(String name, float value) {
        repo().saveWorkPrices(context, new WorkPrice(name, value));
        return repo().getLastWorkPrice(context).getId();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The view of the dialog shown under this tag, or null when none is shown. */
    private View dialog(String tag) {
        // Idles first so that pending fragment transactions and dialog shows are committed before
        // the lookup; after a dialog is dismissed the tag no longer resolves and null comes back,
        // which the saved and deleted cases assert.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    private View page(Class<? extends Fragment> type) {
        // The two record pages live in the child fragment manager of the add_work_time dialog, not
        // in the activity's own manager.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("add_work_time");
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        // Fails with the page's class name, so a missing page is named in the test report.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Drags a wheel by this many items. */
    private static void turn(View root, int id, int steps) {
        View wheel = root.findViewById(id);
        // One wheel item is taken as 40 dp in pixels; at density 2 an item is 80 px, so 8 steps
        // press at y 640.
        float item = 40 * wheel.getResources().getDisplayMetrics().density;
        // A press low on the wheel and a lift at y 0, with no move events in between, drag it by
        // steps items. The wheel moves from its current value: in detailShowsDayThenUpdatesIt one
        // step takes 8h15 to 9h15.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, steps * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Types into the note or amount field of the dialog under this tag and taps a button. */
    private void fill(String tag, String text, int button) {
        // Each dialog(tag) call idles and looks the dialog up again, so the button is found on the
        // dialog as it stands after typing.
        type(dialog(tag), R.id.et_content, text);
        click(dialog(tag), button);
    }

    private void tapToday() {
        // tapToday starts the activity itself, so the tests that use it never call start.
        start();
        HomeTest.dayCell(activity, today.get(Calendar.DAY_OF_MONTH)).performClick();
        idle();
    }

    private String cellText(int id) {
        return text(HomeTest.dayCell(activity, today.get(Calendar.DAY_OF_MONTH)), id);
    }

    private AddPriceActivity next() {
        // Robolectric does not launch started activities; the shadow hands back the intent
        // MainActivity last asked to start and removes it from its queue.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(AddPriceActivity.class, intent).setup().get();
    }

    @Test
    public void addAndEditPriceFromHome() {
        start();
        activity.findViewById(R.id.btn_add_price).performClick();
        AddPriceActivity add = next();
        type(add.getWindow().getDecorView(), R.id.et_price_title, "白班");
        type(add.getWindow().getDecorView(), R.id.et_price_value, "25.5");
        click(add.getWindow().getDecorView(), R.id.btn_save);
        // A valid save finishes the add screen and the new price is listed on Home at once, with
        // two decimals.
        assertTrue(add.isFinishing());
        ViewGroup prices = activity.findViewById(R.id.ll_added_prices_container);
        assertEquals("25.50元/小时", text(prices.getChildAt(0), R.id.tv_value));

        // Tapping the listed price opens the same screen in edit mode, prefilled with the stored
        // value.
        prices.getChildAt(0).performClick();
        AddPriceActivity edit = next();
        View root = edit.getWindow().getDecorView();
        assertEquals("25.50", text(root, R.id.et_price_value));
        type(root, R.id.et_price_value, "30");
        click(root, R.id.btn_save);
        List<WorkPrice> stored = repo().getAllWorkPrices(context);
        // The edit replaced the price instead of adding a second one.
        assertEquals(1, stored.size());
        assertEquals(30f, stored.get(0).getValue(), 0);
        assertEquals("30.00元/小时", text(prices.getChildAt(0), R.id.tv_value));
    }

    @Test
    public void priceChecksRefuseInput() {
        start();
        activity.findViewById(R.id.btn_add_price).performClick();
        View root = next().getWindow().getDecorView();
        // Each row holds a title, an amount and the toast expected when saving; each row leaves
        // one field empty or holds an amount that is unreadable or zero.
        String[][] cases = {{"白班", "", "金额不能为空"}, {"", "20", "名称不能为空"},
                {"白班", ".", "金额不正确，请重新输入"}, {"白班", "0", "金额不能为0"}};
        // The cases reuse one screen; both fields are retyped every time, so no earlier value
        // leaks into the next case.
        for (String[] c : cases) {
            type(root, R.id.et_price_title, c[0]);
            type(root, R.id.et_price_value, c[1]);
            click(root, R.id.btn_save);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused inputs was stored.
        assertNull(repo().getLastWorkPrice(context));
    }

    @Test
    public void normalShiftWithNoteAndDaySubsidy() {
        // The day-subsidy switch makes the ll_day_subsidy row usable on the normal page.
        AppPreferences.setDaySubsidyEnabled(context, true);
        AppPreferences.setDayFineEnabled(context, true);
        addPrice("白班", 20f);
        tapToday();
        View page = page(NormalWorkTimeFragment.class);
        // With a single stored price, the page already shows it.
        assertEquals("20.00元/小时", text(page, R.id.tv_work_price));
        click(page, R.id.tv_shift_day);
        assertTrue(page.findViewById(R.id.tv_shift_day).isSelected());
        // Eight hour-wheel items give 8 hours, which reaches the repository as 480 minutes.
        turn(page, R.id.wheel_view_hour, 8);
        assertEquals("(8小时0分钟)", text(page, R.id.tv_duration));
        click(page, R.id.tv_add_mark);
        fill("add_mark", "早到", R.id.btn_confirm);
        click(page, R.id.ll_day_subsidy);
        // The subsidy dialog confirms with tv_save, while the note dialog confirms with
        // btn_confirm.
        fill("add_update_subsidy", "5", R.id.tv_save);
        assertEquals("5.00元", text(page, R.id.tv_day_subsidy));
        click(page, R.id.tv_save);

        assertEquals("正常班明细保存成功", ShadowToast.getTextOfLatestToast());
        assertNull(dialog("add_work_time"));
        assertEquals("08.00", cellText(R.id.tv_work_time));
        // 8 hours at 20 per hour is 160; adding the 5 day subsidy gives 165.
        assertEquals("165.00", HomeTest.text(activity, R.id.tv_month_salary));
        WorkTime saved = repo().getPrimaryWorkTime(context, WorkTime.toDateInt(today));
        assertEquals("早到", saved.getMark());
        assertEquals(480, saved.getDuration());
        assertEquals(5f, repo().getDaySubsidyFine(context, WorkTime.toDateInt(today), 0).getValue(), 0);
    }

    @Test
    public void defaultPriceSetFromThePriceDialogReachesBothOpenPages() {
        addPrice("白班", 20f);
        addPrice("夜班", 25f);
        tapToday();
        // Both pages start on the first stored price, 白班 at 20.
        assertEquals("20.00元/小时", text(page(NormalWorkTimeFragment.class), R.id.tv_work_price));
        assertEquals("20.00元/小时", text(page(OverWorkTimeFragment.class), R.id.tv_work_price));
        click(page(NormalWorkTimeFragment.class), R.id.tv_add_work_price);
        // The title of the price-picking dialog leads to DefaultWorkPriceActivity.
        click(dialog("select_price"), R.id.tv_title);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultWorkPriceActivity.class.getName(), intent.getComponent().getClassName());
        View screen = Robolectric.buildActivity(DefaultWorkPriceActivity.class, intent).setup().get().getWindow().getDecorView();
        click(screen, R.id.tv_default_normal_price);
        // Item 1 is the second price, 夜班 at 25, chosen as the default for normal shifts; the next
        // pick does the same for overtime.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(screen, R.id.tv_default_over_time_price);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Both pages still open in the add_work_time dialog take the new default without being
        // reopened.
        assertEquals("25.00元/小时", text(page(NormalWorkTimeFragment.class), R.id.tv_work_price));
        assertEquals("25.00元/小时", text(page(OverWorkTimeFragment.class), R.id.tv_work_price));
    }

    @Test
    public void overtimeWithPickedPriceAndNote() {
        addPrice("白班", 20f);
        // The id of the second price is kept to check which price the saved overtime points to.
        int night = addPrice("夜间加班", 30f);
        tapToday();
        View page = page(OverWorkTimeFragment.class);
        // One hour item and thirty minute items make 1 hour 30 minutes, shown on the cell as
        // 01.50.
        turn(page, R.id.wheel_view_hour, 1);
        turn(page, R.id.wheel_view_minute, 30);
        click(page, R.id.tv_select_price);
        ListView list = dialog("select_price").findViewById(R.id.lv_prices);
        // A fresh row view for position 1, the second price, is clicked as a tap on that list row
        // would be.
        list.getAdapter().getView(1, null, list).performClick();
        idle();
        assertEquals("30.00元/小时", text(page, R.id.tv_work_price));
        click(page, R.id.tv_add_mark);
        fill("add_mark", "赶工", R.id.btn_confirm);
        assertEquals("赶工", text(page, R.id.tv_mark_content));
        click(page, R.id.btn_save);

        assertEquals("加班明细保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("01.50", cellText(R.id.tv_overtime));
        // 1.5 hours at 30 per hour gives 45.
        assertEquals("45.00", HomeTest.text(activity, R.id.tv_month_salary));
        WorkTime saved = repo().getOvertimeWorkTime(context, WorkTime.toDateInt(today));
        assertEquals(night, saved.getWorkPriceId());
        assertEquals("赶工", saved.getMark());
    }

    @Test
    public void recordChecksRefuseInputThenPriceAddedFromPage() {
        AppPreferences.setDaySubsidyEnabled(context, true);
        tapToday();
        View normal = page(NormalWorkTimeFragment.class);
        View over = page(OverWorkTimeFragment.class);
        // The checks run in this order: the shift is chosen, the duration is non-zero, then a
        // price exists.
        click(normal, R.id.tv_save);
        assertEquals("尚未选择班次，如果仅保存加班数据，切换到【加班】页面保存即可", ShadowToast.getTextOfLatestToast());
        click(normal, R.id.tv_shift_day);
        click(normal, R.id.tv_save);
        assertEquals("工时不能为0", ShadowToast.getTextOfLatestToast());
        // With the rest shift chosen the zero duration is no longer reported, and the missing
        // price is reported instead.
        click(normal, R.id.tv_shift_rest);
        click(normal, R.id.tv_save);
        assertEquals("尚未添加小时工资", ShadowToast.getTextOfLatestToast());
        // The overtime page has its own checks and no shift choice, so zero hours is the first
        // thing refused.
        click(over, R.id.btn_save);
        assertEquals("工时不能为0", ShadowToast.getTextOfLatestToast());
        turn(over, R.id.wheel_view_hour, 2);
        click(over, R.id.btn_save);
        assertEquals("尚未添加小时工资", ShadowToast.getTextOfLatestToast());
        click(normal, R.id.ll_day_subsidy);
        View subsidy = dialog("add_update_subsidy");
        // A blank of spaces counts as empty; a lone dot is refused as an unreadable amount.
        String[][] cases = {{" ", "金额不能为空"}, {".", "金额不正确，请重新输入"}};
        for (String[] c : cases) {
            type(subsidy, R.id.et_content, c[0]);
            click(subsidy, R.id.tv_save);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused saves stored anything for today.
        assertTrue(repo().getWorkTimesByDay(context, WorkTime.toDateInt(today)).isEmpty());

        click(normal, R.id.tv_add_work_price);
        View add = next().getWindow().getDecorView();
        type(add, R.id.et_price_title, "白班");
        type(add, R.id.et_price_value, "22");
        click(add, R.id.btn_save);
        // A price added from the normal page reaches that page, while the overtime page still asks
        // for a price.
        assertEquals("22.00元/小时", text(normal, R.id.tv_work_price));
        assertEquals("请先添加小时工资", text(over, R.id.tv_work_price));
    }

    @Test
    public void oneTimeSaveStoresBothPages() {
        // One-time save puts a button on the dialog itself that validates and saves both pages
        // together.
        AppPreferences.setOneTimeSaveEnabled(context, true);
        addPrice("白班", 20f);
        tapToday();
        View normal = page(NormalWorkTimeFragment.class);
        View over = page(OverWorkTimeFragment.class);
        click(dialog("add_work_time"), R.id.tv_save_one_time);
        // Errors from the combined save are prefixed with the name of the page that failed.
        assertEquals("【正常班】尚未选择班次，如果仅保存加班数据，切换到【加班】页面保存即可", ShadowToast.getTextOfLatestToast());
        click(normal, R.id.tv_shift_night);
        turn(normal, R.id.wheel_view_hour, 8);
        click(dialog("add_work_time"), R.id.tv_save_one_time);
        assertEquals("【加班】工时不能为0", ShadowToast.getTextOfLatestToast());
        // The valid normal page alone was not saved while the overtime page was invalid.
        assertTrue(repo().getWorkTimesByDay(context, WorkTime.toDateInt(today)).isEmpty());
        turn(over, R.id.wheel_view_hour, 2);
        click(dialog("add_work_time"), R.id.tv_save_one_time);

        assertEquals("数据保存/更新成功", ShadowToast.getTextOfLatestToast());
        assertNull(dialog("add_work_time"));
        assertEquals("08.00", cellText(R.id.tv_work_time));
        assertEquals("02.00", cellText(R.id.tv_overtime));
        // One record for the night shift and one for overtime.
        assertEquals(2, repo().getWorkTimesByDay(context, WorkTime.toDateInt(today)).size());
    }

    /** Taps a save button twice, the second tap landing before the first one has closed the dialog. */
    private static void tapTwice(View root, int id) {
        root.findViewById(id).performClick();
        // Runs only the first queued main-looper task, so the second tap lands before the
        // remaining queued work.
        shadowOf(Looper.getMainLooper()).runOneTask();
        root.findViewById(id).performClick();
        idle();
    }

    @Test
    public void aSecondSaveTapUpdatesTheDaysRecordsInsteadOfAddingMore() {
        AppPreferences.setDaySubsidyEnabled(context, true);
        addPrice("白班", 20f);
        tapToday();
        View normal = page(NormalWorkTimeFragment.class);
        click(normal, R.id.tv_shift_day);
        turn(normal, R.id.wheel_view_hour, 8);
        click(normal, R.id.ll_day_subsidy);
        fill("add_update_subsidy", "5", R.id.tv_save);
        // The second tap reports an update, and the counts below show it rewrote the records the
        // first tap made.
        tapTwice(normal, R.id.tv_save);
        assertEquals("正常班明细更新成功", ShadowToast.getTextOfLatestToast());
        int day = WorkTime.toDateInt(today);
        assertEquals(1, repo().getWorkTimesByDay(context, day).size());
        // The day subsidy was not duplicated either.
        assertEquals(1, repo().getDaySubsidyFines(context, day, day, 0).size());

        HomeTest.dayCell(activity, today.get(Calendar.DAY_OF_MONTH)).performClick();
        // Today now has a record, so tapping the cell opens the detail dialog first and its
        // confirm opens the record pages.
        click(dialog("work_time_detail"), R.id.confirm);
        View over = page(OverWorkTimeFragment.class);
        turn(over, R.id.wheel_view_hour, 2);
        tapTwice(over, R.id.btn_save);
        assertEquals("加班明细更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, repo().getWorkTimesByDay(context, day).size());
        assertEquals("02.00", cellText(R.id.tv_overtime));
        // 160 for 8 hours plus the 5 subsidy plus 2 overtime hours at 20 gives 205.
        assertEquals("205.00", HomeTest.text(activity, R.id.tv_month_salary));
    }

    @Test
    public void deleteNormalShiftFromRecordedDay() {
        // Rank 1 with 480 minutes is shown as an 8-hour normal shift.
        repo().saveWorkTimes(context, HomeTest.work(today, 1, 480, addPrice("白班", 20f)));
        tapToday();
        click(dialog("work_time_detail"), R.id.confirm);
        click(page(NormalWorkTimeFragment.class), R.id.tv_delete);
        // The date is formatted as a two-digit month and a two-digit day, so 7 March reads 03月07日.
        assertEquals(String.format("删除%1$tm月%1$td日正常班数据？", today), text(dialog("del_work_time"), R.id.tv_content));
        click(dialog("del_work_time"), R.id.tv_delete);

        assertEquals("正常班明细删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(dialog("add_work_time"));
        assertNull(repo().getPrimaryWorkTime(context, WorkTime.toDateInt(today)));
        // Once the record is gone the cell hides its hours and the month total drops to zero.
        assertEquals(View.GONE, HomeTest.dayCell(activity, today.get(Calendar.DAY_OF_MONTH)).findViewById(R.id.tv_work_time).getVisibility());
        assertEquals("0时", HomeTest.text(activity, R.id.tv_month_hours));
    }

    @Test
    public void detailShowsDayThenUpdatesIt() {
        AppPreferences.setDaySubsidyEnabled(context, true);
        int price = addPrice("白班", 20f);
        // Rank 2 is shown as 夜班; 495 minutes is 8 hours 15 minutes, or 8.25 hours.
        WorkTime night = HomeTest.work(today, 2, 495, price);
        night.setMark("夜里");
        // Rank 7 is stored as overtime: 60 minutes, shown as 1时.
        repo().saveWorkTimes(context, night, HomeTest.work(today, 7, 60, price));
        DaySubsidyFine subsidy = new DaySubsidyFine();
        subsidy.setTargetDate(WorkTime.toDateInt(today));
        subsidy.setValue(8f);
        repo().saveDaySubsidyFines(context, subsidy);
        tapToday();
        View detail = dialog("work_time_detail");
        // 8.25 hours at 20 gives 165, and 1 overtime hour at 20 gives 20. The 8.00 is the day
        // subsidy saved above.
        assertEquals("8时15分 夜班 165.00元 夜里 1时 20.00元 8.00元", String.join(" ", text(detail, R.id.tv_normal_time),
                text(detail, R.id.tv_normal_rank), text(detail, R.id.tv_normal_salary), text(detail, R.id.tv_normal_mark_content),
                text(detail, R.id.tv_over_time), text(detail, R.id.tv_over_salary), text(detail, R.id.tv_day_subsidy)));
        // No overtime note and no day fine were stored, so both rows are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_over_mark_container).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_day_fine_container).getVisibility());

        click(detail, R.id.confirm);
        View page = page(NormalWorkTimeFragment.class);
        // Editing restores the stored rank as the selected shift, together with its note and
        // subsidy.
        assertTrue(page.findViewById(R.id.tv_shift_night).isSelected());
        assertEquals("夜里 8.00元", text(page, R.id.tv_mark_content) + " " + text(page, R.id.tv_day_subsidy));
        // One step adds an hour to 495 minutes, giving 555 minutes, which is 9.25 hours and shows
        // on the cell as 09.25.
        turn(page, R.id.wheel_view_hour, 1);
        click(page, R.id.tv_save);
        assertEquals("正常班明细更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("09.25", cellText(R.id.tv_work_time));
        assertEquals(555, repo().getPrimaryWorkTime(context, WorkTime.toDateInt(today)).getDuration());
    }
}
