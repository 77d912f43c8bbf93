/*
 * Shows a one-field dialog for entering the name of a monthly subsidy or deduction item, either
 * creating a MonthSubsidyFine or renaming one passed in. The mode flag and the optional item
 * travel from newInstance to initViews through the fragment arguments. On save a non-blank trimmed
 * name is handed to the listener from setListener and the dialog closes. Without a listener it
 * closes without saving.
 */
package com.taotao.recordworktime.ui.dialog;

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
import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;

/**
 * 增加月补贴/扣款的对话框
 */
public class AddUpdateSubsidyFineDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Chooses the subsidy or deduction wording, and whether newSubsidy or newFine builds a new
     * item.
     */
    private boolean isFromSubsidy;
    //更新时使用
    private MonthSubsidyFine subsidyFine;

    /**
     * Passing null as the item puts the dialog in create mode.
     */
    public static AddUpdateSubsidyFineDialog newInstance(boolean isFromSubsidy, MonthSubsidyFine monthSubsidyFine) {
        AddUpdateSubsidyFineDialog dialog = new AddUpdateSubsidyFineDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromSubsidy", isFromSubsidy);
        bundle.putParcelable("target", monthSubsidyFine);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_add_update_subsidy_fine;
    }

    @Override public void initViews(View view) {
        // With no arguments there is nothing to show, so the dialog closes at once.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        isFromSubsidy = getArguments().getBoolean("isFromSubsidy");
        subsidyFine = getArguments().getParcelable("target");
        tv_title.setText(isFromSubsidy ? "添加补贴项" : "添加扣款项");
        et_content.setHint(isFromSubsidy ? "请输入补贴项名称(10个字以内)" : "请输入扣款项名称(10个字以内)");
        // In create mode the field stays empty and only the hint shows.
        if (subsidyFine != null) {
            et_content.setText(subsidyFine.getName());
        }
    }

    private MonthSubsidyFineListener listener;

    public void setListener(MonthSubsidyFineListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                //保存
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    ToastUtils.show(getContext(), "名称不能为空");
                    return;
                }
                // With no listener the dialog closes without building or changing any item.
                if (listener == null) {
                    dismissAllowingStateLoss();
                    return;
                }
                if (subsidyFine == null) {
                    //保存
                    MonthSubsidyFine monthSubsidyFine = isFromSubsidy ? MonthSubsidyFine.newSubsidy(et_content.getText().toString().trim())
                            : MonthSubsidyFine.newFine(et_content.getText().toString().trim());
                    listener.onSave(monthSubsidyFine);
                } else {
                    //说明是更新
                    subsidyFine.setName(et_content.getText().toString().trim());
                    listener.onSave(subsidyFine);
                }
                dismissAllowingStateLoss();
                break;
            // Cancel does not notify the listener.
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Called once for each accepted save, with the new or renamed item.
     */
    public interface MonthSubsidyFineListener {
        void onSave(MonthSubsidyFine subsidyFine);
    }
}
