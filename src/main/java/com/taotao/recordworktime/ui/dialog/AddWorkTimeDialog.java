/*
 * Presents a bottom sheet for recording work time on one date. It has two swipeable tabs, a
 * normal-shift page and an overtime page, and each is built with that date. The date arrives as a
 * Calendar in the arguments and is shown with its weekday. A one-time save button, shown only when
 * the preference allows it, posts event 1010. The dialog then counts incoming 1015 events, and
 * when the count reaches two it posts 1003 and shows a success toast. Other incoming codes either
 * close the dialog or are answered by posting a paired code.
 */
package com.taotao.recordworktime.ui.dialog;

import util.DensityUtil;
import app.util.LogUtil;
import util.ToastUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.taotao.framework.base.BaseDialog;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.fragment.NormalWorkTimeFragment;
import com.taotao.recordworktime.ui.fragment.OverWorkTimeFragment;

import event.EventMessage;
import event.EventPoster;
import prefs.AppPreferences;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddWorkTimeDialog extends BaseDialog {

    @BindView(R.id.rank_indicator)
    FixedIndicatorView rank_indicator;
    @BindView(R.id.rank_viewPager)
    ViewPager rank_viewPager;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.fl_normal_over_save_one_time_container)
    FrameLayout fl_normal_over_save_one_time_container;

    /**
     * Four-digit year and two-digit month and day, each followed by its Chinese unit character.
     * The formatter is static, so all instances share it.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one. Calendar numbers Sunday as 1, which maps to index
     * 0.
     */
    private String[] weekNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private Calendar calendar;
    private IndicatorViewPager indicatorHelper;
    private WorkTime workTime;

    /**
     * Only the date is stored. Calendar is Serializable, which lets it go in through
     * putSerializable.
     */
    public static AddWorkTimeDialog newInstance(Calendar calendar) {
        AddWorkTimeDialog addWorkTimeDialog = new AddWorkTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("target", calendar);
        addWorkTimeDialog.setArguments(bundle);
        return addWorkTimeDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_work_time;
    }

    @Override
    public void initViews(View view) {
        // A missing bundle and a missing date both close the dialog before any view is filled.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        calendar = (Calendar) getArguments().getSerializable("target");
        if (calendar == null) {
            dismissAllowingStateLoss();
            return;
        }
        workTime = getArguments().getParcelable("content");
        LogUtil.log("WorkTime " + workTime);
        // A Calendar whose DAY_OF_WEEK is 4 (Wednesday) picks weekNames[3], 星期三, and it is
        // appended after a space.
        tv_date.setText(dateFormat.format(calendar.getTime()) + " " + weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        initIndicator();
        // The container holding the one-time save button is hidden unless the app preference
        // enables it.
        fl_normal_over_save_one_time_container.setVisibility(AppPreferences.isOneTimeSaveEnabled(getContext()) ? View.VISIBLE : View.GONE);
    }

    private void initIndicator() {
        // Draws a bar under the tab text in the main color, 2dp thick and converted to pixels for
        // the device.
        rank_indicator.setScrollBar(new TextWidthColorBar(getContext(),
                rank_indicator,
                getResources().getColor(R.color.color_main),
                DensityUtil.dp2px(getContext(), 2)));
        // Selected and unselected tabs differ only in color, because both sizes are 13 and
        // switching tabs does not change the text size.
        rank_indicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(getResources().getColor(R.color.color_main), Color.parseColor("#A0A7FF"))
                .setSize(13, 13));
        indicatorHelper = new IndicatorViewPager(rank_indicator, rank_viewPager);
        // With an offscreen limit of 2, neither of the two pages is destroyed while the other is
        // shown.
        indicatorHelper.setPageOffscreenLimit(2);
        indicatorHelper.setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getFragmentForPage(int i) {
                switch (i) {
                    case 0:
                        return new NormalWorkTimeFragment(calendar);
                    case 1:
                        return new OverWorkTimeFragment(calendar);
                }
                return null;
            }

            @Override
            public View getViewForTab(int i, View view, ViewGroup viewGroup) {
                // A recycled tab view is reused when one is passed in. The item layout's root must
                // be a TextView, or the cast below throws ClassCastException.
                if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.item_work_tab, viewGroup, false);
                TextView tv_text = (TextView) view;
                switch (i) {
                    case 0:
                        tv_text.setText("正常班");
                        break;
                    case 1:
                        tv_text.setText("加班");
                        break;
                }
                return view;
            }
        });
    }

    /**
     * Counts 1015 events since the last one-time save click. onViewClicked resets it to 0.
     */
    private int saveCount;

    /**
     * Handles events delivered to the base dialog. Codes 1001, 1002 and 1003 all just close this
     * dialog.
     */
    @Override
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            case 1001:
            case 1002:
            case 1003:
                dismissAllowingStateLoss();
                break;
            case 1015:
                // 正常班与加班都保存完成后才提示
                saveCount++;
                // Only the exact count 2 posts 1003 and shows the toast; a third 1015 raises the
                // count to 3 and does nothing.
                if (saveCount == 2) {
                    EventPoster.post(1003);
                    ToastUtils.show(getContext(), "数据保存/更新成功");
                }
                break;
            // Answers 1013 by posting 1014, and 1011 below by posting 1012, with no other work
            // here.
            case 1013:
                EventPoster.post(1014);
                break;
            case 1011:
                EventPoster.post(1012);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;// 紧贴底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度持平
        lp.dimAmount = 0.6f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_save_one_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_one_time:
                saveCount = 0;
                EventPoster.post(1010);
                break;
        }
    }
}
