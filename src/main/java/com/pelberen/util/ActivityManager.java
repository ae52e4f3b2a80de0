/*
 * Tracks every live Activity and how many are started, using lifecycle callbacks registered in
 * init. The started count shows when the app leaves and re-enters the foreground. On re-entry a
 * logged-in user is sent to the fingerprint or gesture unlock screen, unless canOpen was cleared
 * or this is the first start. Resume also records the top activity's class name for
 * getTopActivity, reports to the analytics agent and may reconnect MQTT. The list keeps creation
 * order, so index 0 is the oldest and getRootActivity returns it.
 */
package com.pelberen.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.activity.FingerLoginActivity;
import com.pelberen.app.mine.activity.GestureLoginActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.mqtt.MQTTUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 因为无法判断是否在后台，利用 application 生命周期来计算
 */
public class ActivityManager {

    /**
     * Holds strong references from onActivityCreated until onActivityDestroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();//管理所有Activity

    /**
     * Simple class name of the last resumed activity; getTopActivity matches against it.
     */
    private static String topActiveActivityName = null;//最顶层的Activity名称

    /**
     * Cleared by callers such as CameraUtil before launching an outside screen, so returning from
     * it shows no unlock screen; the next start sets it back to true.
     */
    public static boolean canOpen = true;

    /**
     * True until the first activity start, so launching the app does not ask for unlock.
     */
    public static boolean firstStart = true;

    public static boolean isBackground = false;

    /**
     * Call once; a second registration would count each start and stop twice.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // When A opens B, B is started before A is stopped, so the count goes 1 to 2 to 1
                // and never hits 0. It reaches 1 from 0 only when the app comes back to the
                // foreground.
                mFinalCount++;
                if (mFinalCount == 1) {
                    if (AccountManager.isLogin() && canOpen && !firstStart) {
                        // With both unlock methods on, fingerprint wins.
                        if (PreferenceUtil.isFingerLogin() && PreferenceUtil.isGestureLogin()) {
                            activity.startActivity(new Intent(activity, FingerLoginActivity.class));
                        } else if (PreferenceUtil.isFingerLogin()) {
                            activity.startActivity(new Intent(activity, FingerLoginActivity.class));
                        } else if (PreferenceUtil.isGestureLogin()) {
                            activity.startActivity(new Intent(activity, GestureLoginActivity.class));
                        }
                    }
                }
                // Reset on every start, so a cleared canOpen skips only one check.
                if (!canOpen) {
                    canOpen = true;
                }
                if (firstStart) {
                    firstStart = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MobclickAgent.onResume(activity);
                isBackground = false;
                topActiveActivityName = activity.getClass().getSimpleName();
                // Reconnects only if host info has been updated, no connection is in progress or
                // open, and MainActivity.showTrade is set.
                if (HostInfo.isUpdated()) {
                    if (!MQTTUtil.getInstance(activity).isConnectingOrConnected()
                            && MainActivity.showTrade) {
                        RDLog.heyJ("connect again, activity= " + activity.getClass().getSimpleName());
                        MQTTUtil.getInstance(activity).connection();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                MobclickAgent.onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mFinalCount--;
                // Zero started activities means no screen is visible; onActivityResumed clears the
                // flag again.
                if (mFinalCount == 0) {
                    isBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    private static void addActivity(Activity activity) {
        activities.add(activity);
    }

    private static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Walks from newest to oldest, so with two instances of one class the later-created one wins.
     * Returns null when the list is empty or the last resumed activity has been destroyed.
     */
    public static Activity getTopActivity() {
        if (activities.size() == 0) {
            return null;
        }

        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getSimpleName().equals(topActiveActivityName)) {
                return activity;
            }
        }

        return null;
    }

    public static boolean isMainStillLive() {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    public static Activity getRootActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(0);
    }

    /**
     * Number of activities started but not yet stopped.
     */
    private static int mFinalCount;
}
