package com.pelberen.chartcopy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chart settings kept in the preferences file "hqChartSetting": "red_green" (true when rising is
 * red) and "touch" (type of the chart last touched).
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "hqChartSetting";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Never null: an unset key gives "".
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
