// Stand-in for Umeng's UMConfigure (analytics, not served here): logs what the app starts the SDK with;
// nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
        Log.d("Umeng", "preInit appkey=" + appkey + " channel=" + channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.d("Umeng", "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
