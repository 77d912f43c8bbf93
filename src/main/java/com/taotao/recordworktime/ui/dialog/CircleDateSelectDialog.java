/*
 * Bottom sheet with one wheel for picking which entry of the cycle's date list is the first day.
 * The wheel is filled from CircleDateUtils and starts on the stored choice. Scrolling updates
 * selectedIndex, and the save button hands that index to the listener and closes. Only save is
 * wired to a click handler, and closing any other way reports nothing.
 */
package com.taotao.recordworktime.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.taotao.framework.base.BaseDialog;
import com.taotao.recordworktime.R;

import app.calendar.CircleDateUtils;

import app.adapter.DateWheelAdapter;

import java.util.List;

/**
 * 选择循环模式第一天日期
 */
public class CircleDateSelectDialog extends BaseDialog {

    @BindView(R.id.wheel_view)
    WheelView wheel_view;
    /**
     * Index into the list from getCircleDateNames. It starts at the stored value and then follows
     * each wheel selection.
     */
    private int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_circle_date_select;
    }

    @Override
    public void initViews(View view) {
        initWheel();
    }

    /**
     * The wheel does not wrap from last to first. It starts at the stored index, so confirming
     * without scrolling returns the current choice unchanged. That index is expected to fall
     * within the list from getCircleDateNames.
     */
    private void initWheel() {
        wheel_view.setCyclic(false);
        List<String> dateStrings = CircleDateUtils.getCircleDateNames(getContext());
        wheel_view.setAdapter(new DateWheelAdapter(dateStrings));
        selectedIndex = CircleDateUtils.getCircleSelectDate(getContext());
        wheel_view.setCurrentItem(selectedIndex);
        // The wheel reports the index it settles on, so scrolling two rows down from 3 sets 5.
        wheel_view.setOnItemSelectedListener(index -> updateSelectedIndex(index));
    }

    private void updateSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    private DateSelectListener listener;

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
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

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The index is reported even if the wheel never moved. With a null listener the
                // dialog just closes.
                if (listener != null) listener.onSelected(selectedIndex);
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Receives the wheel index, not the date text.
     */
    public interface DateSelectListener {
        void onSelected(int selectIndex);
    }
}
