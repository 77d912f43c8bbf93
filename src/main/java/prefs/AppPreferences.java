package prefs;

import android.content.Context;

import app.payroll.WorkTimeRepository;

import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;

/**
 * The switches the screens read, kept in the same "voice_change" file as the app's other
 * settings: the day subsidy, the day fine, and one-time save of both record pages; and the default
 * normal and overtime prices, each kept as a WorkPrice id (0 or a deleted price: none).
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

    public static WorkPrice getDefaultNormalPrice(Context context) {
        return defaultPrice(context, "default_normal_price_id");
    }

    public static WorkPrice getDefaultOverTimePrice(Context context) {
        return defaultPrice(context, "default_over_time_price_id");
    }

    private static WorkPrice defaultPrice(Context context, String key) {
        int id = context.getSharedPreferences("voice_change", Context.MODE_PRIVATE).getInt(key, 0);
        return id == 0 ? null : WorkTimeRepository.getInstance(context).getWorkPrice(context, id);
    }
}
