/*
 * Shows FragmentDialog in a Robolectric FragmentActivity and reads its views by id. Its Builder
 * goes in as the serializable "builder" argument. The tests check the title, the message and the
 * default button texts. They also check that the texts survive recreation of the activity, and
 * that a null title selects a layout with no title view.
 */
package com.taotao.core.views.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taotao.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FragmentDialogTest {

    private Dialog show(String title, String message) {
        // The activity is built and moved through its lifecycle by setup(), so its fragment
        // manager can show a dialog at once.
        return show(Robolectric.buildActivity(FragmentActivity.class).setup().get(), title, message);
    }

    private Dialog show(FragmentActivity activity, String title, String message) {
        FragmentDialog.Builder builder = new FragmentDialog.Builder();
        builder.title = title;
        builder.message = message;
        Bundle args = new Bundle();
        // The texts travel in the fragment arguments, which the fragment manager keeps across
        // recreation, and not in fields of the dialog.
        args.putSerializable("builder", builder);
        FragmentDialog dialog = new FragmentDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // show() only commits a transaction; running it now creates the dialog, so getDialog()
        // does not return null.
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog.getDialog();
    }

    @Test
    public void showsTitleMessageAndTwoButtons() {
        Dialog dialog = show("提示", "确定要删除吗？");
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("确定要删除吗？", ((TextView) dialog.findViewById(R.id.message_text_view)).getText().toString());
        assertEquals("确定", ((Button) dialog.findViewById(R.id.positive_button)).getText().toString());
        assertEquals("取消", ((Button) dialog.findViewById(R.id.negative_button)).getText().toString());
    }

    @Test
    public void keepsTitleAndMessageWhenTheActivityIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        show(controller.get(), "提示", "确定要删除吗？");
        // recreate() destroys and rebuilds the activity; the dialog fragment comes back under the
        // same tag with its arguments.
        controller.recreate();
        Dialog dialog = ((FragmentDialog) controller.get().getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("确定要删除吗？", ((TextView) dialog.findViewById(R.id.message_text_view)).getText().toString());
    }

    @Test
    public void withoutTitleUsesTheNoTitleLayout() {
        Dialog dialog = show(null, "只有消息");
        // A null title leaves out the title view altogether, so the lookup finds nothing.
        assertNull(dialog.findViewById(R.id.title_text_view));
        assertEquals("只有消息", ((TextView) dialog.findViewById(R.id.message_text_view)).getText().toString());
    }
}
