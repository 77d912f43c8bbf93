/*
 * Builds a pay summary for one pay cycle, picked by an offset, and shows it as a header plus an
 * expandable list. loadData fetches normal and overtime work records, optional per-day subsidies
 * and fines, and month-level subsidies and fines, then sums each kind into fields. refreshList,
 * refreshTotal and refreshSummary draw those fields. Every reload (initViews, onOffsetChanged,
 * onEvent) runs the four methods in that order. On the first pass refreshList must come before the
 * other two, because it inflates headerView, which they read. The adapter maps each group position
 * onto six fixed categories by counting the group titles, and its row clicks open editors whose
 * saves post reload events.
 */
package com.taotao.recordworktime.ui.fragment;

import ad.AdManager;
import ad.AdSlot;
import app.config2.ConfigHelper;

import app.util.LogUtil;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.taotao.framework.base.BaseFragment;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.activity.AddSubsidyFineActivity;
import com.taotao.recordworktime.ui.activity.UpdateSubsidyFineActivity;
import com.taotao.recordworktime.ui.dialog.AddUpdateDaySubsidyFineDialog;

import app.calendar.CircleDateUtils;
import app.core.UserSession;
import app.payroll.SubsidyFineManager;
import app.payroll.WorkTimeRepository;
import app.shift.ShiftType;
import prefs.AppPreferences;
import event.EventMessage;
import event.EventPoster;
import util.DensityUtil;
import adloader.SplashAdLoader;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthTotalFragment extends BaseFragment
        implements StatisticsFragment.OffsetListener {
    /**
     * Bound by ButterKnife; it holds one group per entry of groupTitles, below the inflated
     * summary header.
     */
    @BindView(R.id.expand_lv)
    ExpandableListView expand_lv;

    /**
     * Created lazily on the first refreshList. Once it is non-null, the header and footer have
     * already been added, so later refreshes only notify the adapter.
     */
    private ExpandableAdapter adapter;

    /**
     * Two decimals with a yuan suffix, for example 12.5 formats as "12.50元".
     */
    private static final DecimalFormat yuanAmountFormat = new DecimalFormat("#0.00元");

    /**
     * Two decimals without a unit; callers add the "+" or "-" sign themselves.
     */
    private static final DecimalFormat amountFormat = new DecimalFormat("#0.00");

    /**
     * Static, so every instance shares it. loadData rebuilds it on each reload, and its size (4, 5
     * or 6) is what getCategory uses to decide which categories are present.
     */
    private static List<String> groupTitles = new ArrayList<>();

    /**
     * Parallel to groupTitles: entry i colours the amount text of group i, so both lists must be
     * appended in the same order.
     */
    private static List<Integer> groupColors = new ArrayList<>();

    /**
     * Passed to CircleDateUtils to choose the pay cycle. It stays 0 until onOffsetChanged sets it.
     */
    private int monthOffset;

    /**
     * Work records inside the current cycle, as returned by the repository; the null case is
     * handled as empty everywhere.
     */
    private List<WorkTime> normalWorkTimes;

    private List<WorkTime> overtimeWorkTimes;

    /**
     * Month-level entries for monthKey; they back the last two groups.
     */
    private List<MonthSubsidyFine> monthSubsidies, monthFines;

    /**
     * Set back to null on every load and filled only when the matching day feature is enabled, so
     * disabled features report zero children.
     */
    private List<DaySubsidyFine> daySubsidyList, dayFineList;

    private float monthFineTotal;

    private float monthSubsidyTotal;

    private float normalTotal;

    private float overtimeTotal;

    /**
     * The cycle start's date integer with its last two digits removed by integer division by 100.
     * The same key drives the month subsidy and fine queries and is passed to the add activities.
     */
    private int monthKey;

    /**
     * Header views are looked up lazily on first use, because headerView exists only after the
     * first refreshList.
     */
    TextView totalText;

    View headerView;

    private LinearLayout summaryLayout;

    TextView normalTotalText, overtimeTotalText;

    ProgressBar normalTotalBar, overtimeTotalBar;

    TextView daySubsidyText;

    ProgressBar daySubsidyBar;

    TextView dayFineText;

    ProgressBar dayFineBar;

    TextView monthSubsidyText;

    ProgressBar monthSubsidyBar;

    TextView monthFineText;

    ProgressBar monthFineBar;

    private float daySubsidyTotal;

    private float dayFineTotal;

    /** 头部广告栏相关 */
    RelativeLayout adContainer;
    FrameLayout adFrame;

    /**
     * Shows and loads a 320x50 banner when the "summary" config flag (default true) is set and the
     * user is not VIP; otherwise it hides the container. It returns early if it runs before the
     * header is inflated.
     */
    private void refreshAdBanner() {
        if (headerView == null) {
            return;
        }
        adContainer = headerView.findViewById(R.id.ad_container);
        adFrame = headerView.findViewById(R.id.ad_frame);
        if (ConfigHelper.getBoolConfig(context, "summary", true) && !UserSession.isVip2()) {
            adContainer.setVisibility(View.VISIBLE);
            //加载banner
            SplashAdLoader splashAdLoader = new SplashAdLoader();
            // Each call, including every onResume, creates a new loader and starts a fresh load
            // into adFrame.
            splashAdLoader.load(
                getActivity(),
                adFrame,
                AdManager.BANNER,
                AdSlot.MAIN,
                320,
                50);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the new offset, then reloads and redraws everything in the same order as initViews.
     */
    @Override
    public void onOffsetChanged(int offset) {
        monthOffset = offset;
        loadData();
        refreshList();
        refreshTotal();
        refreshSummary();
    }

    /**
     * Recomputes all data for the cycle. The first two groups are always present, the day groups
     * only when their feature is on, and the month groups are always last, giving 4, 5 or 6
     * groups.
     */
    private void loadData() {
        // Both static lists are cleared before refilling, because otherwise each reload would
        // append duplicate groups.
        groupTitles.clear();
        groupColors.clear();
        groupTitles.add("工时收入");
        groupTitles.add("加班收入");
        groupColors.add(Color.parseColor(ShiftType.DAY.colorHex));
        groupColors.add(Color.parseColor(ShiftType.NOON.colorHex));
        // Reset before accumulating, because the loops below add onto the previous cycle's sums.
        normalTotal = 0;
        overtimeTotal = 0;

        Calendar cycleStart = CircleDateUtils.getCycleStart(context, monthOffset);
        Calendar cycleEnd = CircleDateUtils.getCycleEnd(context, monthOffset);

        normalWorkTimes =
            WorkTimeRepository.getInstance(context)
                .getNormalWorkTimes(context, WorkTime.toDateInt(cycleStart), WorkTime.toDateInt(cycleEnd));
        overtimeWorkTimes =
            WorkTimeRepository.getInstance(context)
                .getOvertimeWorkTimes(context, WorkTime.toDateInt(cycleStart), WorkTime.toDateInt(cycleEnd));
        // Each record earns duration / 60 times its price value; for example, a duration of 90 at
        // a price of 20 gives 1.5 * 20 = 30.0. The sum is computed in double and narrowed to float
        // by the compound assignment.
        if (normalWorkTimes != null && normalWorkTimes.size() != 0) {
            for (WorkTime worktime : normalWorkTimes) {
                // One price lookup per record, using the price id stored on that record.
                WorkPrice workPrice =
                    WorkTimeRepository.getInstance(context).getWorkPrice(context, worktime.getWorkPriceId());
                normalTotal += worktime.getDuration() * 1.0 / 60.0 * workPrice.getValue();
            }
        } else {
            normalTotal = 0;
        }

        if (overtimeWorkTimes != null && overtimeWorkTimes.size() != 0) {
            for (WorkTime worktime : overtimeWorkTimes) {
                WorkPrice workPrice =
                    WorkTimeRepository.getInstance(context).getWorkPrice(context, worktime.getWorkPriceId());
                overtimeTotal += worktime.getDuration() * 1.0 / 60.0 * workPrice.getValue();
            }
        } else {
            overtimeTotal = 0;
        }
        // Derived from the cycle start, so a cycle spanning two calendar months is keyed by the
        // month it starts in.
        monthKey = WorkTime.toDateInt(cycleStart) / 100;

        monthSubsidies = SubsidyFineManager.getInstance(context).getSubsidies(monthKey);
        monthFines = SubsidyFineManager.getInstance(context).getFines(monthKey);

        // Month totals come from the manager's own total queries rather than from summing the
        // lists above.
        monthSubsidyTotal = SubsidyFineManager.getInstance(context).getSubsidyTotal(monthKey);
        monthFineTotal = SubsidyFineManager.getInstance(context).getFineTotal(monthKey);

        // Cleared before the preference check, so a disabled feature leaves a total of 0 and a
        // null list, and refreshTotal and refreshSummary then ignore it.
        daySubsidyTotal = 0;
        daySubsidyList = null;
        //如果日补贴功能开启，才显示日补贴
        if (AppPreferences.isDaySubsidyEnabled(context)) {
            groupTitles.add("日补贴");
            groupColors.add(Color.parseColor(ShiftType.REST.colorHex));
            // The last argument selects the kind in the shared day query: 0 here for subsidies and
            // 1 below for fines.
            daySubsidyList =
                WorkTimeRepository.getInstance(context)
                    .getDaySubsidyFines(
                        context,
                        WorkTime.toDateInt(cycleStart),
                        WorkTime.toDateInt(cycleEnd),
                        0);
            if (daySubsidyList != null && daySubsidyList.size() != 0) {
                for (DaySubsidyFine daySubsidyFine : daySubsidyList) {
                    daySubsidyTotal +=
                        daySubsidyFine.getValue();
                }
            }
        }

        dayFineTotal = 0;
        dayFineList = null;
        //如果日扣款功能开启，才显示日扣款
        if (AppPreferences.isDayFineEnabled(context)) {
            groupTitles.add("日扣款");
            groupColors.add(Color.parseColor(ShiftType.AFTERNOON.colorHex));
            dayFineList =
                WorkTimeRepository.getInstance(context)
                    .getDaySubsidyFines(
                        context,
                        WorkTime.toDateInt(cycleStart),
                        WorkTime.toDateInt(cycleEnd),
                        1);
            if (dayFineList != null && dayFineList.size() != 0) {
                for (DaySubsidyFine dayFine : dayFineList) {
                    dayFineTotal += dayFine.getValue();
                }
            }
        }

        // Month groups are appended after the optional day groups, so they always occupy the last
        // two positions, which getCategory depends on.
        groupTitles.add("月补贴");
        groupTitles.add("月扣款");
        groupColors.add(Color.parseColor(ShiftType.NIGHT.colorHex));
        groupColors.add(Color.parseColor(ShiftType.MORNING.colorHex));
    }

    /**
     * The first call sets the adapter, adds the summary header with its ad banner, and adds a 16dp
     * blank footer. Later calls only notify the adapter, so the list re-reads the group count and
     * categories from the rebuilt groupTitles.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new ExpandableAdapter();
            expand_lv.setAdapter(adapter);
            //添加广告头
            headerView = LayoutInflater.from(context).inflate(R.layout.header_summary, expand_lv, false);
            expand_lv.addHeaderView(headerView);
            refreshAdBanner();
            //在底部增加一个空行
            View footer = new View(context);
            footer.setMinimumHeight(DensityUtil.dp2px(context, 16.0));
            expand_lv.addFooterView(footer);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws one bar per total, each scaled against the largest total. The header views are cached
     * on first use.
     */
    private void refreshSummary() {
        if (summaryLayout == null) {
            summaryLayout = headerView.findViewById(R.id.summary_editor_layout);
        }
        if (normalFooter == null) {
            normalFooter = headerView.findViewById(R.id.normal_footer_layout);
        }
        if (overtimeFooter == null) {
            overtimeFooter = headerView.findViewById(R.id.overtime_footer_layout);
        }
        // When nothing is positive, the whole summary block is hidden and the bars are left as
        // they were.
        if (normalTotal <= 0
            && overtimeTotal <= 0
            && monthSubsidyTotal <= 0
            && monthFineTotal <= 0
            && daySubsidyTotal <= 0
            && dayFineTotal <= 0) {
            summaryLayout.setVisibility(View.GONE);
            return;
        } else {
            // These footer rows are tied directly to the day feature preferences, not to whether
            // any day data exists.
            normalFooter.setVisibility(
                AppPreferences.isDaySubsidyEnabled(context) ? View.VISIBLE : View.GONE);
            overtimeFooter.setVisibility(
                AppPreferences.isDayFineEnabled(context) ? View.VISIBLE : View.GONE);
            summaryLayout.setVisibility(View.VISIBLE);

            if (normalTotalText == null) {
                normalTotalText = headerView.findViewById(R.id.normal_total_text);
                normalTotalBar = headerView.findViewById(R.id.normal_total_bar);
                overtimeTotalText = headerView.findViewById(R.id.overtime_total_text);
                overtimeTotalBar = headerView.findViewById(R.id.overtime_total_bar);

                daySubsidyText = headerView.findViewById(R.id.day_subsidy_text);
                daySubsidyBar = headerView.findViewById(R.id.day_subsidy_bar);
                dayFineText = headerView.findViewById(R.id.day_fine_text);
                dayFineBar = headerView.findViewById(R.id.day_fine_bar);

                monthSubsidyText = headerView.findViewById(R.id.month_subsidy_text);
                monthSubsidyBar = headerView.findViewById(R.id.month_subsidy_bar);
                monthFineText = headerView.findViewById(R.id.month_fine_text);
                monthFineBar = headerView.findViewById(R.id.month_fine_bar);
            }
            // The largest of the six totals and 0. In this branch at least one total is positive,
            // so the divisor below is never zero. For example, normal 300 and overtime 150 give
            // bars of 100 and 50.
            float maxTotal =
                Math.max(
                    Math.max(
                        Math.max(
                            Math.max(
                                Math.max(Math.max(0, normalTotal), overtimeTotal),
                                daySubsidyTotal),
                            dayFineTotal),
                        monthSubsidyTotal),
                    monthFineTotal);

            normalTotalText.setText("+" + amountFormat.format(normalTotal));
            normalTotalBar.setProgress((int)(normalTotal / maxTotal * 100));

            overtimeTotalText.setText("+" + amountFormat.format(overtimeTotal));
            overtimeTotalBar.setProgress((int)(overtimeTotal / maxTotal * 100));

            daySubsidyText.setText("+" + amountFormat.format(daySubsidyTotal));
            daySubsidyBar.setProgress((int)(daySubsidyTotal / maxTotal * 100));

            dayFineText.setText("-" + amountFormat.format(dayFineTotal));
            dayFineBar.setProgress((int)(dayFineTotal / maxTotal * 100));

            monthSubsidyText.setText("+" + amountFormat.format(monthSubsidyTotal));
            monthSubsidyBar.setProgress((int)(monthSubsidyTotal / maxTotal * 100));

            monthFineText.setText("-" + amountFormat.format(monthFineTotal));
            monthFineBar.setProgress((int)(monthFineTotal / maxTotal * 100));
        }
    }

    /**
     * Writes the net pay into the header: incomes and subsidies minus fines. For example, 300 +
     * 150 + 50 - 20 shows "480.00元". Disabled day features contribute 0.
     */
    private void refreshTotal() {
        if (totalText == null) {
            totalText = headerView.findViewById(R.id.total_text);
        }
        totalText.setText(
            yuanAmountFormat.format(
                normalTotal
                    + overtimeTotal
                    + monthSubsidyTotal
                    - monthFineTotal
                    + daySubsidyTotal
                    - dayFineTotal));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month_total;
    }

    /**
     * First load: refreshList must run before refreshTotal and refreshSummary, because it creates
     * headerView.
     */
    @Override
    protected void initViews(View contentView) {
        loadData();
        refreshList();
        refreshTotal();
        refreshSummary();
    }

    /**
     * Reloads everything for the listed codes and ignores all others. Codes 1016 and 1017 are the
     * ones the adapter posts after saving a day subsidy or fine.
     */
    @Override
    public void onEvent(EventMessage message) {
        // 数据变化的事件，重新加载
        switch (message.getCode()) {
            case 1008:
            case 1009:
            case 1016:
            case 1017:
            case 1018:
                loadData();
                refreshList();
                refreshTotal();
                refreshSummary();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the config flag and VIP status each time the fragment resumes, so the banner's
        // visibility follows them.
        refreshAdBanner();
    }

    /**
     * Holds no data of its own; every method reads the outer fragment's lists and totals, so they
     * must be loaded before the list renders.
     */
    class ExpandableAdapter extends BaseExpandableListAdapter {
        /** 所有分组类别，顺序与全部分组标题的顺序一致 */
        public final List categoryNames = new ArrayList() {{
            add("NORMAL");
            add("OVERTIME");
            add("DAY_SUBSIDY");
            add("DAY_FINE");
            add("MONTH_SUBSIDY");
            add("MONTH_FINE");
        }};

        /**
         * Maps a visible position to its category by skipping the absent day groups. With 4
         * groups, positions 2 and 3 map to MONTH_SUBSIDY and MONTH_FINE. With 5 groups and only
         * day subsidy on, position 3 maps to MONTH_SUBSIDY. With 5 groups and only day fine on,
         * position 2 maps to DAY_FINE.
         */
        private String getCategory(int groupPosition) {
            if (groupTitles.size() == 6) {
                return (String)categoryNames.get(groupPosition);
            } else if (groupTitles.size() == 4) {
                return groupPosition <= 1
                    ? (String)categoryNames.get(groupPosition)
                    : (String)categoryNames.get(groupPosition + 2);
            } else if (groupTitles.size() == 5) {
                // Reads the preference at render time, so the mapping stays correct only while it
                // matches the value loadData saw.
                if (AppPreferences.isDaySubsidyEnabled(context)) {
                    return groupPosition <= 2
                        ? (String)categoryNames.get(groupPosition)
                        : (String)categoryNames.get(groupPosition + 1);
                } else {
                    return groupPosition <= 1
                        ? (String)categoryNames.get(groupPosition)
                        : (String)categoryNames.get(groupPosition + 1);
                }
            } else {
                return null;
            }
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            String category = getCategory(groupPosition);
            switch (category) {
                case "NORMAL":
                    return normalWorkTimes.get(childPosition);
                case "OVERTIME":
                    return overtimeWorkTimes.get(childPosition);
                case "DAY_SUBSIDY":
                    return daySubsidyList.get(childPosition);
                case "DAY_FINE":
                    return dayFineList.get(childPosition);
                case "MONTH_SUBSIDY":
                    return monthSubsidies.get(childPosition);
                case "MONTH_FINE":
                    return monthFines.get(childPosition);
            }
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {

            return childPosition;
        }

        @Override
        public View getChildView(
            int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                childViewHolder = new ChildViewHolder();
                convertView =
                    LayoutInflater.from(context).inflate(R.layout.editor_item_child, parent, false);
                childViewHolder.container = convertView.findViewById(R.id.container);
                childViewHolder.titleText = convertView.findViewById(R.id.title_text);
                childViewHolder.amountText = convertView.findViewById(R.id.amount_text);
                childViewHolder.iconView = convertView.findViewById(R.id.icon_view);
                childViewHolder.addButton =
                    convertView.findViewById(R.id.add_layout);
                childViewHolder.addText = convertView.findViewById(R.id.add_text);
                childViewHolder.clickArea = convertView.findViewById(R.id.click_area);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder)convertView.getTag();
            }

            String category = getCategory(groupPosition);
            LogUtil.log("groupPosition " + groupPosition + " category " + category);
            switch (category) {
                case "NORMAL":
                    WorkTime normalTime = normalWorkTimes.get(childPosition);
                    final WorkPrice price =
                        WorkTimeRepository.getInstance(context)
                            .getWorkPrice(context, normalTime.getWorkPriceId());
                    try {
                        // Stored target dates are integers parsed with keyDateFormat. The amount
                        // line reads price * hours = pay, for example "20.00元*1.50=30.00元".
                        Date date = keyDateFormat.parse(String.valueOf(normalTime.getTargetDate()));
                        childViewHolder.titleText.setText(
                            dateFormat.format(date) + "（" + price.getName() + "）");
                        childViewHolder.amountText.setText(
                            yuanAmountFormat.format(price.getValue())
                                + "*"
                                + amountFormat.format(normalTime.getDuration() / 60f)
                                + "="
                                + yuanAmountFormat.format(
                                price.getValue() * normalTime.getDuration() / 60f));
                        childViewHolder.iconView.setVisibility(View.INVISIBLE);
                        childViewHolder.addButton.setVisibility(View.GONE);
                    } catch (ParseException e) {
                        // On a parse failure the title, amount, icon and add button are not
                        // updated, so a recycled row keeps its previous content.
                        e.printStackTrace();
                    }
                    // Cleared because a recycled view may still carry a click listener from a day
                    // or month row.
                    childViewHolder.clickArea.setOnClickListener(null);
                    break;
                case "OVERTIME":
                    WorkTime overtimeTime = overtimeWorkTimes.get(childPosition);
                    final WorkPrice overtimePrice =
                        WorkTimeRepository.getInstance(context)
                            .getWorkPrice(context, overtimeTime.getWorkPriceId());
                    try {
                        Date date =
                            keyDateFormat.parse(String.valueOf(overtimeTime.getTargetDate()));
                        childViewHolder.titleText.setText(
                            dateFormat.format(date) + "（" + overtimePrice.getName() + "）");
                        childViewHolder.amountText.setText(
                            yuanAmountFormat.format(overtimePrice.getValue())
                                + "*"
                                + amountFormat.format(overtimeTime.getDuration() / 60f)
                                + "="
                                + yuanAmountFormat.format(
                                overtimePrice.getValue() * overtimeTime.getDuration() / 60f));
                        childViewHolder.iconView.setVisibility(View.INVISIBLE);
                        childViewHolder.addButton.setVisibility(View.GONE);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    childViewHolder.clickArea.setOnClickListener(null);
                    break;
                case "DAY_SUBSIDY":
                    try {
                        final DaySubsidyFine daySubsidyFine = daySubsidyList.get(childPosition);
                        Date date = keyDateFormat.parse(String.valueOf(daySubsidyFine.getTargetDate()));
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes
                        // weekdayNames, which starts with Sunday.
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                        childViewHolder.titleText.setText(dateFormat.format(date) + " " + weekdayNames[dayOfWeek - 1]);
                        childViewHolder.amountText.setText(yuanAmountFormat.format(daySubsidyFine.getValue()));
                        childViewHolder.iconView.setVisibility(View.VISIBLE);
                        childViewHolder.addButton.setVisibility(View.GONE);
                        // Tapping the row opens the day subsidy edit dialog for this entry.
                        childViewHolder.clickArea.setOnClickListener(v -> editDaySubsidy(daySubsidyFine, v));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case "DAY_FINE":
                    try {
                        final DaySubsidyFine dayFine = dayFineList.get(childPosition);
                        Date date = keyDateFormat.parse(String.valueOf(dayFine.getTargetDate()));
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                        childViewHolder.titleText.setText(dateFormat.format(date) + " " + weekdayNames[dayOfWeek - 1]);
                        childViewHolder.amountText.setText(yuanAmountFormat.format(dayFine.getValue()));
                        childViewHolder.iconView.setVisibility(View.VISIBLE);
                        childViewHolder.addButton.setVisibility(View.GONE);
                        childViewHolder.clickArea.setOnClickListener(v -> editDayFine(dayFine, v));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case "MONTH_SUBSIDY":
                    final MonthSubsidyFine monthSubsidyFine = monthSubsidies.get(childPosition);
                    childViewHolder.titleText.setText(monthSubsidyFine.getName());
                    childViewHolder.amountText.setText(
                        yuanAmountFormat.format(monthSubsidyFine.getValue()));
                    childViewHolder.iconView.setVisibility(View.VISIBLE);
                    // The add button appears only on the last child, so it shows once at the
                    // bottom of the group. An empty month group has no children and therefore no
                    // add button.
                    childViewHolder.addButton.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
                    childViewHolder.addText.setText("添加补贴");
                    childViewHolder.clickArea.setOnClickListener(v -> editMonthSubsidy(monthSubsidyFine, v));
                    // The listener is set on every bind, because recycled rows may come from the
                    // other month category.
                    childViewHolder.addButton.setOnClickListener(v -> addMonthSubsidy(v));
                    break;
                case "MONTH_FINE":
                    final MonthSubsidyFine monthFine = monthFines.get(childPosition);
                    childViewHolder.titleText.setText(monthFine.getName());
                    childViewHolder.amountText.setText(
                        yuanAmountFormat.format(monthFine.getValue()));
                    childViewHolder.iconView.setVisibility(View.VISIBLE);
                    childViewHolder.addButton.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
                    childViewHolder.addText.setText("添加扣款");
                    childViewHolder.clickArea.setOnClickListener(v -> editMonthFine(monthFine, v));
                    childViewHolder.addButton.setOnClickListener(v -> addMonthFine(v));
                    break;
            }

            // The last child gets the end background so the group's card closes visually.
            if (isLastChild) {
                childViewHolder.container.setBackgroundResource(R.drawable.background_list_item_end);
            } else {
                childViewHolder.container.setBackgroundResource(R.drawable.background_list_item);
            }
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            String category = getCategory(groupPosition);
            switch (category) {
                case "NORMAL":
                    return normalWorkTimes == null ? 0 : normalWorkTimes.size();
                case "OVERTIME":
                    return overtimeWorkTimes == null ? 0 : overtimeWorkTimes.size();
                case "DAY_SUBSIDY":
                    return daySubsidyList == null ? 0 : daySubsidyList.size();
                case "DAY_FINE":
                    return dayFineList == null ? 0 : dayFineList.size();
                case "MONTH_SUBSIDY":
                    return monthSubsidies == null ? 0 : monthSubsidies.size();
                case "MONTH_FINE":
                    return monthFines == null ? 0 : monthFines.size();
            }
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupTitles.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groupTitles.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(
            int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            if (convertView == null) {
                groupViewHolder = new GroupViewHolder();
                convertView =
                    LayoutInflater.from(context).inflate(R.layout.editor_item_group, parent, false);
                groupViewHolder.container = convertView.findViewById(R.id.container);
                groupViewHolder.titleText = convertView.findViewById(R.id.title_text);
                groupViewHolder.amountText = convertView.findViewById(R.id.group_total_text);
                groupViewHolder.iconView = convertView.findViewById(R.id.arrow_icon);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder)convertView.getTag();
            }
            switch (getCategory(groupPosition)) {
                case "NORMAL":
                    groupViewHolder.amountText.setText(
                        "+" + yuanAmountFormat.format(normalTotal));
                    // The open background is used only when the group has children, so an empty
                    // group always looks closed even if it is expanded.
                    if (normalWorkTimes != null && normalWorkTimes.size() != 0) {
                        groupViewHolder.container.setBackgroundResource(
                            isExpanded
                                ? R.drawable.background_list_item_last_open
                                : R.drawable.background_list_item_last_close);
                    } else {
                        groupViewHolder.container.setBackgroundResource(
                            R.drawable.background_list_item_last_close);
                    }
                    break;
                case "OVERTIME":
                    groupViewHolder.amountText.setText(
                        "+" + yuanAmountFormat.format(overtimeTotal));
                    if (overtimeWorkTimes != null && overtimeWorkTimes.size() != 0) {
                        groupViewHolder.container.setBackgroundResource(
                            isExpanded
                                ? R.drawable.background_list_item_last_open
                                : R.drawable.background_list_item_last_close);
                    } else {
                        groupViewHolder.container.setBackgroundResource(
                            R.drawable.background_list_item_last_close);
                    }
                    break;
                case "DAY_SUBSIDY":
                    groupViewHolder.amountText.setText(
                        "+" + yuanAmountFormat.format(daySubsidyTotal));
                    if (daySubsidyList != null && daySubsidyList.size() != 0) {
                        groupViewHolder.container.setBackgroundResource(
                            isExpanded
                                ? R.drawable.background_list_item_last_open
                                : R.drawable.background_list_item_last_close);
                    } else {
                        groupViewHolder.container.setBackgroundResource(
                            R.drawable.background_list_item_last_close);
                    }
                    break;
                case "DAY_FINE":
                    groupViewHolder.amountText.setText(
                        "-" + yuanAmountFormat.format(dayFineTotal));
                    if (dayFineList != null && dayFineList.size() != 0) {
                        groupViewHolder.container.setBackgroundResource(
                            isExpanded
                                ? R.drawable.background_list_item_last_open
                                : R.drawable.background_list_item_last_close);
                    } else {
                        groupViewHolder.container.setBackgroundResource(
                            R.drawable.background_list_item_last_close);
                    }
                    break;
                case "MONTH_SUBSIDY":
                    // Month totals are queried again here rather than taken from the cached
                    // monthSubsidyTotal and monthFineTotal fields.
                    groupViewHolder.amountText.setText(
                        "+"
                            + yuanAmountFormat.format(
                            SubsidyFineManager.getInstance(context).getSubsidyTotal(monthKey)));
                    groupViewHolder.container.setBackgroundResource(
                        isExpanded
                            ? R.drawable.background_list_item_last_open
                            : R.drawable.background_list_item_last_close);
                    break;
                case "MONTH_FINE":
                    groupViewHolder.amountText.setText(
                        "-"
                            + yuanAmountFormat.format(
                            SubsidyFineManager.getInstance(context).getFineTotal(monthKey)));
                    groupViewHolder.container.setBackgroundResource(
                        isExpanded
                            ? R.drawable.background_list_item_last_open
                            : R.drawable.background_list_item_last_close);
                    break;
            }
            groupViewHolder.amountText.setTextColor(groupColors.get(groupPosition));
            groupViewHolder.titleText.setText(groupTitles.get(groupPosition));
            groupViewHolder.iconView.setImageResource(
                isExpanded ? R.drawable.icon_shape_down : R.drawable.icon_shape_right);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children return false here and handle taps through their own clickArea and addButton
            // listeners instead of the list's child click.
            return false;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Saves the edited entry, then posts 1016 so onEvent reloads the totals and list.
         */
        private void saveDaySubsidy(DaySubsidyFine daySubsidyFine) {
            WorkTimeRepository.getInstance(context).updateDaySubsidyFines(context, daySubsidyFine);
            EventPoster.post(1016);
        }

        private void editDaySubsidy(final DaySubsidyFine daySubsidy, View v) {
            // The boolean is true for a subsidy dialog and false for a fine dialog (see
            // editDayFine). The result goes to the matching save method.
            AddUpdateDaySubsidyFineDialog dialog = AddUpdateDaySubsidyFineDialog.newInstance(true, daySubsidy);
            dialog.setListener((result) -> saveDaySubsidy(result));
            dialog.show(context, "update_day_subsidy");
        }

        /**
         * Uses the same update call as day subsidies; only the posted code, 1017, differs.
         */
        private void saveDayFine(DaySubsidyFine daySubsidyFine) {
            WorkTimeRepository.getInstance(context).updateDaySubsidyFines(context, daySubsidyFine);
            EventPoster.post(1017);
        }

        private void editDayFine(final DaySubsidyFine dayFine, View v) {
            AddUpdateDaySubsidyFineDialog dialog = AddUpdateDaySubsidyFineDialog.newInstance(false, dayFine);
            dialog.setListener((result) -> saveDayFine(result));
            dialog.show(context, "update_day_fine");
        }

        private void editMonthSubsidy(final MonthSubsidyFine subsidyFine, View v) {
            UpdateSubsidyFineActivity.start(context, subsidyFine);
        }

        /**
         * true selects a subsidy and false a fine (see addMonthFine); monthKey tells the activity
         * which month the entry belongs to.
         */
        private void addMonthSubsidy(View v) {
            AddSubsidyFineActivity.start(context, true, monthKey);
        }

        private void editMonthFine(final MonthSubsidyFine subsidyFine, View v) {
            UpdateSubsidyFineActivity.start(context, subsidyFine);
        }

        private void addMonthFine(View v) {
            AddSubsidyFineActivity.start(context, false, monthKey);
        }
    }

    /**
     * Cached views of one group row, stored in the row's tag.
     */
    static class GroupViewHolder {
        View container;
        TextView titleText, amountText;
        ImageView iconView;
    }

    /**
     * Cached views of one child row, including the add button and click area that are rebound on
     * each reuse.
     */
    static class ChildViewHolder {
        View container;
        TextView titleText, amountText;
        ImageView iconView;
        LinearLayout clickArea, addButton;
        TextView addText;
    }

    /**
     * Rows in the summary header, shown only while the day subsidy and day fine features are
     * enabled, respectively.
     */
    LinearLayout normalFooter, overtimeFooter;

    /**
     * Sunday first, to line up with Calendar.DAY_OF_WEEK minus 1.
     */
    private String[] weekdayNames =
        new String[] {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Display format for row titles.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Parses the integer target dates stored on records into Date objects.
     */
    SimpleDateFormat keyDateFormat = new SimpleDateFormat("yyyyMMdd");
}
