package app.payroll;

import app.core.UserSession;

import com.taotao.recordworktime.core.persistence.WorkTimeDatabase;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Test helper: drops the process-wide singletons, so that each Robolectric test opens the
 * database file of its own application, starts logged out, and posts events only to its own
 * screens (screens of earlier tests stay on the old event bus).
 */
public final class DbReset {
    private DbReset() {
    }

    public static void reset() throws Exception {
        WorkTimeDatabase db = (WorkTimeDatabase) clear(WorkTimeDatabase.class);
        if (db != null) {
            db.close();
        }
        clear(WorkTimeRepository.class);
        clear(SubsidyFineManager.class);
        set(EventBus.class, "defaultInstance");
        set(UserSession.class, "currentUser");
    }

    private static Object clear(Class<?> type) throws Exception {
        return set(type, "instance");
    }

    private static Object set(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }
}
