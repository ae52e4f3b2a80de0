// Stand-in for JPush's JPushUPSManager (push service, not served here): registration gives the device
// a registration id (kept across runs), answers the callback with it, and sends the app the
// cn.jpush.android.intent.REGISTRATION broadcast as the push service does.
package cn.jpush.android.ups;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushUPSManager {

    public static void registerToken(Context context, String appKey, String appSecret, String channel, UPSRegisterCallBack callBack) {
        Log.d("JPush", "registerToken appKey=" + appKey);
        SharedPreferences prefs = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.isEmpty()) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            registrationId = sb.toString();
            prefs.edit().putString("registration_id", registrationId).apply();
        }
        if (callBack != null) {
            callBack.onResult(new TokenResult());
        }
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", registrationId));
    }
}
