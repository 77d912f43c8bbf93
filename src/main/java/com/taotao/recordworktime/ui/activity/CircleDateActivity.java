/*
 * Shows the saved start day of the pay cycle and lets the user pick another. The index chosen in
 * the dialog is saved through CircleDateUtils, the label is redrawn from the names list at the
 * saved index, and event 1007 is posted.
 */
package com.taotao.recordworktime.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.calendar.CircleDateUtils;

import com.taotao.framework.base.BaseActivity;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.ui.dialog.CircleDateSelectDialog;

import event.EventPoster;

/**
 * The pay cycle's start day, picked with CircleDateSelectDialog; event 1007 tells Home,
 * Statistics and Mine to show the new cycle.
 */
public class CircleDateActivity extends BaseActivity {
    private TextView tv_circle_date;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CircleDateActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_date;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) findViewById(R.id.tv_title)).setText("工资周期");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tv_circle_date = findViewById(R.id.tv_circle_date);
        showDate();
        tv_circle_date.setOnClickListener(v -> {
            CircleDateSelectDialog dialog = new CircleDateSelectDialog();
            dialog.setListener(index -> {
                // Saved before showDate, because showDate reads the saved index back.
                CircleDateUtils.setCircleSelectDate(context, index);
                showDate();
                // Posted after saving, so receivers that read the setting see the new day.
                EventPoster.post(1007);
            });
            dialog.show(context, "circle_date_dialog");
        });
    }

    private void showDate() {
        // The saved index selects from the names list, so it must lie within that list's bounds.
        tv_circle_date.setText("周期开始日：" + CircleDateUtils.getCircleDateNames(context).get(CircleDateUtils.getCircleSelectDate(context)));
    }
}
