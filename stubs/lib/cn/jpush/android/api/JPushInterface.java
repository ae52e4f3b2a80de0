// Stand-in for JPush's JPushInterface (push service, not served here): keeps the debug flag and
// answers the registration id that JPushUPSManager.registerToken gave this device ("" before it).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void setDebugMode(boolean debug) {
        Log.d("JPush", "setDebugMode " + debug);
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
