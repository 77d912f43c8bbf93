/*
 * Shows the work entries of one pay cycle with their totals. loadData asks WorkTimeRepository for
 * the normal and the overtime entries between the cycle's start and end dates, merges them into
 * allTimes, sorts them and adds up hours and pay. initViews and onOffsetChanged both run loadData,
 * refreshList and refreshSummary in that order. The first refreshList inflates the header that
 * refreshSummary and loadAd look up their views in. The adapter reads allTimes directly, so each
 * reload refills that same list and then notifies the adapter.
 */
package com.taotao.recordworktime.ui.fragment;

import adloader.SplashAdLoader;
import ad.AdManager;
import ad.AdSlot;
import app.config2.ConfigHelper;
import app.calendar.CircleDateUtils;
import util.DensityUtil;
import app.payroll.WorkTimeRepository;
import app.core.UserSession;
import app.shift.ShiftType;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.taotao.framework.base.BaseFragment;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Lists every work entry of one pay cycle as an expandable list, with a header holding the cycle
 * totals and an optional banner ad. The cycle is picked by monthOffset.
 */
public class MonthDetailFragment extends BaseFragment implements StatisticsFragment.OffsetListener {

    /**
     * Inflated by the first refreshList call; loadAd returns early while it is still null.
     */
    View headerView;

    /**
     * Offset handed to CircleDateUtils to find the cycle bounds. Only onOffsetChanged sets it.
     */
    private int monthOffset;

    /**
     * Normal entries of the current cycle as returned by the repository; loadData handles null or
     * empty.
     */
    private List workTimes;

    /**
     * Overtime entries of the current cycle, handled the same way as workTimes.
     */
    private List extraTimes;
    /**
     * Merged and sorted entries the adapter reads; created once, then cleared and refilled so the
     * adapter keeps working on the same instance.
     */
    private List allTimes;
    /**
     * Sum of every entry's duration divided by 60, shown in the header with hoursFormat.
     */
    private float totalHours;
    /**
     * Sum over entries of the price value times the duration divided by 60.
     */
    private float totalMoney;

    /**
     * Header text views, looked up once by refreshSummary and then reused.
     */
    TextView totalHoursText;
    TextView totalMoneyText;
    /**
     * Null until the first refreshList; once set, the header and footer have already been added.
     */
    TimeListAdapter adapter;
    RelativeLayout adLayout;
    FrameLayout adContainer;

