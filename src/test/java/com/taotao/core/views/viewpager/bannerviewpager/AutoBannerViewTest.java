/*
 * Builds AutoBannerView instances inside one LinearLayout and checks paging, dots and clicks. The
 * inner adapter turns each item into a URL, records it as content description and stores the
 * clicked item and position. The first test relies on the banner's real auto-play timer, so it
 * sleeps and idles the main looper. The second checks the dots of banners with 2 and 3 items, one
 * of them given its data after its adapter. Both stop auto play at the end.
 */
package com.taotao.core.views.viewpager.bannerviewpager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taotao.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AutoBannerViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Every banner is added to this layout, and each test first makes it the activity's content.
     */
    private final LinearLayout screen = new LinearLayout(activity);
    private String clicked;

    private class Adapter extends BannerPagerAdapter<String> {
        Adapter(Context context) {
            super(context);
        }

        @Override
        public String getImageUrl(String s) {
            return "http://img/" + s;
        }

        @Override
        public void loadImage(ImageView imageView, String imageUrl) {
            imageView.setContentDescription(imageUrl);
        }

        @Override
        public void onItemClick(String s, View v, int position) {
            clicked = s + "@" + position;
        }
    }

    /** A banner as a caller sets it up: the data first, then the adapter. */
    private AutoBannerView<String> banner(List<String> items) {
        AutoBannerView<String> banner = new AutoBannerView<>(activity);
        screen.addView(banner, new LinearLayout.LayoutParams(300, 150));
        Adapter adapter = new Adapter(activity);
        adapter.setData(items);
        banner.setAdapter(adapter);
        // Idling lays the banner out and builds its pages and dots.
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    private static BannerViewPager pager(AutoBannerView<?> banner) {
        return banner.findViewById(R.id.bannerViewPager);
    }

    /** The index of the dot that shows bm_point_checked. */
    private static int checkedDot(AutoBannerView<?> banner) {
        PageDotView dots = banner.findViewById(R.id.dotView);
        for (int i = 0; i < dots.getChildCount(); i++) {
            // The Robolectric shadow of the drawable tells which resource it was made from, which
            // marks the checked dot.
            if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.bm_point_checked) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void turnsEveryThreeSecondsWithDotsUnlessHeldOrSingle() throws Exception {
        activity.setContentView(screen);
        AutoBannerView<String> playing = banner(Arrays.asList("a", "b", "c"));
        AutoBannerView<String> held = banner(Arrays.asList("a", "b", "c"));
        int start = pager(playing).getCurrentItem();
        // The start item is a multiple of the item count, so it shows the first item, "a".
        assertEquals(0, start % 3);
        assertEquals(3, ((PageDotView) playing.findViewById(R.id.dotView)).getChildCount());
        assertEquals(0, checkedDot(playing));
        for (int i = 0; i < pager(playing).getChildCount(); i++) {
            if ("http://img/a".contentEquals(pager(playing).getChildAt(i).getContentDescription())) {
                pager(playing).getChildAt(i).performClick();
            }
        }
        // The position passed to the click is the pager's item index (start), not the data index
        // 0.
        assertEquals("a@" + start, clicked);

        long t = SystemClock.uptimeMillis();
        // A down with no up leaves this banner held, so it must not turn.
        pager(held).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A banner with one item must not turn either.
        AutoBannerView<String> single = banner(Arrays.asList("only"));
        int singleStart = pager(single).getCurrentItem();

        // the timer is real: wait (10 s at most) for the playing banner's first turn
        for (int i = 0; i < 200 && pager(playing).getCurrentItem() == start; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The playing banner moves by one page and its checked dot moves from 0 to 1.
        assertEquals(start + 1, pager(playing).getCurrentItem());
        assertEquals(1, checkedDot(playing));
        assertEquals(start, pager(held).getCurrentItem());
        assertEquals(singleStart, pager(single).getCurrentItem());
        // Stopping both timers keeps them from running on after the test.
        playing.stopAutoPlay();
        held.stopAutoPlay();
    }

    @Test
    public void bannersOfDifferentSizesKeepTheirOwnItemsAndDataMayFollowTheAdapter() {
        activity.setContentView(screen);
        AutoBannerView<String> two = banner(Arrays.asList("a", "b"));
        AutoBannerView<String> three = new AutoBannerView<>(activity);
        screen.addView(three, new LinearLayout.LayoutParams(300, 150));
        three.setAdapter(new Adapter(activity));
        shadowOf(Looper.getMainLooper()).idle(); // laid out before its data comes
        // The data comes after the adapter and layout, and the dots are rebuilt to three.
        three.setData(Arrays.asList("a", "b", "c"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((PageDotView) three.findViewById(R.id.dotView)).getChildCount());
        assertEquals(0, checkedDot(three));

        // Two pages on with two items lands on the same item again, so the checked dot stays at 0
        // while the dot count stays 2 beside the three-item banner.
        pager(two).setCurrentItem(pager(two).getCurrentItem() + 2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((PageDotView) two.findViewById(R.id.dotView)).getChildCount());
        assertEquals(0, checkedDot(two));
        two.stopAutoPlay();
        three.stopAutoPlay();
    }
}
