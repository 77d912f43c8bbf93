/*
 * Three switches, each set from its saved value before its listener is attached, and each change
 * is saved. The day subsidy and day fine switches also post event 1018; the one-time save switch
 * posts nothing.
 */
package com.taotao.recordworktime.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.taotao.framework.base.BaseActivity;
import com.taotao.recordworktime.R;

import event.EventPoster;

import prefs.AppPreferences;

/**
 * Turns the day subsidy, the day fine and one-time save of both record pages on and off; event
 * 1018 tells the screens that show the day subsidy and fine totals.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Switch daySubsidy = findViewById(R.id.sw_day_subsidy);
        // Checked before the listener is set, so setting the initial value neither saves it again
        // nor posts an event.
        daySubsidy.setChecked(AppPreferences.isDaySubsidyEnabled(context));
        daySubsidy.setOnCheckedChangeListener((v, checked) -> {
            AppPreferences.setDaySubsidyEnabled(context, checked);
            // Posted after saving, so handlers read the new value.
            EventPoster.post(1018);
        });
        Switch dayFine = findViewById(R.id.sw_day_fine);
        dayFine.setChecked(AppPreferences.isDayFineEnabled(context));
        dayFine.setOnCheckedChangeListener((v, checked) -> {
            AppPreferences.setDayFineEnabled(context, checked);
            // The same event as the subsidy switch, because one refresh covers both totals.
            EventPoster.post(1018);
        });
        Switch oneTimeSave = findViewById(R.id.sw_one_time_save);
        oneTimeSave.setChecked(AppPreferences.isOneTimeSaveEnabled(context));
        // No event is posted for this switch.
        oneTimeSave.setOnCheckedChangeListener((v, checked) -> AppPreferences.setOneTimeSaveEnabled(context, checked));
    }
}
