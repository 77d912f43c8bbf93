/*
 * Robolectric tests of the recommend screen, each run on an activity built for that test. One test
 * adds the fragment with no configured apps and expects the activity to finish with a toast.
 * Another stores two apps in the "recommend_apps" preference before adding the fragment, then
 * waits on the real timer: it must turn page 1 back to page 0, and stop turning once the fragment
 * is removed. A third checks the scale and rotation that RotationPageTransformer gives to pages
 * either side of the centre.
 */
package com.taotao.utils.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.config2.ConfigManager;

import com.taotao.utils.R;
import com.taotao.utils.recommend.external.RotationPageTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    /**
     * JUnit creates a new test instance for each test method, so every test starts on its own
     * freshly set-up activity with an empty fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View show() {
        RecommendFragment fragment = new RecommendFragment();
        // commitNow adds the fragment synchronously, so getView is not null afterwards; the idle
        // call then runs any work the fragment posted to the main looper while it started.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @Test
    public void withoutAppsFinishesWithAToast() {
        show();
        assertTrue(activity.isFinishing());
        assertEquals("暂无应用可推荐哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void configuredAppsTurnEveryThreeSecondsBackToTheFirst() throws Exception {
        // Stored before show(), so the two apps are already in the preference when the fragment is
        // added.
        ConfigManager.getInstance().putStringPref(activity, "recommend_apps",
                "[{\"name\":\"记账本\",\"desc\":\"每天记一笔\"},{\"name\":\"日历\",\"desc\":\"节假日\"}]");
        ViewPager pager = show().findViewById(R.id.viewpager);
        assertFalse(activity.isFinishing());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("记账本", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());
        pager.setCurrentItem(1);
        // the timer is real: wait (10 s at most) for its turn
        for (int i = 0; i < 200 && pager.getCurrentItem() == 1; i++) {
            Thread.sleep(50);
            // Running the main looper after each sleep delivers whatever the background timer
            // posted, so the page can change between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, pager.getCurrentItem());

        // once the page is gone, the timer no longer turns it
        pager.setCurrentItem(1);
        // Removes the only fragment, the one show() added, so nothing is left to turn the pager.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().getFragments().get(0)).commitNow();
        // 70 sleeps of 50 ms wait 3.5 s, which is longer than the three-second turn in the test's
        // name, so a timer that was still running would have moved the page back to 0.
        for (int i = 0; i < 70; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void pagesAsideAreShrunkAndTurned() {
        View page = new View(activity);
        new RotationPageTransformer().transformPage(page, 0.5f);
        // The expected rotations match -10 degrees per page of offset: 0.5 gives -5 and -0.1 gives
        // 1.
        assertEquals(0.85f, page.getScaleX(), 1e-6);
        assertEquals(-5f, page.getRotationY(), 1e-6);
        new RotationPageTransformer().transformPage(page, -0.1f);
        assertEquals(0.9f, page.getScaleY(), 1e-6);
        assertEquals(1f, page.getRotationY(), 1e-6);
    }
}
