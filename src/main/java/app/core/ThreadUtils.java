/*
 * Runs work on the main thread through one shared Handler bound to the main Looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public abstract class ThreadUtils {

    public static Looper mainLooper = Looper.getMainLooper();
    public static Handler mainHandler = new Handler(mainLooper);
    private static ExecutorService executor = null;

    /**
     * On the main thread the runnable runs synchronously and finishes before this returns; from
     * any other thread it is queued and runs later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() == mainLooper.getThread()) {
            runnable.run();
            return;
        }
        mainHandler.post(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
