package prefs;

import android.content.Context;

/**
 * The switches the screens read, kept in the same "voice_change" file as the app's other
 * settings: the day subsidy, the day fine, and one-time save of both record pages.
 */
public abstract class AppPreferences {

    public static boolean isDayFineEnabled(Context context) {
        return context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).getBoolean("day_fine_enabled", false);
    }

    public static boolean isDaySubsidyEnabled(Context context) {
        return context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).getBoolean("day_subsidy_enabled", false);
    }

    public static boolean isOneTimeSaveEnabled(Context context) {
        return context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).getBoolean("one_time_save_enabled", false);
    }
}
