/*
 * Drives LoadingView from its idle state of -1 through the spinning dot state to a finished check
 * or cross. The main looper is idled so that its animations run to their end. One helper builds a
 * new activity and view for each run, so each run starts from scratch.
 */
package com.taotao.core.views.loading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.taotao.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    /** Shows a loading view, starts it, draws a frame (if told), ends it as told and lets the animations run. */
    private LoadingView run(boolean success, boolean drawFirst) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingView view = new LoadingView(activity);
        activity.setContentView(view);
        // Idling runs the layout pass, so the measured width can be checked against
        // bm_loading_ico_size.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.bm_loading_ico_size), view.getMeasuredWidth());
        assertEquals(-1, view.drawState);
        view.startLoading();
        if (drawFirst) {
            view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
            // Drawing one frame after startLoading shows the dot state.
            assertEquals(view.stateDot, view.drawState);
        }
        if (success) {
            view.loadSuccess();
        } else {
            view.loadFailure();
        }
        // One second of looper time is enough for the ending animation to reach its full state in
        // these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    @Test
    public void spinsThenDrawsTheCheckOnSuccessAndTheCrossOnFailure() {
        LoadingView done = run(true, true);
        assertEquals(done.stateCheckFull, done.drawState);
        // the check's second stroke ends at its apex
        assertEquals(done.apexX, done.tipX, 0.01f);
        assertEquals(done.apexY, done.tipY, 0.01f);
        done = run(false, true);
        assertEquals(done.stateCrossFull, done.drawState);
    }

    @Test
    public void endsWhenToldBeforeTheFirstFrame() {
        // loadSuccess here comes before any frame was drawn, and the view must still end with the
        // full check.
        LoadingView done = run(true, false);
        assertEquals(done.stateCheckFull, done.drawState);
    }
}
