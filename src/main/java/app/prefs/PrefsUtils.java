package app.prefs;

import android.content.Context;

/**
 * Int settings, kept in the same private "voice_change" file as app.core.PrefsHelper.
 */
public abstract class PrefsUtils {

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
