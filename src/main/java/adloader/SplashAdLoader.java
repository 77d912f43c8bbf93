package adloader;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Plain stand-in for the ad service's loader: puts a placeholder of the asked size (in dp) into
 * the container.
 */
public class SplashAdLoader {

    public void load(Activity activity, ViewGroup container, String appId, String slotId, int widthDp, int heightDp) {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(activity);
        placeholder.setText("AD " + slotId);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
    }
}