    /**
     * Display format for an entry's date; compactDateFormat parses the eight-digit targetDate
     * integer before it is reformatted here.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Two decimals with at least one integer digit, e.g. 450 / 60 = 7.5 prints as "7.50".
     */
    private static final DecimalFormat hoursFormat = new DecimalFormat("#0.00");
    /**
     * Same two-decimal pattern with the 元 suffix appended.
     */
    private static final DecimalFormat moneyFormat = new DecimalFormat("#0.00元");
    // Sorts by date ascending; entries on the same date by rank descending.
    private static Comparator workTimeComparator = (Comparator<WorkTime>) (first, second) -> {
        if (first.getTargetDate() != second.getTargetDate()) {
            return first.getTargetDate() - second.getTargetDate();
        } else {
            return second.getRank() - first.getRank();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ad area is shown or hidden again from the current config
        // and VIP state.
        loadAd();
    }

    /**
     * Hides the ad area when the "detail" config (default true) is off or UserSession.isVip2() is
     * true; otherwise shows it and loads a 320x50 banner into adContainer.
     */
    private void loadAd() {
        if (headerView == null) {
            return;
        }

        adLayout = headerView.findViewById(R.id.id_ad_container);
        adContainer = headerView.findViewById(R.id.fl_ad_container);
        if (!ConfigHelper.getBoolConfig(context, "detail", true) || UserSession.isVip2()) {
            adLayout.setVisibility(View.GONE);
            return;
        }

        adLayout.setVisibility(View.VISIBLE);
        SplashAdLoader adLoader = new SplashAdLoader();
        adLoader.load(getActivity(), adContainer, AdManager.BANNER, AdSlot.MAIN, 320, 50);
    }

    private void loadData() {
        // Reset first so that reloading for a new offset does not add onto the previous cycle's
        // totals.
        totalHours = 0;
        totalMoney = 0;

        // Both bounds come from the same offset and go through WorkTime.toDateInt before being
        // passed as the query range.
        Calendar startCal = CircleDateUtils.getCycleStart(context, monthOffset);
        Calendar endCal = CircleDateUtils.getCycleEnd(context, monthOffset);

        workTimes = WorkTimeRepository.getInstance(context).getNormalWorkTimes(context, WorkTime.toDateInt(startCal), WorkTime.toDateInt(endCal));
        extraTimes = WorkTimeRepository.getInstance(context).getOvertimeWorkTimes(context, WorkTime.toDateInt(startCal), WorkTime.toDateInt(endCal));

        // The list is reused rather than replaced because the adapter reads this field and is only
        // notified on later loads.
        if (allTimes == null) {
            allTimes = new ArrayList();
        } else {
            allTimes.clear();
        }
        if (workTimes != null && workTimes.size() != 0) {
            allTimes.addAll(workTimes);
        }
        if (extraTimes != null && extraTimes.size() != 0) {
            allTimes.addAll(extraTimes);
        }

        if (allTimes != null && allTimes.size() != 0) {
            // After sorting, normal and overtime entries are interleaved by date, with the higher
            // rank first on a shared date.
            Collections.sort(allTimes, workTimeComparator);
            Iterator iter = allTimes.iterator();
            while (iter.hasNext()) {
                WorkTime item = (WorkTime) iter.next();
                // Each entry's rate is fetched by its workPriceId, so the pay total follows the
                // rate stored with the entry.
                WorkPrice price = WorkTimeRepository.getInstance(context).getWorkPrice(context, item.getWorkPriceId());

                // Example: a duration of 90 adds 1.5 hours, and with a price value of 20 adds 30
                // to totalMoney.
                totalHours += item.getDuration() / 60.0F;
                totalMoney += price.getValue() * item.getDuration() / 60.0F;
            }
        } else {
            totalHours = 0;
            totalMoney = 0;
        }
    }

    /**
     * The first call sets the adapter, adds the header with the totals and ad, and adds a footer;
     * later calls only notify the adapter.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new TimeListAdapter();
            expand_lv.setAdapter(adapter);

            headerView = LayoutInflater.from(context).inflate(R.layout.layout_list_detail_header, expand_lv, false);
            expand_lv.addHeaderView(headerView);
            // headerView has just been created, so the ad can load now instead of waiting for the
            // next onResume.
            loadAd();

            View footerView = new View(context);
            // Blank footer 16dp high, spacing after the last row.
            footerView.setMinimumHeight(DensityUtil.dp2px(context, 16.0));
            expand_lv.addFooterView(footerView);
        } else {
            // allTimes has already been refilled in place by loadData, so a data-change
            // notification is enough.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects headerView to exist, which refreshList ensures when it runs first.
     */
    private void refreshSummary() {
        if (totalMoneyText == null) {
            totalMoneyText = headerView.findViewById(R.id.tv_amount);
        }
        if (totalHoursText == null) {
            totalHoursText = headerView.findViewById(R.id.tv_detail_header_hours);
        }

        totalHoursText.setText(hoursFormat.format(totalHours));
        totalMoneyText.setText(moneyFormat.format(totalMoney));
    }

    @Override
    protected void initViews(View view) {
        loadData();
        refreshList();
        refreshSummary();
    }

    @Override
    public void onOffsetChanged(int offset) {
        // Stored before loadData so the query uses the newly chosen cycle.
        monthOffset = offset;
        loadData();
        refreshList();
        refreshSummary();
    }

    @BindView(R.id.expand_lv)
    ExpandableListView expand_lv;

    /**
     * One group per entry in allTimes; a group has one child when its mark is non-empty, otherwise
     * none.
     */
    class TimeListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            if (allTimes == null) {
                return 0;
            }
            return allTimes.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return allTimes.get(groupPosition);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            WorkTime time = (WorkTime) allTimes.get(groupPosition);
            if (!TextUtils.isEmpty(time.getMark())) {
                return 1;
            }
            return 0;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return ((WorkTime) allTimes.get(groupPosition)).getMark();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, matching hasStableIds returning false, since a reload can
            // change every position.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder;

            if (convertView == null) {
                holder = new GroupHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_list, parent, false);

                holder.container = convertView.findViewById(R.id.ll_detail_item_container);
                holder.dateText = convertView.findViewById(R.id.tv_detail_item_date);
                holder.detailText = convertView.findViewById(R.id.tv_detail_item_desc);
                holder.hoursText = convertView.findViewById(R.id.tv_detail_item_hours);
                holder.amountText = convertView.findViewById(R.id.tv_amount);
                holder.iconView = convertView.findViewById(R.id.iv_detail_item_icon);
                holder.typeText = convertView.findViewById(R.id.tv_detail_item_type);

                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            // Fetches the entry's price again to show its name, hourly rate and the amount for
            // this row.
            WorkTime time = (WorkTime) getGroup(groupPosition);
            WorkPrice price = WorkTimeRepository.getInstance(context).getWorkPrice(context, time.getWorkPriceId());

            boolean hasMark = !TextUtils.isEmpty(time.getMark());
            // Only WORK_OVERTIME gets the overtime tag and colour; every other rank is shown as a
            // normal shift.
            ShiftType type = ShiftType.fromValue(time.getRank());
            if (type == ShiftType.WORK_OVERTIME) {
                holder.typeText.setText("加班");
                holder.typeText.setBackgroundResource(R.drawable.tag_overtime_bg);
                holder.dateText.setTextColor(Color.parseColor("#07CB7C"));
            } else {
                holder.typeText.setText("正常班");
                holder.typeText.setBackgroundResource(R.drawable.tag_normal_bg);
                holder.dateText.setTextColor(Color.parseColor("#FD6B6D"));
            }

            Date date = null;
            // targetDate is turned into a string and parsed as yyyyMMdd; on ParseException the
            // stack trace is printed and the date text is not set.
            try {
                date = compactDateFormat.parse(String.valueOf(time.getTargetDate()));
                holder.dateText.setText(dateFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.detailText.setText(ShiftType.fromValue(time.getRank()).label + "（" + price.getName() + "）"
                    + moneyFormat.format(price.getValue()) + "/小时");
            // Hours are the duration divided by 60, e.g. 480 gives "8.00小时".
            holder.hoursText.setText(hoursFormat.format(time.getDuration() / 60.0F) + "小时");
            holder.amountText.setText(moneyFormat.format(price.getValue() * time.getDuration() / 60.0F));

            // Without a mark the icon is INVISIBLE, keeping its layout space, and the background
            // ignores isExpanded.
            if (!hasMark) {
                holder.container.setBackgroundResource(R.drawable.detail_item_bg);
                holder.iconView.setVisibility(View.INVISIBLE);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
                // With a mark, the background and icon switch with the expanded state.
                holder.container.setBackgroundResource(isExpanded ? R.drawable.detail_item_bg_expanded : R.drawable.detail_item_bg);
                holder.iconView.setImageResource(isExpanded ? R.drawable.detail_icon_collapse : R.drawable.detail_icon_expand);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder;

            if (convertView == null) {
                holder = new ChildHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_list_child, parent, false);
                holder.text = convertView.findViewById(R.id.tv_detail_item_child);

                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            // The single child shows the group's mark, so childPosition is not needed.
            WorkTime time = (WorkTime) getGroup(groupPosition);
            holder.text.setText(time.getMark());

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows show the mark only and do not react to clicks.
            return false;
        }
    }

    /**
     * Caches the child row's text view through the view tag so recycled rows skip findViewById.
     */
    static class ChildHolder {
        TextView text;
    }

    /**
     * Caches the group row's views through the view tag so recycled rows skip findViewById.
     */
    static class GroupHolder {
        LinearLayout container;
        TextView dateText;
        TextView detailText;
        TextView hoursText;
        TextView amountText;
        ImageView iconView;
        TextView typeText;
    }
}
