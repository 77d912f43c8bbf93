package app.payroll;

import com.taotao.recordworktime.core.persistence.WorkTimeDatabase;

import java.lang.reflect.Field;

/**
 * Test helper: drops the process-wide database and repository singletons, so that each
 * Robolectric test opens the database file of its own application.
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
    }

    private static Object clear(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }
}
