/*
 * Opens the first settings screen in a fixed fallback list that the system can start.
 */
package com.pelberen.util.fingerprint;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * 指纹相关系统页面
 */
public class FingerprintUtil {

    /**
     * 打开系统指纹录入页；系统没有该页面时打开安全设置，再没有则打开设置首页
     */
    public static void openFingerPrintSettingPage(Context context) {
        String[] actions;
        // ACTION_FINGERPRINT_ENROLL exists only from Android 9, so older versions begin with
        // security settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            actions = new String[]{Settings.ACTION_FINGERPRINT_ENROLL, Settings.ACTION_SECURITY_SETTINGS, Settings.ACTION_SETTINGS};
        } else {
            actions = new String[]{Settings.ACTION_SECURITY_SETTINGS, Settings.ACTION_SETTINGS};
        }
        for (String action : actions) {
            Intent intent = new Intent(action);
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an activity needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                // Returns after the first start that does not throw; if all actions fail, nothing
                // opens and only stack traces are printed.
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
