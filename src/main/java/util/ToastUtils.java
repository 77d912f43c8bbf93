package util;

import android.content.Context;

import toaster.ToastManager;

/**
 * Shows a short toast through the toast setup that ToastApplication makes.
 */
public abstract class ToastUtils {

    public static void show(Context context, CharSequence text) {
        ToastManager.show(text);
    }
}
