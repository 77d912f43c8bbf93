/*
 * Exercises the Home tab through Robolectric: its pay-cycle label, the day cells and cycle totals
 * for recorded work, and paging between cycles. Records are saved through WorkTimeRepository
 * before start() builds MainActivity and runs the main looper. cycle computes the label the tab
 * should show, and dayCell finds a day's cell in the calendar grid.
 */
package com.taotao.recordworktime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;

import app.payroll.DbReset;
import app.payroll.WorkTimeRepository;

import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so a test sees only the records it saves itself.
        DbReset.reset();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work the activity posted during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** "MM月dd日-MM月dd日" of the month `months` away: the pay cycle while it starts on the 1st. */
    private static String cycle(int months) {
        // Day 1 is set before the month is added, so that for example 31 January plus one month
        // stays in February instead of being clamped to its last day.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.add(Calendar.MONTH, months);
        Calendar end = (Calendar) start.clone();
        // The end is the last day of that month. For months -1 in March this gives "02月01日-02月28日"
        // in a non-leap year.
        end.set(Calendar.DAY_OF_MONTH, start.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(start.getTime()) + "-" + format.format(end.getTime());
    }

    /** The visible day cell of this day of the month. */
    static View dayCell(MainActivity activity, int day) {
        // The container holds one child per week, and each week holds day cells that carry a
        // tv_date text.
        ViewGroup weeks = activity.findViewById(R.id.ll_date_container);
        for (int w = 0; w < weeks.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) weeks.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                View cell = week.getChildAt(d);
                TextView date = cell.findViewById(R.id.tv_date);
                // Only visible cells match, so a hidden cell showing the same number is passed
                // over.
                if (cell.getVisibility() == View.VISIBLE && String.valueOf(day).equals(date.getText().toString())) {
                    return cell;
                }
            }
        }
        // Throwing here turns dayCell into an assertion that the day is shown.
        throw new AssertionError("no cell for day " + day);
    }

    @Test
    public void launcherShowsHomeTab() {
        MainActivity activity = start();
        ViewGroup tabs = activity.findViewById(R.id.ll_tabs);
        // The first tab is Home, selected at launch, and shows the current cycle.
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertTrue(activity.findViewById(R.id.tv_cur_circle_start_end).isShown());
        assertEquals(cycle(0), text(activity, R.id.tv_cur_circle_start_end));
    }

    @Test
    public void homeShowsRecordedDayAndCycleTotals() {
        Context context = RuntimeEnvironment.getApplication();
        WorkTimeRepository repository = WorkTimeRepository.getInstance(context);
        repository.saveWorkPrices(context, new WorkPrice("白班", 20f));
        // The id of the price just saved is linked to both records.
        int priceId = repository.getLastWorkPrice(context).getId();
        Calendar today = Calendar.getInstance();
        // 8 hours of day shift and 1.5 hours of overtime today, at 20 an hour.
        repository.saveWorkTimes(context, work(today, 1, 480, priceId), work(today, 7, 90, priceId));

        MainActivity activity = start();
        View cell = dayCell(activity, today.get(Calendar.DAY_OF_MONTH));
        // Rank 1 shows in tv_work_time and rank 7 in tv_overtime: 480 min is 08.00 and 90 min is
        // 01.50.
        assertEquals("08.00", ((TextView) cell.findViewById(R.id.tv_work_time)).getText().toString());
        assertEquals("01.50", ((TextView) cell.findViewById(R.id.tv_overtime)).getText().toString());
        // 9.5 hours at 20 an hour gives the cycle salary of 190.00.
        assertEquals("09.50", text(activity, R.id.tv_month_hours));
        assertEquals("190.00", text(activity, R.id.tv_month_salary));
        ViewGroup prices = activity.findViewById(R.id.ll_added_prices_container);
        // The first saved-price row shows the rate as "20.00元/小时".
        assertEquals("20.00元/小时", ((TextView) prices.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void pagingBackShowsEarlierCycleAndForwardReturns() {
        MainActivity activity = start();
        View next = activity.findViewById(R.id.iv_next_btn);
        // On the current cycle the forward button is disabled.
        assertTrue(!next.isEnabled());
        activity.findViewById(R.id.iv_before_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cycle(-1), text(activity, R.id.tv_cur_circle_start_end));
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MONTH, -1);
        // The call fails unless the last day of the previous month has a visible cell.
        dayCell(activity, earlier.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertTrue(next.isEnabled());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cycle(0), text(activity, R.id.tv_cur_circle_start_end));
    }

    static WorkTime work(Calendar day, int rank, int minutes, int priceId) {
        WorkTime workTime = new WorkTime();
        // WorkTime.toDateInt turns the calendar day into the stored date number.
        workTime.setTargetDate(WorkTime.toDateInt(day));
        workTime.setRank(rank);
        workTime.setDuration(minutes);
        workTime.setWorkPriceId(priceId);
        return workTime;
    }
}
