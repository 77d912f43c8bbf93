/*
 * Holds one process-wide application context, set by setContext and read by getContext, which
 * returns null until setContext has run.
 */
package app.util;

import android.app.Application;
import android.content.Context;

/**
 * 全局上下文
 */

public abstract class ContextHolder {
    private static Context sContext;

    public static void setContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        sContext = context instanceof Application ? context : context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
