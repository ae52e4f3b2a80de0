// Stand-in for Umeng's UMUtils (analytics, not served here): keeps the app key and channel in the
// app's preferences.
package com.umeng.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UMUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
    }

    public static void setAppkey(Context context, String appkey) {
        prefs(context).edit().putString("appkey", appkey).apply();
    }

    public static String getAppkey(Context context) {
        return prefs(context).getString("appkey", null);
    }

    public static void setChannel(Context context, String channel) {
        prefs(context).edit().putString("channel", channel).apply();
    }

    public static String getChannel(Context context) {
        return prefs(context).getString("channel", null);
    }
}
