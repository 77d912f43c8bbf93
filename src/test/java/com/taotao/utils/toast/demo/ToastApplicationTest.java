/*
 * Checks ToastUtils.show on the Robolectric application: an empty message shows no toast and logs
 * an error, while a non-empty one is shown and logged at info level, both under the "Toast" tag.
 */
package com.taotao.utils.toast.demo;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import util.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class ToastApplicationTest {

    @Test
    public void emptyToastIsInterceptedAndLoggedOthersShown() {
        ToastUtils.show(RuntimeEnvironment.getApplication(), "");
        // The empty message is dropped before any toast is shown, so the count stays at 0.
        assertEquals(0, ShadowToast.shownToastCount());
        ToastUtils.show(RuntimeEnvironment.getApplication(), "已保存");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // Exactly two entries, in call order: the error for the empty message, then the info entry
        // for the message that was shown.
        assertEquals(2, ShadowLog.getLogsForTag("Toast").size());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Toast").get(0).type);
        assertEquals("空 Toast", ShadowLog.getLogsForTag("Toast").get(0).msg);
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("Toast").get(1).type);
    }
}
