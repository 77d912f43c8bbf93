/*
 * Stores and reads string values in the app-private SharedPreferences file "voice_change". Writes
 * use apply(), so the in-memory value changes at once while the disk write happens later.
 */
package app.core;

import android.content.Context;

public abstract class PrefsHelper {

    public static void putString2(Context context, String key, String value) {
        context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

}
