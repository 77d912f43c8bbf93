/*
 * Robolectric tests for the Statistics tab of MainActivity and the subsidy and fine screens it
 * opens. Each test seeds work records, day items and month items straight into WorkTimeRepository.
 * start then launches MainActivity and switches to the fragment tagged 统计, whose child fragments
 * are the income page (MonthTotalFragment) and the work detail page (MonthDetailFragment). Rows of
 * their expandable lists are built on demand from the adapters and read by view id. Amounts are
 * checked against sums of the seeded values, and some tests also read the salary on the Home and
 * Mine tabs. Every launched activity controller is kept in screens and destroyed after the test.
 */
package com.taotao.recordworktime;

import static com.taotao.recordworktime.Ui.click;
import static com.taotao.recordworktime.Ui.idle;
import static com.taotao.recordworktime.Ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.calendar.CircleDateUtils;
import app.payroll.DbReset;
import app.payroll.SubsidyFineManager;
import app.payroll.WorkTimeRepository;

import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.activity.AddSubsidyFineActivity;
import com.taotao.recordworktime.ui.activity.MainActivity;
import com.taotao.recordworktime.ui.activity.UpdateSubsidyFineActivity;
import com.taotao.recordworktime.ui.fragment.MonthDetailFragment;
import com.taotao.recordworktime.ui.fragment.MonthTotalFragment;

