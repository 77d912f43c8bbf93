/*
 * Builds the monthly subsidy and fine lists from stored MonthSubsidyFine rows, reached through the
 * WorkTimeRepository singleton. loadSubsidyItems and loadFineItems start from copies of the fixed
 * template lists and fill or extend them with the month's stored items. getSubsidies and getFines
 * return the repository's month rows directly, and the two total methods sum their values.
 * Whenever the repository has nothing for a month, the method saves a default row for that month
 * first. So the first read of a new month writes to the database.
 */
package app.payroll;

import android.content.Context;

import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列出的补贴、扣款都是月度补贴、扣款。
 */
public class SubsidyFineManager {
    public static MonthSubsidyFine otherSubsidy = MonthSubsidyFine.newSubsidy("其他补贴");

    /**
     * Fixed-size list from Arrays.asList, so add or remove throws. Its elements are templates: the
     * load methods hand out fresh copies of them, so no month's id, value or selection stays here.
     */
    public static List subsidyTypes = Arrays.asList(
            MonthSubsidyFine.newSubsidy("白班补贴"),
            MonthSubsidyFine.newSubsidy("夜班补贴"),
            MonthSubsidyFine.newSubsidy("中班补贴"),
            MonthSubsidyFine.newSubsidy("早班补贴"),
            MonthSubsidyFine.newSubsidy("晚班补贴"),
            MonthSubsidyFine.newSubsidy("全勤奖"),
            MonthSubsidyFine.newSubsidy("岗位补贴"),
            MonthSubsidyFine.newSubsidy("伙食补贴"),
            MonthSubsidyFine.newSubsidy("生活补贴"),
            MonthSubsidyFine.newSubsidy("高温补贴"),
            MonthSubsidyFine.newSubsidy("星级补贴"),
            MonthSubsidyFine.newSubsidy("环境补贴"),
            MonthSubsidyFine.newSubsidy("交通补贴"),
            MonthSubsidyFine.newSubsidy("绩效补贴"),
            MonthSubsidyFine.newSubsidy("其他补贴")
    );

    public static MonthSubsidyFine otherFine = MonthSubsidyFine.newFine("其他扣款");

    /**
     * Fine templates, used the same way as subsidyTypes: fixed-size, and loadFineItems copies each
     * one by name, so this order sets the order of the returned list.
     */
    public static List fineTypes = Arrays.asList(
            MonthSubsidyFine.newFine("个人所得税"),
            MonthSubsidyFine.newFine("事假"),
            MonthSubsidyFine.newFine("病假"),
            MonthSubsidyFine.newFine("迟到"),
            MonthSubsidyFine.newFine("业绩不佳"),
            MonthSubsidyFine.newFine("食堂消费"),
            MonthSubsidyFine.newFine("水电费"),
            MonthSubsidyFine.newFine("住宿费"),
            MonthSubsidyFine.newFine("其他扣款")
    );

    /**
     * Volatile so that the double-checked null test in getInstance cannot see a half-built
     * instance from another thread.
     */
    private static volatile SubsidyFineManager instance;

    private Context context;

