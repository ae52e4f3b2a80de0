/*
 * Keeps the app's settings, tokens and one-time flags in one private preferences file, one key per
 * value. setContext must run first: it stores the application context, and every accessor reaches
 * the file through sp(). Getters return a fixed default when a key was never written. Setters
 * write one key through apply(), which updates the in-memory copy at once and saves to disk in the
 * background, so a getter called right after sees the new value. The read-message ids and the
 * login-account string are read, extended and written back as a whole.
 */
package com.pelberen.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * 应用配置存储，一个键对应一个 SharedPreferences 项
 */
public class PreferenceUtil {

    /**
     * The file all these keys live in; SelfSpUtil uses a different file, so its data is never
     * touched here.
     */
    private static final String NAME = "ProfitPrefs";

    /**
     * Renaming a key makes the value saved under the old name unreachable, and the getter falls
     * back to its default.
     */
    private static final String KEY_AGREE = "agree";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_USER_TOKEN = "userToken";
    private static final String KEY_AUTH_TOKEN = "authToken";
    private static final String KEY_DEVICE_TOKEN = "deviceToken";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_IS_A = "isA";
    private static final String KEY_QUICK_TRADE = "quickTrade";
    private static final String KEY_GESTURE_LOGIN = "gestureLogin";
    private static final String KEY_FINGER_LOGIN = "fingerLogin";
    private static final String KEY_SHOW_GESTURE_PATH = "showGesturePath";
    private static final String KEY_GESTURE_PWD = "gesturePwd";
    private static final String KEY_PENDING_GUIDE = "showPendingGuide";
    private static final String KEY_CURRENT_GUIDE = "showCurrentGuide";
    private static final String KEY_GUIDE = "showGuide";
    private static final String KEY_READ_MSG_IDS = "readMsgIds";
    private static final String KEY_LOGINED_ACCOUNTS = "loginedAccounts";

    /**
     * Null until setContext runs, so any accessor called earlier fails with a NullPointerException
     * in sp().
     */
    private static Context context;