import event.EventPoster;
import prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The Statistics tab: income page, work detail page, paging, day and month subsidies and fines. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * The application context used for the repository, the preferences and the cycle bounds.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Today's date, which places the seeded work and day items inside the current cycle.
     */
    private final Calendar today = Calendar.getInstance();
    /**
     * Each controller built by launch, kept so that tearDown can destroy every screen a test
     * opened.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private MainActivity main;
    private View stats;

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that records from one test do not reach the totals of the next.
        DbReset.reset();
    }

    @After
    public void tearDown() {
        // Destroys the activities in launch order, MainActivity first.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.destroy();
        }
    }

    private WorkTimeRepository repo() {
        return WorkTimeRepository.getInstance(context);
    }

    /**
     * Saves a fresh price for every record and points the record at the last saved price. Each
     * record therefore carries its own rate, for example 20 for the normal shift and 30 for
     * overtime in the income test.
     */
    private void work(Calendar day, int rank, int minutes, float price, String mark) {
        repo().saveWorkPrices(context, new WorkPrice("白班", price));
        WorkTime workTime = new WorkTime();
        workTime.setTargetDate(WorkTime.toDateInt(day));
        workTime.setRank(rank);
        workTime.setDuration(minutes);
        workTime.setWorkPriceId(repo().getLastWorkPrice(context).getId());
        workTime.setMark(mark);
        repo().saveWorkTimes(context, workTime);
    }

    /** A day subsidy (type 0) or day fine (type 1) for today. */
    private void day(int type, float value) {
        DaySubsidyFine item = new DaySubsidyFine();
        item.setTargetDate(WorkTime.toDateInt(today));
        item.setType(type);
        item.setValue(value);
        repo().saveDaySubsidyFines(context, item);
    }

    private void month(MonthSubsidyFine item, float value) {
        item.setValue(value);
        item.setSelected(1);
        // The cycle start of offset 0 is the current cycle. Dividing its date int by 100 drops the
        // last two decimal digits, giving the month value under which the item is stored.
        item.setTargetMonth(WorkTime.toDateInt(CircleDateUtils.getCycleStart(context, 0)) / 100);
        repo().saveMonthSubsidyFines(context, item);
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs the lifecycle through resume; idle then lets the queued loading and drawing
        // finish before the caller reads views.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the app and switches to its Statistics tab. */
    private void start() {
        main = launch(MainActivity.class, null);
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        // Checks the second tab's title before tapping it, so a different tab order fails here
        // rather than in a later lookup.
        assertEquals("统计", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        idle();
        // Each main tab's fragment is tagged with its title, which tab() relies on.
        stats = tab("统计");
    }

    private View tab(String title) {
        // Looks up the tab fragments of MainActivity by their titles: 首页, 统计 and 我的.
        return main.getSupportFragmentManager().findFragmentByTag(title).getView();
    }

    /** A tab of the Statistics pages. */
    private View pageTab(int position) {
        // Position 0 is the income page tab and position 1 the work detail tab.
        return ((ViewGroup) stats.findViewById(R.id.fragment_tab_main_indicator)).getChildAt(position);
    }

    private View page(Class<? extends Fragment> type) {
        // The income and detail pages are child fragments of the 统计 fragment, so they are searched
        // there.
        for (Fragment page : main.getSupportFragmentManager().findFragmentByTag("统计").getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private ExpandableListView list(Class<? extends Fragment> type) {
        return page(type).findViewById(R.id.expand_lv);
    }

    private static View group(ExpandableListView list, int group) {
        // Builds a new group view from the adapter each call, so it reflects the data as it is at
        // that moment.
        return list.getExpandableListAdapter().getGroupView(group, false, null, list);
    }

    /** "title total" of a group of the income page. */
    private static String groupText(ExpandableListView list, int group) {
        View view = group(list, group);
        return text(view, R.id.title_text) + " " + text(view, R.id.group_total_text);
    }

    private static View child(ExpandableListView list, int group, int child) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Passes the last-child flag as the list would. In the month subsidy group the last child
        // is the row carrying the add button.
        return adapter.getChildView(group, child, child == adapter.getChildrenCount(group) - 1, null, list);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static View dialog(FragmentActivity activity, String tag) {
        // Idles so that the dialog's show transaction is committed before the lookup.
        idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private String total() {
        // The cycle total shown on the income page.
        return text(page(MonthTotalFragment.class), R.id.total_text);
    }

    @Test
    public void incomePageShowsGroupsTotalsAndBars() {
        AppPreferences.setDaySubsidyEnabled(context, true);
        AppPreferences.setDayFineEnabled(context, true);
        work(today, 1, 480, 20f, null);
        work(today, 7, 90, 30f, null);
        day(0, 30f);
        day(1, 10f);
        month(MonthSubsidyFine.newSubsidy("全勤奖"), 50f);
        month(MonthSubsidyFine.newFine("迟到"), 20f);
        start();
        assertEquals("本月收入", ((TextView) pageTab(0)).getText().toString());
        // 160 from 8 hours at 20, plus 45 from 1.5 hours at 30, plus the 30 day subsidy, minus the
        // 10 day fine, plus the 50 month subsidy, minus the 20 month fine, gives 255.
        assertEquals("255.00元", total());
        ExpandableListView list = list(MonthTotalFragment.class);
        // Groups appear in a fixed order. A group for a switched-off day item is left out, so the
        // group indices shift with the preferences, as the later tests show.
        String[] groups = {"工时收入 +160.00元", "加班收入 +45.00元", "日补贴 +30.00元", "日扣款 -10.00元", "月补贴 +50.00元", "月扣款 -20.00元"};
        assertEquals(groups.length, list.getExpandableListAdapter().getGroupCount());
        for (int i = 0; i < groups.length; i++) {
            assertEquals(groups[i], groupText(list, i));
        }
        assertEquals("20.00元*8.00=160.00元", text(child(list, 0, 0), R.id.amount_text));
        assertEquals("30.00元*1.50=45.00元", text(child(list, 1, 0), R.id.amount_text));
        assertEquals("10.00元", text(child(list, 3, 0), R.id.amount_text));
        assertEquals("迟到", text(child(list, 5, 0), R.id.title_text));
        View income = page(MonthTotalFragment.class);
        assertEquals("-10.00", text(income, R.id.day_fine_text));
        // The expected bar values equal each amount as a whole percentage of the largest, 160: 45
        // gives 28 and 50 gives 31.
        assertEquals(100, ((ProgressBar) income.findViewById(R.id.normal_total_bar)).getProgress());
        assertEquals(28, ((ProgressBar) income.findViewById(R.id.overtime_total_bar)).getProgress());
        assertEquals(31, ((ProgressBar) income.findViewById(R.id.month_subsidy_bar)).getProgress());

        // Day fines switched off in the settings (event 1018): their group and bar go, the rest keep their places.
        AppPreferences.setDayFineEnabled(context, false);
        EventPoster.post(1018);
        idle();
        // Without the 10 fine the total is 255 + 10 = 265.
        assertEquals("265.00元", total());
        assertEquals(View.GONE, income.findViewById(R.id.overtime_footer_layout).getVisibility());
        // With the day-fine group gone, the month subsidy moves from index 4 to index 3.
        assertEquals("月补贴 +50.00元", groupText(list, 3));
        assertEquals("全勤奖", text(child(list, 3, 0), R.id.title_text));
    }

    @Test
    public void detailPageListsTheCycleInDateOrderWithNotes() {
        // The later record is saved first, so the order checked below comes from the dates, not
        // from the save order.
        work(CircleDateUtils.getCycleEnd(context, 0), 7, 90, 30f, "赶工");
        work(CircleDateUtils.getCycleStart(context, 0), 1, 480, 20f, null);
        start();
        assertEquals("工时明细", ((TextView) pageTab(1)).getText().toString());
        pageTab(1).performClick();
        idle();
        assertTrue(pageTab(1).isSelected());
        View detail = page(MonthDetailFragment.class);
        assertTrue(detail.isShown());
        // 8 hours plus 1.5 hours of overtime is 9.50 hours; 160 + 45 is 205.
        assertEquals("9.50", text(detail, R.id.tv_detail_header_hours));
        assertEquals("205.00元", text(detail, R.id.tv_amount));
        ExpandableListView list = list(MonthDetailFragment.class);
        SimpleDateFormat date = new SimpleDateFormat("yyyy年MM月dd日");
        View first = group(list, 0);
        assertEquals(date.format(CircleDateUtils.getCycleStart(context, 0).getTime()), text(first, R.id.tv_detail_item_date));
        assertEquals("正常班", text(first, R.id.tv_detail_item_type));
        // Shows the shift name, the price name in brackets and the hourly rate.
        assertEquals("白班（白班）20.00元/小时", text(first, R.id.tv_detail_item_desc));
        assertEquals("8.00小时", text(first, R.id.tv_detail_item_hours));
        assertEquals("160.00元", text(first, R.id.tv_amount));
        // A record without a note has no child row.
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(0));
        View second = group(list, 1);
        assertEquals("加班", text(second, R.id.tv_detail_item_type));
        assertEquals("45.00元", text(second, R.id.tv_amount));
        // The overtime record has a note, so its group shows the icon and one child row holding
        // the note.
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_detail_item_icon).getVisibility());
        assertEquals("赶工", text(list.getExpandableListAdapter().getChildView(1, 0, true, null, list), R.id.tv_detail_item_child));
    }

    @Test
    public void pagingToAnEarlierCycleMovesBothPagesAndBack() {
        // The only record lies in the previous cycle, so the current cycle starts empty.
        work(CircleDateUtils.getCycleStart(context, -1), 1, 600, 20f, null);
        start();
        String current = text(stats, R.id.tv_cur_circle_start_end);
        assertEquals("0.00元", total());
        // The current cycle is the latest one, so paging forward is disabled.
        assertTrue(!stats.findViewById(R.id.iv_next_btn).isEnabled());
        click(stats, R.id.iv_before_btn);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        // The header shows the previous cycle as start and end, each as a two-digit month and day
        // joined by a dash.
        assertEquals(format.format(CircleDateUtils.getCycleStart(context, -1).getTime()) + "-"
                + format.format(CircleDateUtils.getCycleEnd(context, -1).getTime()), text(stats, R.id.tv_cur_circle_start_end));
        // Both pages move together: 10 hours at 20 is 200 on the income page and 10.00 hours on
        // the detail page.
        assertEquals("200.00元", total());
        assertEquals("10.00", text(page(MonthDetailFragment.class), R.id.tv_detail_header_hours));
        click(stats, R.id.iv_next_btn);
        assertEquals(current, text(stats, R.id.tv_cur_circle_start_end));
        assertEquals("0.00元", total());
        assertEquals("0.00", text(page(MonthDetailFragment.class), R.id.tv_detail_header_hours));
    }

    @Test
    public void daySubsidyEditedFromItsRowAndTotalsFollow() {
        AppPreferences.setDaySubsidyEnabled(context, true);
        work(today, 1, 480, 20f, null);
        day(0, 30f);
        start();
        // 160 for the 8 hours plus the 30 day subsidy.
        assertEquals("190.00元", total());
        ExpandableListView list = list(MonthTotalFragment.class);
        // Group 2 is the day subsidy here, since day subsidies are on and day fines are off. The
        // overtime group keeps index 1 even with no overtime.
        child(list, 2, 0).findViewById(R.id.click_area).performClick();
        View dialog = dialog(main, "update_day_subsidy");
        assertEquals("日补贴", text(dialog, R.id.tv_title));
        assertEquals("30.00", text(dialog, R.id.et_content));
        ((EditText) dialog.findViewById(R.id.et_content)).setText("45");
        click(dialog, R.id.tv_save);
        // Raising the subsidy to 45 gives 160 + 45 = 205, on the income page and on Home alike.
        assertEquals("205.00元", total());
        assertEquals("日补贴 +45.00元", groupText(list, 2));
        assertEquals("205.00", text(tab("首页"), R.id.tv_month_salary));
    }

    @Test
    public void monthSubsidiesAddedTickedAndRenamed() {
        start();
        ExpandableListView list = list(MonthTotalFragment.class);
        // With no day items switched on, group 2 is the month subsidy group. Its default item,
        // 其他补贴, is the row carrying the add button.
        View last = child(list, 2, 0);
        assertEquals("其他补贴", text(last, R.id.title_text));
        assertEquals("添加补贴", text(last, R.id.add_text));
        last.findViewById(R.id.add_layout).performClick();
        AddSubsidyFineActivity add = launch(AddSubsidyFineActivity.class, shadowOf(main).getNextStartedActivity());
        View root = add.getWindow().getDecorView();
        assertEquals("添加补贴", text(root, R.id.tv_title));
        ListView items = root.findViewById(R.id.lv_content);
        // The list holds one more row than the known subsidy types.
        assertEquals(SubsidyFineManager.subsidyTypes.size(), items.getAdapter().getCount() - 1);
        View full = row(items, 5);
        assertEquals("全勤奖", text(full, R.id.tv_name));
        full.findViewById(R.id.iv_select).performClick();
        assertTrue(full.findViewById(R.id.iv_select).isSelected());
        full.findViewById(R.id.tv_name).performClick();
        // Built-in names cannot be renamed, and the default item, row 14, cannot be unticked.
        assertEquals("内置名称，不可更改哦", ShadowToast.getTextOfLatestToast());
        View other = row(items, 14);
        other.findViewById(R.id.iv_select).performClick();
        assertEquals("默认项目，不可去掉哦", ShadowToast.getTextOfLatestToast());
        assertTrue(other.findViewById(R.id.iv_select).isSelected());

        click(root, R.id.iv_add);
        View dialog = dialog(add, "add_subsidy_fine");
        assertEquals("添加补贴项", text(dialog, R.id.tv_title));
        ((EditText) dialog.findViewById(R.id.et_content)).setText(" 夜宵补贴 ");
        click(dialog, R.id.tv_save);
        // The new item is appended at row 15, ticked, with the spaces around its name trimmed.
        View mine = row(items, 15);
        assertEquals("夜宵补贴", text(mine, R.id.tv_name));
        assertTrue(mine.findViewById(R.id.iv_select).isSelected());
        mine.findViewById(R.id.tv_name).performClick();
        dialog = dialog(add, "update_subsidy_fine");
        assertEquals("夜宵补贴", text(dialog, R.id.et_content));
        ((EditText) dialog.findViewById(R.id.et_content)).setText("餐补");
        click(dialog, R.id.tv_save);
        // Saving the selection finishes the screen.
        click(root, R.id.tv_btn_save);
        assertTrue(add.isFinishing());

        // The income page lists the ticked items (event 1009).
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(2); i++) {
            names.add(text(child(list, 2, i), R.id.title_text));
        }
        assertTrue(names.toString(), names.containsAll(Arrays.asList("其他补贴", "全勤奖", "餐补")));
        // Exactly the three ticked items are listed: the default, 全勤奖 and the renamed 餐补.
        assertEquals(3, names.size());
    }

    @Test
    public void monthFineAmountSetWithItsChecks() {
        work(today, 1, 480, 20f, null);
        start();
        ExpandableListView list = list(MonthTotalFragment.class);
        // With no day items switched on, group 3 is the month fine group; its first row opens the
        // amount screen for 其他扣款.
        child(list, 3, 0).findViewById(R.id.click_area).performClick();
        Activity set = launch(UpdateSubsidyFineActivity.class, shadowOf(main).getNextStartedActivity());
        View root = set.getWindow().getDecorView();
        assertEquals("设置其他扣款", text(root, R.id.tv_title));
        assertEquals("其他扣款金额(元)", text(root, R.id.tv_item_name));
        EditText value = root.findViewById(R.id.et_value);
        value.setText("");
        click(root, R.id.tv_ok_btn);
        // An empty amount and an unreadable one are refused with different toasts, and the screen
        // stays open.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        value.setText("1..2");
        click(root, R.id.tv_ok_btn);
        assertEquals("金额不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(!set.isFinishing());
        value.setText("12.5");
        click(root, R.id.tv_ok_btn);
        assertTrue(set.isFinishing());
        // 160 for the 8 hours minus the 12.5 fine gives 147.50, shown on the income page and on
        // Home.
        assertEquals("147.50元", total());
        assertEquals("月扣款 -12.50元", groupText(list, 3));
        assertEquals("147.50", text(tab("首页"), R.id.tv_month_salary));
    }

    /** A cycle with no work: Home and Mine count the month subsidy in and the month fine out. */
    @Test
    public void aCycleWithoutWorkShowsMonthSubsidiesLessMonthFines() {
        month(MonthSubsidyFine.newSubsidy("全勤奖"), 50f);
        month(MonthSubsidyFine.newFine("迟到"), 20f);
        start();
        // 50 − 20 = 30. With no work in the cycle the salary is printed with one decimal.
        assertEquals("30.0元", text(tab("首页"), R.id.tv_month_salary));
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        idle();
        assertEquals("30.0元", text(tab("我的"), R.id.tv_month_salary));
    }

    /** Day fines are switched off: their amount counts nowhere; day and month subsidies count in, month fines out. */
    @Test
    public void homeMineAndIncomePageAgreeOnTheCycleSalary() {
        AppPreferences.setDaySubsidyEnabled(context, true);
        work(today, 1, 480, 20f, null);
        day(0, 30f);
        day(1, 10f);
        month(MonthSubsidyFine.newSubsidy("全勤奖"), 50f);
        month(MonthSubsidyFine.newFine("迟到"), 20f);
        start();
        // 160 + 30 + 50 − 20 = 220; the 10 day fine is left out.
        assertEquals("220.00元", total());
        assertEquals("220.00", text(tab("首页"), R.id.tv_month_salary));
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        idle();
        assertEquals("220.00", text(tab("我的"), R.id.tv_month_salary));
    }
}
