package timer;

import java.util.Timer;

/**
 * The one timer thread that runs every AutoPlayTask.
 */
public class AutoPlayTimer {
    private static final AutoPlayTimer INSTANCE = new AutoPlayTimer();
    private final Timer timer = new Timer("AutoPlayTimer", true);

    public static AutoPlayTimer getInstance() {
        return INSTANCE;
    }

    public void schedule(AutoPlayTask task, long delay, long period) {
        task.scheduled = true;
        timer.schedule(task, delay, period);
    }

    /**
     * A null task (nothing started yet) is ignored.
     */
    public void cancel(AutoPlayTask task) {
        if (task != null) {
            task.cancel();
        }
    }
}
