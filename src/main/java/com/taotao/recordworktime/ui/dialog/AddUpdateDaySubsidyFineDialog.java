/*
 * Shows a one-field dialog for entering the amount of a daily subsidy or a daily deduction, either
 * building a new DaySubsidyFine or editing one passed in. newInstance stores the mode flag and the
 * optional record in the fragment arguments, and initViews reads them back to set the title, hint
 * and starting text. On save the text is checked for blankness and parsed as a float, then the
 * record goes to the listener given through setListener and the dialog closes. If no listener was
 * set when save is pressed, the dialog closes without reporting anything.
 */
package com.taotao.recordworktime.ui.dialog;

import app.util.LogUtil;
import util.ToastUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taotao.framework.base.BaseDialog;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 日补贴/日扣款新增修改界面
 */
public class AddUpdateDaySubsidyFineDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * True selects subsidy wording and type 0 for new records; false selects deduction wording and
     * type 1.
     */
    private boolean isFromSubsidy;
    /**
     * Null means save builds a new record; otherwise this instance gets the new value and is
     * passed back.
     */
    private DaySubsidyFine subsidyFine;

    /**
     * Values go into the arguments bundle so they are still there if the fragment is recreated; a
     * null record is stored and read back as null.
     */
    public static AddUpdateDaySubsidyFineDialog newInstance(boolean isFromSubsidy, DaySubsidyFine subsidyFine) {
        AddUpdateDaySubsidyFineDialog dialog = new AddUpdateDaySubsidyFineDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromSubsidy", isFromSubsidy);
        bundle.putParcelable("target", subsidyFine);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_add_update_day_subsidy_fine;
    }

    @Override public void initViews(View view) {
        // Without arguments neither the mode nor the record is known, so the dialog closes instead
        // of showing.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        isFromSubsidy = getArguments().getBoolean("isFromSubsidy");
        subsidyFine = getArguments().getParcelable("target");
        tv_title.setText(isFromSubsidy ? "日补贴" : "日扣款");
        et_content.setHint(isFromSubsidy ? "请输入日补贴金额" : "请输入日扣款金额");
        if (subsidyFine != null) {
            // The pattern #0.00 always shows two decimals and at least one integer digit, so 5.5
            // is shown as 5.50 and 0.3 as 0.30.
            NumberFormat numberFormat = new DecimalFormat("#0.00");
            et_content.setText(numberFormat.format(subsidyFine.getValue()));
        } else {
            //默认值给0
            et_content.setText("0.0");
        }
    }

    private DaySubsidyFineListener listener;

    public void setListener(DaySubsidyFineListener listener) {
        this.listener = listener;
    }

    /**
     * Save rejects blank text first, then returns early when no listener is set, so an unparsable
     * amount is only reported when someone would receive the result.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_save}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                //保存
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    ToastUtils.show(getContext(), "金额不能为空");
                    return;
                }
                if (listener == null) {
                    dismissAllowingStateLoss();
                    return;
                }
                // This parse only validates. Input such as "abc" or "1.2.3" throws, is logged,
                // shows a toast and leaves the dialog open for correction.
                try {
                    Float.parseFloat(et_content.getText().toString());
                } catch (Exception e) {
                    //说明无法转换金额，提示
                    LogUtil.logThrowable(e);
                    ToastUtils.show(getContext(), "金额不正确，请重新输入");
                    return;
                }
                if (subsidyFine == null) {
                    //保存
                    DaySubsidyFine daySubsidyFine = new DaySubsidyFine();
                    // 0 为补贴，1 为扣款
                    daySubsidyFine.setType(isFromSubsidy ? 0 : 1);
                    // The text is parsed again after trimming, so " 12.5 " yields 12.5f.
                    daySubsidyFine.setValue(Float.parseFloat(et_content.getText().toString().trim()));
                    listener.onSave(daySubsidyFine);
                } else {
                    //说明是更新
                    subsidyFine.setValue(Float.parseFloat(et_content.getText().toString().trim()));
                    listener.onSave(subsidyFine);
                }
                dismissAllowingStateLoss();
                break;
            // Cancel closes without calling the listener.
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Receives the new or edited record after a save click passes both checks, just before the
     * dialog dismisses.
     */
    public interface DaySubsidyFineListener {
        void onSave(DaySubsidyFine daySubsidyFine);
    }
}
