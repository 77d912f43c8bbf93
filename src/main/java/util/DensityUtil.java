/*
 * Converts between dp and px using the display density, and reads screen and dimension sizes from
 * the resources.
 */
package util;

import android.content.Context;

/**
 * Sizes and the screen: dp and px, dimension resources, the status bar's height and the screen's
 * width.
 */
public abstract class DensityUtil {

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before truncating rounds to the nearest px: 10 dp at density 2.75 is 27.5,
        // giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimension, so the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
