package prefs;

import android.content.Context;

/**
 * The switches the screens read, kept in the same "voice_change" file as the app's other
 * settings.
 */
public abstract class AppPreferences {

    public static boolean isFineEnabled(Context context) {
        return context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).getBoolean("day_fine_enabled", false);
    }

    public static boolean isSubsidyEnabled(Context context) {
        return context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).getBoolean("day_subsidy_enabled", false);
    }
}
