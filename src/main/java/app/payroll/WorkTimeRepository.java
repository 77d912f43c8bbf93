/*
 * Wraps the WorkTimeDatabase DAOs for daily work records, hourly price settings, and per-day and
 * per-month subsidy and fine rows. A single instance keeps the application context. The two
 * subsidy/fine save methods check that every item's type is 0 or 1 before inserting. The shift
 * helpers sort each WorkTime by ShiftType.fromValue(getRank()): DEFAULT and WORK_OVERTIME records
 * do not count as normal shifts, and only WORK_OVERTIME counts as overtime.
 */
package app.payroll;

import android.content.Context;

import app.shift.ShiftType;

import com.taotao.recordworktime.core.persistence.WorkTimeDatabase;
import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 对相关数据库操作的封装类
 */

public class WorkTimeRepository {
    private Context context;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile WorkTimeRepository instance;

    /**
     * Throws on null, so the first getInstance call must pass a real context; only its application
     * context is kept.
     */
    private WorkTimeRepository(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null, Please check");
        }
        this.context = context.getApplicationContext();
    }

    /**
     * The argument matters only on the first call, which creates the instance; later calls return
     * it unchanged.
     */
    public static WorkTimeRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (WorkTimeRepository.class) {
                if (instance == null) {
                    instance = new WorkTimeRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * 删除当日的上班记录
     */
    public void deleteWorkTime(Context context, int day) {
        WorkTimeDatabase.getInstance(context).workTimeDao().delete(day);
    }

    /**
     * 存储上班记录
     */
    public void saveWorkTimes(Context context, WorkTime... workTimes) {
        // Null or empty arrays are skipped, so the DAO insert is never called with nothing to
        // write.
        if (workTimes != null && workTimes.length != 0) {
            WorkTimeDatabase.getInstance(context).workTimeDao().insert(workTimes);
        }
    }

    /**
     * @param day 班次日期
     * @return 当日上班记录
     */
    public List getWorkTimesByDay(Context context, int day) {
        return WorkTimeDatabase.getInstance(context).workTimeDao().findByDate(day);
    }

    /**
     * 读取上班记录
     *
     * @param startDay 起始日期
     * @param endDay   结束日期
     */
    public List getWorkTimesInRange(Context context, int startDay, int endDay) {
        return WorkTimeDatabase.getInstance(context).workTimeDao().findByDateRange(startDay, endDay);
    }

    /**
     * 更新上班记录
     */
    public void updateWorkTimes(Context context, WorkTime... workTimes) {
        WorkTimeDatabase.getInstance(this.context).workTimeDao().update(workTimes);
    }

    /**
     * 读取工时费设置
     */
    public WorkPrice getWorkPrice(Context context, int workPriceId) {
        return WorkTimeDatabase.getInstance(context).workPriceDao().findById(workPriceId);
    }

    /**
     * 存储工时费设置
     */
    public void saveWorkPrices(Context context, WorkPrice... workPrices) {
        WorkTimeDatabase.getInstance(context).workPriceDao().insert(workPrices);
    }

    /**
     * 更新工时费设置
     */
    public void updateWorkPrices(Context context, WorkPrice... workPrices) {
        WorkTimeDatabase.getInstance(context).workPriceDao().update(workPrices);
    }

    /**
     * 读取所有工时费设置
     */
    public List getAllWorkPrices(Context context) {
        return WorkTimeDatabase.getInstance(context).workPriceDao().findAll();
    }

    /**
     * 获取最后一条工时费设置
     */
    public WorkPrice getLastWorkPrice(Context context) {
        // Takes the last element in the order findAll returns; null when there are no settings.
        List workPrices = getAllWorkPrices(context);
        if (workPrices == null || workPrices.size() == 0) {
            return null;
        }
        return (WorkPrice) workPrices.get(workPrices.size() - 1);
    }

    /**
     * 获取第一条工时费设置
     */
    public WorkPrice getFirstWorkPrice(Context context) {
        // Takes the first element in findAll order; null when there are no settings.
        List workPrices = getAllWorkPrices(context);
        if (workPrices == null || workPrices.size() == 0) {
            return null;
        }
        return (WorkPrice) workPrices.get(0);
    }

    /**
     * 存储班次补贴、扣款
     * <p>
     * 类型只能是补贴（0）或扣款（1）
     */
    public void saveDaySubsidyFines(Context context, DaySubsidyFine... fines) {
        // Null or empty input returns without touching the database.
        if (fines == null || fines.length == 0) return;
        // All items are checked before the insert, so one bad type rejects the whole batch: types
        // 0, 1, 2 throw on the third item and none is saved.
        for (DaySubsidyFine fine : fines) {
            if (fine.getType() == 1
                    || fine.getType() == 0) {
                continue;
            }
            throw new IllegalArgumentException("DaySubsidyFine type must be subsidy or fine");
        }
        WorkTimeDatabase.getInstance(context).daySubsidyFineDao().insert(fines);
    }

    /**
     * 更新班次补贴、扣款
     */
    public void updateDaySubsidyFines(Context context, DaySubsidyFine... fines) {
        if (fines == null || fines.length == 0) return;
        WorkTimeDatabase.getInstance(this.context).daySubsidyFineDao().update(fines);
    }

    /**
     * 根据补贴、扣款类型（subsidy fine）查找班次补贴、扣款
     *
     * @param day  查找日期
     * @param type 补贴还是扣款
     */
    public DaySubsidyFine getDaySubsidyFine(Context context, int day, int type) {
        return WorkTimeDatabase.getInstance(this.context).daySubsidyFineDao().findByDateAndType(day, type);
    }

    /**
     * 根据补贴、扣款类型（subsidy fine）读取班次补贴、扣款
     *
     * @param start 开始日期
     * @param end   结束日期
     * @param type  补贴还是扣款
     */
    public List getDaySubsidyFines(Context context, int start, int end, int type) {
        return WorkTimeDatabase.getInstance(this.context).daySubsidyFineDao().findByDateRangeAndType(start, end, type);
    }

    /**
     * 存储月度补贴、扣款
     * <p>
     * 类型只能是补贴（0）或扣款（1）
     */
    public void saveMonthSubsidyFines(Context context, MonthSubsidyFine... fines) {
        // Same all-or-nothing type check as saveDaySubsidyFines: a type 2 item makes the call
        // throw before any insert.
        if (fines == null || fines.length == 0) return;
        for (MonthSubsidyFine fine : fines) {
            if (fine.getType() == 1
                    || fine.getType() == 0) {
                continue;
            }
            throw new IllegalArgumentException("fine type must be subsidy or fine");
        }
        WorkTimeDatabase.getInstance(context).monthSubsidyFineDao().insert(fines);
    }

    /**
     * 更新月度补贴、扣款
     */
    public void updateMonthSubsidyFines(Context context, MonthSubsidyFine... fines) {
        // Null or empty input is a no-op.
        if (fines == null || fines.length == 0) return;
        WorkTimeDatabase.getInstance(this.context).monthSubsidyFineDao().update(fines);
    }

    /**
     * 根据月份读取月度扣款项
     *
     * @return 当月所有扣款项（勾选与否）
     */
    public List getMonthFineItems(Context context, int month) {
        return WorkTimeDatabase.getInstance(context).monthSubsidyFineDao().findTypeOneByMonth(month);
    }

    /**
     * 根据月份读取月度补贴项
     */
    public List getMonthSubsidies(Context context, int month) {
        // Feeds SubsidyFineManager.getSubsidies and its total, while getMonthSubsidyItems feeds
        // loadSubsidyItems.
        return WorkTimeDatabase.getInstance(context).monthSubsidyFineDao().findSelectedTypeZeroByMonth(month);
    }

    /**
     * 根据月份读取月度扣款
     */
    public List getMonthFines(Context context, int month) {
        return WorkTimeDatabase.getInstance(context).monthSubsidyFineDao().findSelectedTypeOneByMonth(month);
    }

    /**
     * 读取月度补贴项（勾选与否）
     */
    public List getMonthSubsidyItems(Context context, int month) {
        return WorkTimeDatabase.getInstance(context).monthSubsidyFineDao().findTypeZeroByMonth(month);
    }

    /**
     * 读取上班记录
     *
     * @param day 日期
     * @return 当日第一条既非默认类型也非加班的上班记录，没有则返回 null
     */
    public WorkTime getPrimaryWorkTime(Context context, int day) {
        // Scans in DAO order and returns the first record whose rank maps to neither DEFAULT nor
        // WORK_OVERTIME. Returns null both when the day has no records and when all of them are
        // filtered out.
        List workTimes = getWorkTimesByDay(context, day);
        if (workTimes == null || workTimes.size() == 0) {
            return null;
        }
        for (Object one : workTimes) {
            WorkTime workTime = (WorkTime) one;
            // Any type fromValue returns other than the two skipped ones counts as a normal shift.
            ShiftType type = ShiftType.fromValue(workTime.getRank());
            if (type == ShiftType.DEFAULT || type == ShiftType.WORK_OVERTIME) {
                continue;
            } else {
                return workTime;
            }
        }
        return null;
    }

    /**
     * 读取在日期范围内的所有正常上班记录
     */
    public List getNormalWorkTimes(Context context, int startDay, int endDay) {
        // Returns null when the range has no records, but an empty list when every record is
        // default or overtime, so callers must handle both.
        List workTimes = getWorkTimesInRange(context, startDay, endDay);
        if (workTimes == null || workTimes.size() == 0) {
            return null;
        }
        List normalWorkTimes = new ArrayList();
        for (Object one : workTimes) {
            WorkTime workTime = (WorkTime) one;
            ShiftType type = ShiftType.fromValue(workTime.getRank());
            if (type == ShiftType.DEFAULT || type == ShiftType.WORK_OVERTIME) {
                continue;
            } else {
                normalWorkTimes.add(workTime);
            }
        }
        return normalWorkTimes;
    }

    /**
     * 读取加班记录
     */
    public WorkTime getOvertimeWorkTime(Context context, int day) {
        // Only the first overtime record of the day is returned; any others are ignored.
        List workTimes = getWorkTimesByDay(context, day);
        if (workTimes == null || workTimes.size() == 0) {
            return null;
        }
        for (Object one : workTimes) {
            WorkTime workTime = (WorkTime) one;
            ShiftType type = ShiftType.fromValue(workTime.getRank());
            if (type == ShiftType.WORK_OVERTIME) {
                return workTime;
            }
        }
        return null;
    }

    /**
     * 读取在日期范围内的所有加班记录
     */
    public List getOvertimeWorkTimes(Context context, int startDay, int endDay) {
        // Same null versus empty-list split as getNormalWorkTimes, keeping only WORK_OVERTIME
        // records.
        List workTimes = getWorkTimesInRange(context, startDay, endDay);
        if (workTimes == null || workTimes.size() == 0) {
            return null;
        }
        List overtimeWorkTimes = new ArrayList();
        for (Object one : workTimes) {
            WorkTime workTime = (WorkTime) one;
            ShiftType type = ShiftType.fromValue(workTime.getRank());
            if (type == ShiftType.WORK_OVERTIME) {
                overtimeWorkTimes.add(workTime);
            }
        }
        return overtimeWorkTimes;
    }
}
