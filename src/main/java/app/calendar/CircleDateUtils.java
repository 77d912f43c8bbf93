/*
 * Stores a chosen index into the circle_date_select array in preferences and turns it into a
 * monthly cycle that starts on day index + 1 of the month. getCycleStart and getCycleEnd both read
 * that stored index, so until setCircleSelectDate runs they use the default 0, which makes cycles
 * start on the 1st.
 */
package app.calendar;

import app.prefs.PrefsUtils;

import android.content.Context;

import com.taotao.recordworktime.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public abstract class CircleDateUtils {
    public static List getCircleDateNames(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.circle_date_select));
    }

    /**
     * 返回值对应你在{@link R.array#circle_date_select}中对应的索引顺序
     */
    public static int getCircleSelectDate(Context context) {
        return PrefsUtils.getInt(context, "CIRCLE_SELECT_DATE", 0);
    }

    public static Calendar getCycleEnd(Context context, int cycle) {
        Calendar cycleStart = getCycleStart(context, cycle);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(cycleStart.getTime());

        // A cycle that starts on the 1st ends on the last day of that month; otherwise, a start of
        // March 10 gives an end of April 9.
        if (cycleStart.get(Calendar.DAY_OF_MONTH) == 1) {
            calendar.set(Calendar.DAY_OF_MONTH, cycleStart.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        return calendar;
    }

    /**
     * 获取周期的开始
     */
    public static Calendar getCycleStart(Context context, int cycle) {
        // The array index is zero-based, so index 9 means the cycle starts on day 10.
        int index = getCircleSelectDate(context) + 1; // 天数

        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        // If the start day has not yet come this month, the current cycle began last month: on the
        // 5th with start day 10, the start is the 10th of the previous month.
        if (index > day) {
            calendar.add(Calendar.MONTH, -1);
        }
        calendar.set(Calendar.DAY_OF_MONTH, index);
        // cycle shifts the result by whole months, so 0 is the current cycle, -1 the previous one
        // and 1 the next one.
        calendar.add(Calendar.MONTH, cycle);

        return calendar;
    }

    public static void setCircleSelectDate(Context context, int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Index is not right");
        }
        // Valid indexes run from 0 to one less than the number of names in the string array.
        if (index >= getCircleDateNames(context).size()) {
            throw new IllegalArgumentException("Index is not right");
        }

        PrefsUtils.putInt(context, "CIRCLE_SELECT_DATE", index);
    }
}
