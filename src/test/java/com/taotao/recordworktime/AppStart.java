/*
 * Launches MainActivity under Robolectric with native graphics on a 360 by 720 dp xhdpi screen.
 * When asked, it first seeds one price and one work time for today through WorkTimeRepository, so
 * the first screen reads them. After the main looper is idled, a depth-first walk gathers the
 * visible texts and the decor view is drawn at its laid-out size.
 */
package com.taotao.recordworktime;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.payroll.WorkTimeRepository;

import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * The program's start under Robolectric (README): `mvn -B -q test -Dtest=AppStart`, with
 * -DsampleDay=true to save 8 hours of day shift at 20 an hour for today first. Prints the texts
 * the first screen shows and saves it as target/start.png. Its name keeps it out of the normal
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property and is false unless it is set to "true".
        if (Boolean.getBoolean("sampleDay")) {
            Context context = RuntimeEnvironment.getApplication();
            WorkTimeRepository repository = WorkTimeRepository.getInstance(context);
            repository.saveWorkPrices(context, new WorkPrice("白班", 20f));
            WorkTime workTime = new WorkTime();
            // The work time is dated today, so that the first screen has data for the current day.
            workTime.setTargetDate(WorkTime.toDateInt(Calendar.getInstance()));
            workTime.setRank(1);
            workTime.setDuration(480);
            // The work time is linked to the price by the id that its stored row was given.
            workTime.setWorkPriceId(repository.getLastWorkPrice(context).getId());
            repository.saveWorkTimes(context, workTime);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the posted work, so the screen is complete before it is read and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        System.out.println("The first screen shows:" + texts);
        // The bitmap takes the decor view's laid-out size; a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist, as it does in a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    /**
     * Non-empty visible TextViews, buttons included, are added in child order. ViewGroups are
     * walked only when shown, so hidden subtrees add nothing.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
