/*
 * Shows the default normal and overtime hourly prices and lets each one be picked from the saved
 * work prices in a list dialog. The choice is stored in AppPreferences, the matching event is
 * posted (1019 for normal, 1020 for overtime), and both labels are redrawn.
 */
package com.taotao.recordworktime.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.payroll.WorkTimeRepository;

import com.taotao.framework.base.BaseActivity;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;

import event.EventPoster;

import java.text.DecimalFormat;
import java.util.List;

import prefs.AppPreferences;
import util.ToastUtils;

/**
 * The default normal and overtime prices, each chosen among the saved prices; events 1019 and
 * 1020 tell the open record pages.
 */
public class DefaultWorkPriceActivity extends BaseActivity {
    private TextView tv_default_normal_price;
    private TextView tv_default_over_time_price;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DefaultWorkPriceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_work_price;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) findViewById(R.id.tv_title)).setText("默认工资");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tv_default_normal_price = findViewById(R.id.tv_default_normal_price);
        tv_default_over_time_price = findViewById(R.id.tv_default_over_time_price);
        tv_default_normal_price.setOnClickListener(v -> choosePrice(true));
        tv_default_over_time_price.setOnClickListener(v -> choosePrice(false));
        showPrices();
    }

    private void choosePrice(boolean normal) {
        // Read again on each tap, so prices added since the screen opened are offered.
        List<WorkPrice> prices = WorkTimeRepository.getInstance(context).getAllWorkPrices(context);
        // With no saved price there is nothing to choose, so a toast asks for one and no dialog
        // opens.
        if (prices == null || prices.isEmpty()) {
            ToastUtils.show(context, "请先添加小时工资");
            return;
        }
        String[] names = new String[prices.size()];
        // names[i] labels prices.get(i), so the dialog's which index picks directly from prices.
        for (int i = 0; i < names.length; i++) {
            names[i] = text(prices.get(i));
        }
        new AlertDialog.Builder(context).setTitle(normal ? "默认正常工资" : "默认加班工资").setItems(names, (dialog, which) -> {
            if (normal) {
                AppPreferences.setDefaultNormalPrice(context, prices.get(which));
                EventPoster.post(1019);
            } else {
                AppPreferences.setDefaultOverTimePrice(context, prices.get(which));
                EventPoster.post(1020);
            }
            // Both labels are redrawn from the stored values, not from the tapped item.
            showPrices();
        }).show();
    }

    private void showPrices() {
        tv_default_normal_price.setText("默认正常工资：" + text(AppPreferences.getDefaultNormalPrice(context)));
        tv_default_over_time_price.setText("默认加班工资：" + text(AppPreferences.getDefaultOverTimePrice(context)));
    }

    private static String text(WorkPrice price) {
        // Example: name "白班" with value 25.5 gives "白班 25.50元/小时". The pattern #0.00 keeps two
        // decimals and at least one integer digit, so 0.5 shows as 0.50. A null price shows 未设置.
        return price == null ? "未设置" : price.getName() + " " + new DecimalFormat("#0.00").format(price.getValue()) + "元/小时";
    }
}