    public static void setContext(Context ctx) {
        // The application context is kept, not the one passed in, so this static field does not
        // hold on to an activity.
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences sp() {
        // Android returns the same SharedPreferences object for the same name within a process, so
        // opening it on each access does not reload the file.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 用户是否已同意隐私政策
     */
    public static boolean isAgree() {
        return sp().getBoolean(KEY_AGREE, false);
    }

    public static void setAgree(boolean agree) {
        sp().edit().putBoolean(KEY_AGREE, agree).apply();
    }

    /**
     * 渠道，未保存时为空串（请求头不能为 null）
     */
    public static String getChannel() {
        return sp().getString(KEY_CHANNEL, "");
    }

    public static void setChannel(String channel) {
        // Passing null removes the key, after which getChannel again returns the empty string.
        sp().edit().putString(KEY_CHANNEL, channel).apply();
    }

    /**
     * Tokens default to null, so HttpModule leaves their headers out until one is stored.
     */
    public static String getUserToken() {
        return sp().getString(KEY_USER_TOKEN, null);
    }

    public static void setUserToken(String userToken) {
        // Storing null removes the key, which brings back the null default.
        sp().edit().putString(KEY_USER_TOKEN, userToken).apply();
    }

    public static String getAuthToken() {
        return sp().getString(KEY_AUTH_TOKEN, null);
    }

    public static void setAuthToken(String authToken) {
        sp().edit().putString(KEY_AUTH_TOKEN, authToken).apply();
    }

    public static String getDeviceToken() {
        return sp().getString(KEY_DEVICE_TOKEN, null);
    }

    public static void setDeviceToken(String deviceToken) {
        sp().edit().putString(KEY_DEVICE_TOKEN, deviceToken).apply();
    }

    /**
     * 未登录时的 MQTT 设备标识
     */
    public static String getUUID() {
        // Null until setUUID has run once.
        return sp().getString(KEY_UUID, null);
    }

    /**
     * Generates a new id: a random UUID without its dashes, 32 hex characters.
     */
    public static void setUUID() {
        // Each call replaces the stored id with a new random one, so callers that want a stable id
        // check getUUID for null first.
        sp().edit().putString(KEY_UUID, UUID.randomUUID().toString().replace("-", "")).apply();
    }

    public static boolean getIsA() {
        return sp().getBoolean(KEY_IS_A, false);
    }

    public static void setIsA(boolean isA) {
        sp().edit().putBoolean(KEY_IS_A, isA).apply();
    }

    /**
     * 快速交易（下单不再弹确认框）
     */
    public static boolean isQuickTrade() {
        return sp().getBoolean(KEY_QUICK_TRADE, false);
    }

    public static void setQuickTrade(boolean quickTrade) {
        sp().edit().putBoolean(KEY_QUICK_TRADE, quickTrade).apply();
    }

    public static boolean isGestureLogin() {
        return sp().getBoolean(KEY_GESTURE_LOGIN, false);
    }

    public static void setGestureLogin(boolean gestureLogin) {
        sp().edit().putBoolean(KEY_GESTURE_LOGIN, gestureLogin).apply();
    }

    public static boolean isFingerLogin() {
        return sp().getBoolean(KEY_FINGER_LOGIN, false);
    }

    public static void setFingerLogin(boolean fingerLogin) {
        sp().edit().putBoolean(KEY_FINGER_LOGIN, fingerLogin).apply();
    }

    /**
     * 手势轨迹是否显示，默认显示
     */
    public static boolean isShowGesturePath() {
        return sp().getBoolean(KEY_SHOW_GESTURE_PATH, true);
    }

    public static void setIsShowGesturePath(boolean show) {
        sp().edit().putBoolean(KEY_SHOW_GESTURE_PATH, show).apply();
    }

    public static String getGesturePwd() {
        // Empty string, not null, when no gesture has been saved.
        return sp().getString(KEY_GESTURE_PWD, "");
    }

    public static void setGesturePwd(String pwd) {
        sp().edit().putString(KEY_GESTURE_PWD, pwd).apply();
    }

    /**
     * 挂单引导是否已显示过，显示一次后置为 true
     */
    public static boolean getShowPendingGuide() {
        // The default false lets a fresh install see the guide; nothing here writes false back, so
        // once set the flag stays true.
        return sp().getBoolean(KEY_PENDING_GUIDE, false);
    }

    public static void setShowedPendingGuide() {
        sp().edit().putBoolean(KEY_PENDING_GUIDE, true).apply();
    }

    /**
     * 市价单引导是否已显示过，显示一次后置为 true
     */
    public static boolean getShowCurrentGuide() {
        return sp().getBoolean(KEY_CURRENT_GUIDE, false);
    }

    public static void setShowedCurrentGuide() {
        sp().edit().putBoolean(KEY_CURRENT_GUIDE, true).apply();
    }

    /**
     * 首次启动的引导页是否已显示过，显示一次后置为 true
     */
    public static boolean getShowGuide() {
        return sp().getBoolean(KEY_GUIDE, false);
    }

    public static void setShowedGuide() {
        sp().edit().putBoolean(KEY_GUIDE, true).apply();
    }

    /**
     * 已读消息 id，从不为 null
     */
    public static Set<String> getReadMsgIdsSet() {
        // The stored set is copied into a new HashSet, so callers may change the result without
        // touching the preferences' own set; an unset key gives an empty copy.
        return new HashSet<>(sp().getStringSet(KEY_READ_MSG_IDS, new HashSet<>()));
    }

    public static void addReadMsgId(String msgId) {
        // The set returned by SharedPreferences must not be modified, so a copy is written back.
        Set<String> ids = getReadMsgIdsSet();
        // An id already present leaves the set unchanged.
        ids.add(msgId);
        sp().edit().putStringSet(KEY_READ_MSG_IDS, ids).apply();
    }

    /**
     * 登录过的账号，以 ";" 连接，从不为 null
     */
    public static String getLatestLoginAccount() {
        return sp().getString(KEY_LOGINED_ACCOUNTS, "");
    }

    public static void addLoginedAccount(String account) {
        // Appends without checking the account: from "", adding "a" then "b" stores "a;b;", and
        // adding "a" again stores "a;b;a;".
        sp().edit().putString(KEY_LOGINED_ACCOUNTS, getLatestLoginAccount() + account + ";").apply();
    }
}
