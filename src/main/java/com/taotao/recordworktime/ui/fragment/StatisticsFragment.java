/*
 * Shows income statistics for one pay cycle at a time, with a "本月收入" tab and a "工时明细" tab in a
 * ViewPager. An integer offset picks the cycle relative to the current one, and the arrow buttons
 * change it. The header then shows that cycle's start and end from CircleDateUtils, and both tab
 * fragments receive the new offset through OffsetListener. Record changes posted on the event bus
 * trigger the same refresh without moving the offset.
 */
package com.taotao.recordworktime.ui.fragment;

import app.calendar.CircleDateUtils;
import util.DensityUtil;
import viewutil.ImageTintUtils;
import event.EventMessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.taotao.framework.base.BaseFragment;
import com.taotao.recordworktime.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 收入统计
 */
public class StatisticsFragment extends BaseFragment {
    @BindView(R.id.ll_top_header)
    RelativeLayout ll_top_header;

    @BindView(R.id.fragment_tab_main_indicator)
    FixedIndicatorView fragment_tab_main_indicator;
    @BindView(R.id.fragment_tab_main_viewPager)
    ViewPager fragment_tab_main_viewPager;

    @BindView(R.id.iv_next_btn)
    ImageView iv_next_btn;
    @BindView(R.id.iv_before_btn)
    ImageView iv_before_btn;

    @BindView(R.id.tv_cur_circle_start_end)
    TextView tv_cur_circle_start_end;

    // 日历偏移量
    private int offset = 0;
    /**
     * Month and day only; the header joins the start and end with a hyphen.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Both tab pages, held as listeners so offset changes reach them; each must also be a
     * Fragment, because the pager adapter casts it.
     */
    private OffsetListener totalFragment;
    private OffsetListener detailFragment;

    private IndicatorViewPager indicatorHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @OnClick({R.id.iv_before_btn, R.id.iv_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_before_btn://上一个周期
                // Previous cycle: offset goes one step more negative, then the header, the next
                // button and the pages update in that order.
                offset--;
                updateDateRange();
                updateNextButton();
                notifyOffsetChanged();
                break;
            case R.id.iv_next_btn://下一个周期
                // Reachable only while offset < 0, because updateNextButton disables the button at
                // 0, so offset never goes above 0.
                offset++;
                updateDateRange();
                updateNextButton();
                notifyOffsetChanged();
                break;
        }
    }

    @Override
    protected void initViews(View rootView) {
        // The fragments must exist before initTabs gives them to the adapter; updateNextButton
        // leaves next disabled at the starting offset 0.
        initHeaderMargin();
        initArrowButtons();
        createFragments();
        initTabs();
        updateDateRange();
        updateNextButton();
    }

    private void initHeaderMargin() {
        // The cast assumes the header sits in a LinearLayout; the top margin moves it below the
        // status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_top_header.getLayoutParams();
        params.topMargin = DensityUtil.getStatusBarHeight(context);
        ll_top_header.setLayoutParams(params);
    }

    private void initArrowButtons() {
        ImageTintUtils.tint(iv_before_btn);
        ImageTintUtils.tint(iv_next_btn);
    }

    private void createFragments() {
        totalFragment = new MonthTotalFragment();
        detailFragment = new MonthDetailFragment();
    }

    private void initTabs() {
        // The underline is common_yellow, 2dp high, and as wide as the tab text.
        fragment_tab_main_indicator.setScrollBar(
                new TextWidthColorBar(
                        context,
                        fragment_tab_main_indicator,
                        getResources().getColor(R.color.common_yellow),
                        DensityUtil.dp2px(context, 2f)
                )
        );
        fragment_tab_main_indicator.setOnTransitionListener(
                new OnTransitionTextListener()
                        .setColor(
                                getResources().getColor(R.color.common_text_dark),
                                getResources().getColor(R.color.common_text_nm)
                        )
                        .setSize(
                                DensityUtil.pxToDp(getContext(),
                                        getResources().getDimension(R.dimen.common_h4)),
                                DensityUtil.pxToDp(getContext(),
                                        getResources().getDimension(R.dimen.common_h5))
                        )
        );
        indicatorHelper = new IndicatorViewPager(fragment_tab_main_indicator, fragment_tab_main_viewPager);
        // A limit of 2 keeps both pages alive while the other is shown.
        indicatorHelper.setPageOffscreenLimit(2);
        indicatorHelper.setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                // Only positions 0 and 1 exist, matching getCount; any other position gets null.
                switch (position) {
                    case 0:
                        return (Fragment) totalFragment;
                    case 1:
                        return (Fragment) detailFragment;
                    default:
                        break;
                }

                return null;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.page_tab_item, container, false);
                }
                // The cast requires page_tab_item's root view to be a TextView.
                TextView tv = (TextView) convertView;
                switch (position) {
                    case 0:
                        tv.setText("本月收入");
                        break;

                    case 1:
                        tv.setText("工时明细");
                        break;
                }
                return convertView;
            }
        });
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            // Refreshes the header, the button and the pages at the same offset; 1002 and 1003 are
            // what OverWorkTimeFragment posts after a delete and a save.
            case 1000:
            case 1007:
            case 1002:
            case 1003:
                updateDateRange();
                updateNextButton();
                notifyOffsetChanged();
                break;
        }
    }

    private void notifyOffsetChanged() {
        totalFragment.onOffsetChanged(offset);
        detailFragment.onOffsetChanged(offset);
    }

    private void updateNextButton() {
        // e.g. at offset -1 next is enabled; at offset 0 it is disabled.
        iv_next_btn.setEnabled(offset < 0);
    }

    private void updateDateRange() {
        // Both ends come from CircleDateUtils for the same offset.
        Calendar start = CircleDateUtils.getCycleStart(context, offset);
        Calendar end = CircleDateUtils.getCycleEnd(context, offset);
        tv_cur_circle_start_end.setText(dateFormat.format(start.getTime()) + "-" + dateFormat.format(end.getTime()));
    }

    //切换日期事件
    public interface OffsetListener {
        /**
         * Receives the new offset: 0 for the current cycle, negative for earlier ones.
         */
        void onOffsetChanged(int offset);
    }
}
