/*
 * Drives SwipeHorizontalLayout and SwipeVerticalLayout with synthetic down, move and up touches
 * and checks where the child ends. A drag of a quarter of the size springs back to 0 without a
 * callback. A drag of half the size moves the child a full width or height away and calls the
 * swipe-back listener once. JUnit makes a new instance for each test, so the activity and the call
 * counter are fresh each time.
 */
package com.taotao.core.views.swipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeLayoutTest {

    /**
     * Counts calls of the swipe-back listener; it starts at 0 in each test.
     */
    private final int[] calls = new int[1];

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Shows the layout and returns its one child. */
    private View show(FrameLayout layout) {
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        return layout.getChildAt(0);
    }

    /** Drags by (dx, dy) from the middle, releases and draws a frame once the slide is due to end. */
    private void drag(View layout, int dx, int dy) {
        // The touches start at the middle of the layout, so a drag of half the size stays inside
        // its bounds.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // All three events share the same down time and are 10 ms apart.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void horizontalSwipePastAThirdTellsTheListenerElseSpringsBack() {
        SwipeHorizontalLayout layout = new SwipeHorizontalLayout(activity);
        layout.addView(new View(activity));
        layout.onFinishInflate(); // as inflation from XML does
        layout.setSwipeBackListener(() -> calls[0]++);
        View child = show(layout);

        // A quarter of the width is less than a third, so the child springs back to 0 and the
        // listener is not called.
        drag(layout, layout.getWidth() / 4, 0);
        assertEquals(0, child.getLeft());
        assertEquals(0, calls[0]);

        // Half the width to the left is more than a third, so the child slides a full width off to
        // the left.
        drag(layout, -layout.getWidth() / 2, 0);
        assertEquals(-layout.getWidth(), child.getLeft());
        assertEquals(1, calls[0]);
    }

    @Test
    public void verticalSwipePastAThirdTellsTheListenerElseSpringsBack() {
        SwipeVerticalLayout layout = new SwipeVerticalLayout(activity);
        layout.addView(new View(activity));
        layout.onFinishInflate(); // as inflation from XML does
        layout.setSwipeBackListener(() -> calls[0]++);
        View child = show(layout);

        drag(layout, 0, layout.getHeight() / 4);
        assertEquals(0, child.getTop());
        assertEquals(0, calls[0]);

        // Half the height downward puts the child one full height below its start.
        drag(layout, 0, layout.getHeight() / 2);
        assertEquals(layout.getHeight(), child.getTop());
        assertEquals(1, calls[0]);
    }

    /**
     * The horizontal layout sits below a 100 px view and the vertical one to the right of a 100 px
     * view. The child's final left and top must be measured from the layout's own edge, so these
     * offsets must not show up in them.
     */
    @Test
    public void layoutsPlacedAfterOtherContentKeepTheChildAtTheirOwnEdge() {
        LinearLayout column = new LinearLayout(activity), row = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        SwipeHorizontalLayout horizontal = new SwipeHorizontalLayout(activity);
        SwipeVerticalLayout vertical = new SwipeVerticalLayout(activity);
        horizontal.addView(new View(activity));
        horizontal.onFinishInflate(); // as inflation from XML does
        vertical.addView(new View(activity));
        vertical.onFinishInflate();
        column.addView(new View(activity), 320, 100);
        column.addView(horizontal, 320, 150);
        row.addView(new View(activity), 100, 150);
        row.addView(vertical, 200, 150);
        column.addView(row);
        activity.setContentView(column);
        shadowOf(Looper.getMainLooper()).idle();

        drag(horizontal, -horizontal.getWidth() / 2, 0);
        assertEquals(-horizontal.getWidth(), horizontal.getChildAt(0).getLeft());
        assertEquals(0, horizontal.getChildAt(0).getTop());
        // This drag springs back: the child returns to top 0, and its left stays 0 and not 100.
        drag(vertical, 0, vertical.getHeight() / 4);
        assertEquals(0, vertical.getChildAt(0).getTop());
        assertEquals(0, vertical.getChildAt(0).getLeft());
    }
}