    /**
     * Keeps only the application context, so the singleton does not hold on to the Activity or
     * Service passed in.
     */
    private SubsidyFineManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The context argument is used only by the call that creates the instance; later calls return
     * the existing one and ignore it.
     */
    public static SubsidyFineManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SubsidyFineManager.class) {
                if (instance == null) {
                    instance = new SubsidyFineManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 读取系统记录的扣款项
     */
    public List loadFineItems(int month) {
        // Fresh copies of the templates in an ArrayList: the template list is fixed-size, items are
        // appended below, and stored values are written into the copies, not the shared templates.
        List fines = new ArrayList();
        for (Object one : fineTypes) {
            fines.add(MonthSubsidyFine.newFine(((MonthSubsidyFine) one).getName()));
        }
        WorkTimeRepository repository = WorkTimeRepository.getInstance(context);
        List storeFines = repository.getMonthFineItems(context, month);
        // When the month has no stored fine rows, a default fine is saved for the month and
        // appended after the templates. The next call for that month then finds that row and takes
        // the else branch.
        if (storeFines == null || storeFines.size() == 0) {
            MonthSubsidyFine fine = MonthSubsidyFine.newDefaultFine();
            fine.setTargetMonth(month);
            repository.saveMonthSubsidyFines(context, fine);
            fines.add(fine);
        } else {
            for (Object one : storeFines) {
                MonthSubsidyFine fine = (MonthSubsidyFine) one;
                // Matching uses MonthSubsidyFine.equals. A stored item equal to a template fills
                // that template's copy. Otherwise it is appended after the templates.
                int index = fines.indexOf(one);
                if (index != -1) {
                    MonthSubsidyFine existFine = (MonthSubsidyFine) fines.get(index);
                    // Name and type stay as the template copy's; only id, value, month and
                    // selection come from storage. For example, a stored row equal to the 迟到
                    // template, with value 50 and selected, fills the copy at index 3.
                    existFine.setId(fine.getId());
                    existFine.setValue(fine.getValue());
                    existFine.setTargetMonth(fine.getTargetMonth());
                    existFine.setSelected(fine.getSelected());
                } else {
                    // Stored rows that match no template, such as custom items, are kept in
                    // storage order after the templates.
                    fines.add(fine);
                }
            }
        }
        return fines;
    }

    /**
     * @return 当前月份补贴总和
     */
    public float getSubsidyTotal(int month) {
        // Sums only what getSubsidies returns, so it can save a default row for an empty month;
        // values 100 and 30.5 give 130.5.
        List subsidies = getSubsidies(month);
        float total = 0;
        if (subsidies != null && subsidies.size() != 0) {
            for (Object one : subsidies) {
                MonthSubsidyFine subsidy = (MonthSubsidyFine) one;
                total += subsidy.getValue();
            }
        }
        return total;
    }

    /**
     * @return 当月补贴记录
     */
    public List getSubsidies(int month) {
        WorkTimeRepository repository = WorkTimeRepository.getInstance(context);
        List subsidies = repository.getMonthSubsidies(context, month);
        // A non-empty repository result is returned as is, without copying or merging with
        // templates.
        if (subsidies != null && subsidies.size() != 0) {
            return subsidies;
        }
        // With no subsidy for the month, a default one is saved and returned alone, so this read
        // may insert a row and the result is never empty.
        MonthSubsidyFine subsidy = MonthSubsidyFine.newDefaultSubsidy();
        subsidy.setTargetMonth(month);
        repository.saveMonthSubsidyFines(context, subsidy);
        subsidies = new ArrayList();
        subsidies.add(subsidy);
        return subsidies;
    }

    /**
     * @return 当月扣款记录
     */
    public List getFines(int month) {
        WorkTimeRepository repository = WorkTimeRepository.getInstance(context);
        List fines = repository.getMonthFines(context, month);
        if (fines != null && fines.size() != 0) {
            return fines;
        }
        // Same default handling as getSubsidies, using a default fine.
        MonthSubsidyFine fine = MonthSubsidyFine.newDefaultFine();
        fine.setTargetMonth(month);
        repository.saveMonthSubsidyFines(context, fine);
        fines = new ArrayList();
        fines.add(fine);
        return fines;
    }

    /**
     * @return 当月扣款总和
     */
    public float getFineTotal(int month) {
        // Works like getSubsidyTotal over getFines, so an empty month totals the saved default
        // fine's value.
        List fines = getFines(month);
        float total = 0;
        if (fines != null && fines.size() != 0) {
            for (Object one : fines) {
                MonthSubsidyFine fine = (MonthSubsidyFine) one;
                total += fine.getValue();
            }
        }
        return total;
    }

    /**
     * 读取自定义的补贴项
     */
    public List loadSubsidyItems(int month) {
        // Fresh copies of the templates, for the same reasons as in loadFineItems.
        List subsidies = new ArrayList();
        for (Object one : subsidyTypes) {
            subsidies.add(MonthSubsidyFine.newSubsidy(((MonthSubsidyFine) one).getName()));
        }
        WorkTimeRepository repository = WorkTimeRepository.getInstance(context);
        List storeSubsidies = repository.getMonthSubsidyItems(context, month);
        // Same default-row handling as loadFineItems, using a default subsidy.
        if (storeSubsidies == null || storeSubsidies.size() == 0) {
            MonthSubsidyFine subsidy = MonthSubsidyFine.newDefaultSubsidy();
            subsidy.setTargetMonth(month);
            repository.saveMonthSubsidyFines(context, subsidy);
            subsidies.add(subsidy);
        } else {
            for (Object one : storeSubsidies) {
                MonthSubsidyFine subsidy = (MonthSubsidyFine) one;
                // Stored items equal to a template update that template's copy. The rest are added
                // at the end.
                int index = subsidies.indexOf(one);
                if (index != -1) {
                    MonthSubsidyFine existSubsidy = (MonthSubsidyFine) subsidies.get(index);
                    existSubsidy.setId(subsidy.getId());
                    existSubsidy.setValue(subsidy.getValue());
                    existSubsidy.setTargetMonth(subsidy.getTargetMonth());
                    existSubsidy.setSelected(subsidy.getSelected());
                } else {
                    subsidies.add(subsidy);
                }
            }
        }
        return subsidies;
    }
}
