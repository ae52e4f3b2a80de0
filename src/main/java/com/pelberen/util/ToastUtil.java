/*
 * Shows a short toast near the bottom of the screen, choosing the route by Android version: API 24
 * and 25 go through the ToastUtils library offset 60dp up, API 29 uses the root activity from
 * ActivityManager as context, and other versions use the application instance. Empty text and the
 * exact message "timeout" are dropped, as is any message while the application instance is null or
 * restricted.
 */
package com.pelberen.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.pelberen.app.TheApplication;

public class ToastUtil {

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg) && !msg.equals("timeout")) {
            Application app = TheApplication.instance;
            if (app != null && !app.isRestricted()) {
                if (isN()) {
                    RDLog.heyJ("is N");
                    ToastUtils.setGravity(Gravity.BOTTOM, 0, (int) ScreenUtil.dp2px(app, 60.0F));
                    ToastUtils.show(msg);
                } else if (isQ()) {
                    RDLog.heyJ("is Q");
                    // API 29 needs a live root activity here; when none exists or it is finishing
                    // or destroyed, the message is logged and dropped.
                    Activity root = ActivityManager.getRootActivity();
                    if (root == null) {
                        RDLog.heyJ("root is null.");
                        return;
                    }
                    if (root.isFinishing() || root.isDestroyed()) {
                        RDLog.heyJ("root:" + root.getClass().getSimpleName() + " is dead.");
                        return;
                    }
                    show(root, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM);
                } else {
                    show(app, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM);
                }
                return;
            }
            RDLog.heyJ("app is invalid. msg = " + msg);
        }
    }

    private static void show(Context context, String text, int duration, int gravity) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = Toast.makeText(context, null, duration);
        toast.setText(text);
        toast.show();
    }

    /**
     * True only on API 24 (N) and 25 (N_MR1).
     */
    private static boolean isN() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.N;
    }

    private static boolean isQ() {
        return Build.VERSION.SDK_INT == 29;
    }

    /**
     * Shows msg, then blocks the calling thread for ten seconds; an interruption only prints its
     * stack trace.
     */
    public static void testBadToken(String msg) {
        show(msg);
        try {
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
