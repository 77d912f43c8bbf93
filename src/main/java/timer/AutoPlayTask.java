package timer;

import java.util.TimerTask;

/**
 * A task that AutoPlayTimer runs repeatedly: onTick once per period, on the timer's thread, until
 * it is cancelled.
 */
public abstract class AutoPlayTask extends TimerTask {
    volatile boolean scheduled;

    public boolean isScheduled() {
        return scheduled;
    }

    @Override
    public void run() {
        onTick();
    }

    protected abstract void onTick();

    @Override
    public boolean cancel() {
        scheduled = false;
        return super.cancel();
    }
}
