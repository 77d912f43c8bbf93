/*
 * Robolectric tests of CircleDateUtils' pay cycles, each starting from fresh app preferences. They
 * check that the default cycle runs by calendar month, that a chosen start index moves the cycle's
 * start day, and that out-of-range indexes are refused.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CircleDateUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aCycleFromTheFirstEndsOnTheMonthsLastDay() {
        // With the default choice, offset -1 is the previous cycle, which must span last month
        // from the 1st to its last day.
        Calendar start = CircleDateUtils.getCycleStart(context, -1);
        Calendar end = CircleDateUtils.getCycleEnd(context, -1);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(lastMonth.get(Calendar.MONTH), start.get(Calendar.MONTH));
        assertEquals(start.getActualMaximum(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH));
        assertEquals(start.get(Calendar.MONTH), end.get(Calendar.MONTH));
    }

    @Test
    public void aChosenStartDayRunsToTheDayBeforeItNextMonth() {
        // Index 14 means start day 15, because index 0 is day 1; the cycle then ends on the 14th
        // of the next month.
        CircleDateUtils.setCircleSelectDate(context, 14);
        Calendar start = CircleDateUtils.getCycleStart(context, 0);
        Calendar end = CircleDateUtils.getCycleEnd(context, 0);
        Calendar today = Calendar.getInstance();
        assertEquals(15, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(14, end.get(Calendar.DAY_OF_MONTH));
        // today lies inside the current cycle
        assertEquals(true, !start.after(today) && !end.before(startOfDay(today)));
        Calendar next = (Calendar) start.clone();
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.MONTH), end.get(Calendar.MONTH));
    }

    private static Calendar startOfDay(Calendar day) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Test
    public void anIndexOutsideTheChoicesIsRefused() {
        assertEquals(28, CircleDateUtils.getCircleDateNames(context).size());
        // The 28 choices take indexes 0 to 27, so -1 and 28 lie just outside the range on each
        // side.
        for (int index : new int[]{-1, 28}) {
            try {
                CircleDateUtils.setCircleSelectDate(context, index);
                fail("index " + index + " accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
        // Neither rejected call may have stored anything, so the default stays 0.
        assertEquals(0, CircleDateUtils.getCircleSelectDate(context));
    }
}
