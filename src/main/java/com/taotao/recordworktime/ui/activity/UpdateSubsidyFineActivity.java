/*
 * Shows one MonthSubsidyFine item from the intent, lets the user edit its amount and stores the
 * result. start() puts the item under the "target" extra, and initViews reads it back and fills
 * the edit field and the two titles. A click on ok runs saveFine, which parses the text, writes
 * the item through WorkTimeRepository, posts event 1008 and closes the screen. The fine field is
 * set only in initViews and read in saveFine, so saving relies on initViews having found the
 * extra.
 */
package com.taotao.recordworktime.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;
import event.EventPoster;
import app.payroll.WorkTimeRepository;
import util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taotao.framework.base.BaseActivity;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;

public class UpdateSubsidyFineActivity extends BaseActivity {

    @BindView(R.id.ll_top_header)
    LinearLayout ll_top_header;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_value)
    EditText et_value;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;

    private MonthSubsidyFine fine;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_subsidy;
    }

    /**
     * The item must be Parcelable, because initViews reads it back with getParcelableExtra under
     * the same "target" key.
     */
    public static void start(Context context, MonthSubsidyFine fine) {
        Intent intent = new Intent(context, UpdateSubsidyFineActivity.class);
        intent.putExtra("target", fine);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(View view) {
        // Without the extra there is nothing to edit, so the screen closes before any view is
        // touched and fine stays null.
        if (null == getIntent() || !getIntent().hasExtra("target")) {
            finish();
            return;
        }

        ImmersionBar.with(this).init();
        setHeaderMargin();

        fine = getIntent().getParcelableExtra("target");
        et_value.setText(String.valueOf(fine.getValue()));
        et_value.requestFocus();
        tv_title.setText("设置" + fine.getName());
        tv_item_name.setText(fine.getName()+"金额(元)");
    }

    @OnClick({R.id.ll_top_header, R.id.tv_cancel_btn, R.id.tv_ok_btn})
    public void onViewClicked(View view) {
        // A tap on the header area or on cancel closes the screen without saving; only ok writes
        // anything.
        switch (view.getId()) {
            case R.id.ll_top_header:
            case R.id.tv_cancel_btn:
                finish();
                break;
            case R.id.tv_ok_btn:
                saveFine();
                break;
        }
    }

    /**
     * The cast holds only while the header's parent is a LinearLayout; the top margin moves the
     * header down by the status bar height.
     */
    private void setHeaderMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_top_header.getLayoutParams();
        layoutParams.topMargin = DensityUtil.getStatusBarHeight(context);
        ll_top_header.setLayoutParams(layoutParams);
    }

    private void saveFine() {
        // Empty text shows a toast and returns, so the item and the repository stay unchanged.
        if (TextUtils.isEmpty(et_value.getText().toString())) {
            ToastUtils.show(context, "请输入金额");
            return;
        }

        float value;
        try {
            // Any text that Float.parseFloat accepts is taken, so "12.5" gives 12.5f; text that
            // fails to parse shows a toast and keeps the screen open for another try.
            value = Float.parseFloat(et_value.getText().toString());
        } catch (Exception e) {
            ToastUtils.show(context, "金额不正确，请重新输入");
            return;
        }

        // The new value is set on the item read from the intent, stored through the repository,
        // and event 1008 is posted before the screen closes.
        fine.setValue(value);
        WorkTimeRepository.getInstance(context).updateMonthSubsidyFines(context, fine);
        EventPoster.post(1008);

        finish();
    }
}
