/*
 * Screen for creating a new work price or editing an existing one. initViews reads an optional
 * WorkPrice under extra "source" (edit mode) and an optional "from" string, and prefills the form
 * when editing. Saving validates both inputs, then inserts or updates through WorkTimeRepository,
 * posts event 1000 with the from value and closes the screen.
 */
package com.taotao.recordworktime.ui.activity;

import app.payroll.WorkTimeRepository;

import util.ToastUtils;

import event.EventPoster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taotao.framework.base.BaseActivity;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;

import java.text.DecimalFormat;

public class AddPriceActivity extends BaseActivity {
    /**
     * Null in create mode; otherwise the unparcelled copy whose id lets the repository update the
     * stored row.
     */
    private WorkPrice editingPrice;
    @BindView(R.id.et_price_value)
    EditText et_price_value;
    @BindView(R.id.et_price_title)
    EditText et_price_title;
    private String fromSource;

    @OnClick({R.id.ll_header, R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                savePrice();
                break;
        }
    }

    /**
     * Checks run in order: empty amount, empty name, unparseable amount, amount not above zero.
     * The first failure shows a toast and leaves the screen open; for example, "-3" parses but is
     * rejected by the last check.
     */
    private void savePrice() {
        // 编辑时更新原有价格，新增时直接保存
        if (TextUtils.isEmpty(et_price_value.getText().toString())) {
            ToastUtils.show(context, "金额不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_price_title.getText().toString())) {
            ToastUtils.show(context, "名称不能为空");
            return;
        }
        float value;
        try {
            value = Float.parseFloat(et_price_value.getText().toString());
        } catch (Exception e) {
            ToastUtils.show(context, "金额不正确，请重新输入");
            return;
        }
        final String price_title = et_price_title.getText().toString();
        if (value <= 0) {
            ToastUtils.show(context, "金额不能为0");
            return;
        }

        // A new WorkPrice has id 0, so saving inserts a row; the edited copy keeps its id, so the
        // update hits the existing row.
        if (editingPrice == null) {
            WorkTimeRepository.getInstance(context).saveWorkPrices(context, new WorkPrice(price_title, value));
        } else {
            // 更新的主要方式在于修改里面的属性，然后直接弄成更新的就可以
            editingPrice.setName(price_title);
            editingPrice.setValue(value);
            WorkTimeRepository.getInstance(context).updateWorkPrices(context, editingPrice);
        }

        // Posted after the save call and before finish, carrying fromSource, which is null when
        // the screen was not opened by startWithFrom.
        EventPoster.post(1000, fromSource);
        ToastUtils.show(context, "保存成功");
        finish();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddPriceActivity.class);
        context.startActivity(starter);
    }

    /**
     * Puts the price under key "source", the same key initViews reads with getParcelableExtra.
     */
    public static void startWithPrice(Context context, WorkPrice price) {
        Intent starter = new Intent(context, AddPriceActivity.class);
        Bundle arg = new Bundle();
        arg.putParcelable("source", price);
        starter.putExtras(arg);
        context.startActivity(starter);
    }

    public static void startWithFrom(Context context, String from) {
        Intent starter = new Intent(context, AddPriceActivity.class);
        Bundle bundle = new Bundle();
        // 将String from 放进bundle里面
        bundle.putString("from", from);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_price;
    }

    @Override
    protected void initViews(View rootView) {
        ImmersionBar.with(AddPriceActivity.this).init();
        editingPrice = getIntent().getParcelableExtra("source");
        fromSource = getIntent().getStringExtra("from");
        if (editingPrice != null) {
            // 编辑已有价格时回显名称和金额
            et_price_title.setText(editingPrice.getName());
            // Shows the amount with two decimals, so 12.5 becomes "12.50", and focuses the amount
            // field for editing.
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            et_price_value.setText(decimalFormat.format(editingPrice.getValue()));
            et_price_value.requestFocus();
        }

    }
}
