/*
 * Reads facts about the app and the device through PackageManager: the version, manifest
 * meta-data, the install channel, and whether certain other apps are installed. The no-argument
 * methods use a static application Context, so setContext has to run before any of them; otherwise
 * they fail on a null context. Methods that take a Context work on their own. Each lookup catches
 * NameNotFoundException and returns null, an empty string or false.
 */
package com.pelberen.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelberen.app.base.Constants;

/**
 * 应用信息：版本、meta-data、渠道、第三方客户端是否安装
 */
public class AppUtil {

    /**
     * Manifest meta-data key of the install channel, the name the analytics SDK reads.
     */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * Empty until setContext runs.
     */
    private static Context context;

    public static void setContext(Context ctx) {
        // Stores the application Context, not the caller's own, so a static field never holds on
        // to an Activity.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 本应用的包信息，取不到时为 null
     */
    public static PackageInfo getPackageInfo() {
        try {
            // Flags 0 ask only for the basic package fields, such as versionName and versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getVersionName() {
        return getVersionName(context);
    }

    public static String getVersionName(Context ctx) {
        try {
            // Uses the Context it is given, so it works even before setContext has run.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取 AndroidManifest 中 application 下的 meta-data，没有时为空串
     */
    public static String getMetaDataValue(String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application element has no meta-data at all, which is why
            // it is checked before the lookup.
            Bundle metaData = info.metaData;
            // Numeric values come back as Integer/Float, so the value is turned into text.
            Object value = metaData == null ? null : metaData.get(key);
            // For example, an integer value 100 becomes "100", and a missing key becomes "".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 安装包渠道，未配置时为官网
     */
    public static String getChannel() {
        String channel = getMetaDataValue(CHANNEL_KEY);
        // Both a missing key and an empty value fall back to the official channel.
        return TextUtils.isEmpty(channel) ? Constants.ChannelType.GUANWANG : channel;
    }

    public static boolean isQQClientAvailable(Context ctx) {
        return isInstalled(ctx, "com.tencent.mobileqq");
    }

    public static boolean isAliPayAvailable(Context ctx) {
        return isInstalled(ctx, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context ctx, String packageName) {
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            // Any package info coming back at all counts as installed; the flags ask for nothing
            // more.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
