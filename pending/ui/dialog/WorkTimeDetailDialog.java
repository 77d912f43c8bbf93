package com.taotao.recordworktime.ui.dialog;

import android.view.View;

import com.taotao.framework.base.BaseDialog;

import java.util.Calendar;

/**
 * PENDING stand-in, only so that HomeFragment compiles before the record-work issue: the real
 * WorkTimeDetailDialog is in src/main/java (pom excludes). Delete this file when it comes in. It
 * shows an empty dialog.
 */
public class WorkTimeDetailDialog extends BaseDialog {

    public static WorkTimeDetailDialog newInstance(Calendar date) {
        return new WorkTimeDetailDialog();
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void initViews(View view) {
    }

    public void setListener(DateSelectListener listener) {
    }

    public interface DateSelectListener {
        void onDateSelected(Calendar date);

        void onCancel();
    }
}
