/*
 * Reads device and network facts from Android system services and Build constants, starts
 * activities without letting exceptions escape, and finds a running activity by reflecting into
 * the framework's ActivityThread. Each method stands alone and keeps no state. Several lookups
 * fall back to "", -1 or null when a service, record or value is missing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public abstract class DeviceUtils {

    /**
     * Returns "" when the Wi-Fi service or its connection info is unavailable; otherwise it
     * returns whatever WifiInfo reports.
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = (wifiManager == null ? null : wifiManager.getConnectionInfo());
        if (null != wifiInfo) {
            macAddress = wifiInfo.getMacAddress();
        }
        return macAddress;
    }

    /**
     * Returns the first non-paused activity found in ActivityThread's records, or null.
     */
    public static Activity getActivity() {
        // Reads the private mActivities map of the current ActivityThread, whose values are
        // per-activity records, and reads each record's private paused flag and activity field by
        // reflection. A missing class, method or field ends the search with null, and so does a
        // map that is empty or holds only paused records. When several records are not paused, the
        // map's iteration order decides which activity is returned.
        try {
            @SuppressLint("PrivateApi")
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException ignored) {
        }

        return null;
    }

    /**
     * Catches every Throwable and reports it as false instead of propagating it, for example when
     * no activity matches the intent or when a non-activity context starts one without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean startActivity(Context context, Intent intent) {
        boolean result = true;
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            result = false;
        }
        return result;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getRom() {
        return Build.DISPLAY;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The device id, or "" where the system refuses it (no phone permission, Android 10 and later).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null service or a null id maps to "", just as a thrown exception does, so callers
            // never receive null.
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The active network's ConnectivityManager type (TYPE_MOBILE 0, TYPE_WIFI 1, ...), -1 without one.
     */
    public static int getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // -1 also covers a missing ConnectivityManager, not only a device with no active network.
        return info == null ? -1 : info.getType();
    }
}
