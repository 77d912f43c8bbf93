/*
 * Confirmation dialog for deleting either the normal-shift or the overtime record of one date.
 * newInstance puts the date and the mode flag into the arguments, and initViews builds the
 * question text from them. Delete calls onConfirm and cancel calls onCancel on the listener, if
 * one is set, and both buttons close the dialog.
 */
package com.taotao.recordworktime.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taotao.framework.base.BaseDialog;
import com.taotao.recordworktime.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DelWorkTimeDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tv_content;

    public static DelWorkTimeDialog newInstance(Calendar calendar, boolean isFromNormal) {
        DelWorkTimeDialog delWorkTimeDialog = new DelWorkTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("source", calendar);
        bundle.putBoolean("isFromNormal", isFromNormal);
        delWorkTimeDialog.setArguments(bundle);
        return delWorkTimeDialog;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_del_work_time;
    }

    /**
     * Both fields are filled from the arguments in initViews and used only to build the message.
     */
    private Calendar calendar;
    private boolean isFromNormal;
    /**
     * Two-digit month and day, each followed by its Chinese unit character; the year is left out.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

    @Override public void initViews(View view) {
        if (getArguments() != null) {
            isFromNormal = getArguments().getBoolean("isFromNormal");
            calendar = (Calendar) getArguments().getSerializable("source");
        }
        // The flag picks the normal-shift or overtime sentence, and the formatted month and day
        // replace %s.
        tv_content.setText(String.format(isFromNormal ? "删除%s正常班数据？" : "删除%s加班数据？", dateFormat.format(calendar.getTime())));
    }

    private DelWorkTimeListener listener;

    public void setListener(DelWorkTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Each button notifies the listener first and then closes, so the listener learns which button
     * was pressed.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_delete}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * onConfirm follows a delete click and onCancel a cancel click. Dismissing the dialog any
     * other way calls neither.
     */
    public interface DelWorkTimeListener {
        void onConfirm();

        void onCancel();
    }
}
