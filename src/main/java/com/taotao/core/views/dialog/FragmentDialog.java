/*
 * Shows a dialog whose title and message arrive as a Serializable Builder under the "builder"
 * argument key. onCreate copies them into fields, and onSaveInstanceState writes them back as a
 * fresh Builder so they survive re-creation once the arguments are cleared. onCreateView inflates
 * the root layout and fills its two ViewStubs, picking a no-title content layout when the title is
 * empty. onViewCreated then puts the texts into the views looked up there.
 */
package com.taotao.core.views.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taotao.core.R;

import java.io.Serializable;

/**
 * 自定义的对话框
 */
public class FragmentDialog extends DialogFragment {

    private String title;                  // 对话框标题
    private String message;                // 对话框消息
    private ViewStub buttonsViewStub;      // 按钮区域的ViewStub

    private View rootView;                 // 根布局
    private ViewStub contentViewStub;      // 内容区域的ViewStub
    private TextView titleTextView;        // 对话框标题控件
    private TextView messageTextView;      // 对话框消息控件
    private Button positiveButton;         // 确定按钮
    private Button negativeButton;         // 取消按钮

    /**
     * 对话框的标题和消息，放在参数的 "builder" 里传入
     */
    public static class Builder implements Serializable {
        public String title;
        public String message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set before the dialog is shown. The "builder" entry is passed
        // on once, then the bundle is cleared; on re-creation it comes back from the saved state.
        Builder builder = (Builder) (savedInstanceState != null ? savedInstanceState : getArguments()).getSerializable("builder");
        title = builder.title;
        message = builder.message;
        getArguments().clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A new Builder is filled from the fields because the one read in onCreate is not kept
        // anywhere.
        Builder builder = new Builder();
        builder.title = title;
        builder.message = message;
        outState.putSerializable("builder", builder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, so it comes first
        // here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        rootView = inflater.inflate(R.layout.bm_fragment_dialog_layout, null);
        // 初始化根布局的两个stub
        contentViewStub = rootView.findViewById(R.id.content_view_stub);
        buttonsViewStub = rootView.findViewById(R.id.buttons_view_stub);

        // 没有标题时使用无标题的内容布局
        int layout = R.layout.bm_fragment_dialog_content_layout;
        // isEmpty is true for both null and "", so a missing title also selects the no-title
        // layout.
        if (TextUtils.isEmpty(title)) {
            layout = R.layout.bm_fragment_dialog_content_no_title_layout;
        }
        contentViewStub.setLayoutResource(layout);
        // A ViewStub can be inflated only once; each onCreateView call works on stubs taken from
        // the root it has just inflated.
        final View contentView = contentViewStub.inflate();   // 得到内容布局实例
        titleTextView = contentView.findViewById(R.id.title_text_view);
        messageTextView = contentView.findViewById(R.id.message_text_view);

        // 初始化按钮
        final View buttonsView = buttonsViewStub.inflate();    // 得到按钮布局实例
        positiveButton = buttonsView.findViewById(R.id.positive_button);
        negativeButton = buttonsView.findViewById(R.id.negative_button);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 设置属性
        if (!TextUtils.isEmpty(title)) {
            // The same empty check that picked the no-title layout keeps this call off
            // titleTextView in that case.
            titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            // The message is set only when non-empty; otherwise the text from the content layout
            // stays.
            messageTextView.setText(message);
        }
    }
}
