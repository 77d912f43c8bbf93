package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an EventMessage to EventBus's default bus, where every live BaseActivity, BaseFragment
 * and BaseDialog receives it in onEvent.
 */
public abstract class EventPoster {

    public static void post(int code) {
        post(code, null);
    }

    public static void post(int code, String payload) {
        EventBus.getDefault().post(new EventMessage(code, payload));
    }
}
