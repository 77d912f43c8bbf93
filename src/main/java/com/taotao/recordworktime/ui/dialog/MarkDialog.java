/*
 * Bottom dialog for entering a note. newInstance puts the initial text and an overtime flag in the
 * arguments; initViews copies the text into the EditText and, when the flag is set, swaps the hint
 * for an overtime one. Confirm hands the current text to MarkListener.onConfirm and closes the
 * dialog; cancel closes it without a callback.
 */
package com.taotao.recordworktime.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.taotao.framework.base.BaseDialog;
import com.taotao.recordworktime.R;

public class MarkDialog
        extends BaseDialog {
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Holds the note read from the arguments; it is used only to fill et_content.
     */
    private String content;

    private MarkListener listener;

    /**
     * Values go into the arguments bundle, so they survive the fragment being recreated, unlike
     * the listener.
     */
    public static MarkDialog newInstance(String content, boolean isFromOverTime) {
        MarkDialog dialog = new MarkDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putBoolean("isFromOverTime", isFromOverTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mark;
    }

    public void setListener(MarkListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViews(View view) {
        if (getArguments() != null) {
            content = getArguments().getString("content");
            // A null or empty note leaves the EditText as inflated; focus is only requested when
            // there is text to edit.
            if (!TextUtils.isEmpty(content)) {
                et_content.setText(content);
                et_content.requestFocus();
            }
            if (getArguments().getBoolean("isFromOverTime", false)) {
                et_content.setHint("填写加班备注");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Places the window at the bottom, full width, with the screen behind dimmed by dimAmount
        // 0.6 and a transparent background so only the layout draws.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Dismiss sits inside the null check, so with no listener set the confirm button
                // leaves the dialog open.
                if (listener != null) {
                    listener.onConfirm(et_content.getText().toString());
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface MarkListener {
        void onConfirm(String content);
    }
}
