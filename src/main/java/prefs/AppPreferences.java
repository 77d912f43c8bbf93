package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.payroll.WorkTimeRepository;

import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;

/**
 * The switches the screens read, kept in the same "voice_change" file as the app's other
 * settings: the day subsidy, the day fine, and one-time save of both record pages; and the default
 * normal and overtime prices (by price id) that the record pages start with.
 */
public abstract class AppPreferences {

    public static boolean isDayFineEnabled(Context context) {
        return prefs(context).getBoolean("day_fine_enabled", false);
    }

    public static boolean isDaySubsidyEnabled(Context context) {
        return prefs(context).getBoolean("day_subsidy_enabled", false);
    }

    public static boolean isOneTimeSaveEnabled(Context context) {
        return prefs(context).getBoolean("one_time_save_enabled", false);
    }

    public static void setDayFineEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("day_fine_enabled", enabled).apply();
    }

    public static void setDaySubsidyEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("day_subsidy_enabled", enabled).apply();
    }

    public static void setOneTimeSaveEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("one_time_save_enabled", enabled).apply();
    }

    /** The saved price chosen as default normal price, or null when none is chosen or it is gone. */
    public static WorkPrice getDefaultNormalPrice(Context context) {
        return price(context, "default_normal_price_id");
    }

    public static WorkPrice getDefaultOverTimePrice(Context context) {
        return price(context, "default_over_time_price_id");
    }

    public static void setDefaultNormalPrice(Context context, WorkPrice price) {
        prefs(context).edit().putInt("default_normal_price_id", price.getId()).apply();
    }

    public static void setDefaultOverTimePrice(Context context, WorkPrice price) {
        prefs(context).edit().putInt("default_over_time_price_id", price.getId()).apply();
    }

    private static WorkPrice price(Context context, String key) {
        int id = prefs(context).getInt(key, -1);
        return id < 0 ? null : WorkTimeRepository.getInstance(context).getWorkPrice(context, id);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("voice_change", Context.MODE_PRIVATE);
    }
}
