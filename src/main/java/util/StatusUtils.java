package util;

import android.content.Context;
import android.provider.Settings;

public abstract class StatusUtils {

    /**
     * The device's state sent with the init request: "1" while USB debugging (adb) is on, else "0".
     */
    public static String getStatus(Context context) {
        return String.valueOf(Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
    }
}
