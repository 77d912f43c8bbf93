package viewutil;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

/**
 * Tints an image button so that its disabled state looks grey.
 */
public abstract class ImageTintUtils {

    public static void tint(ImageView view) {
        view.setImageTintList(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{Color.parseColor("#CCCCCC"), Color.parseColor("#333333")}));
    }
}
