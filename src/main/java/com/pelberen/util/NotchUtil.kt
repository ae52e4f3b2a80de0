/*
 * Answers whether the screen has a notch or cutout, and in one case how large it is, through
 * several independent device-specific routes. Two checks load a vendor utility class through the
 * context's class loader and call a static method by reflection. One asks the package manager for
 * a vendor feature flag, and the last reads the display cutout from the window insets on API 28
 * and above. No state is shared. Reflection failures are logged through RDLog.heyJ and the
 * method's default is returned.
 */
package com.pelberen.util

import android.app.Activity
import android.content.Context
import android.os.Build

object NotchUtil {

    private const val VIVO_FILLET = 0x00000008
    private const val VIVO_NOTCH  = 0x00000020

    /**
     * 华为-刘海屏使用案例
     */
    @JvmStatic
    fun hasNotchAtHuawei(context: Context): Boolean {
        // Stays false when the class or method is absent, as on devices without this vendor
        // utility class.
        var ret = false
        try {
            val clazz = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = clazz.getMethod("hasNotchInScreen")
            // The method is static, so the Class object passed as receiver is ignored; a null or
            // non-Boolean result fails the cast and is caught below, leaving false.
            ret = get.invoke(clazz) as Boolean
        } catch (e: ClassNotFoundException) {
                RDLog.heyJ("hasNotchAtHuawei ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
                RDLog.heyJ("hasNotchAtHuawei NoSuchMethodException")
        } catch (e: Exception) {
                // Must stay after the two specific catches; it takes everything else, such as a
                // failed cast or an exception thrown inside the invoked method.
                RDLog.heyJ("hasNotchAtHuawei Exception")
        }

        return ret
    }

    /**
     * 华为-刘海屏尺寸使用案例
     */
    @JvmStatic
    fun getNotchSizeAtHuawei(context: Context): IntArray {
        // A two-element zero array is returned on any failure, so callers cannot tell a failure
        // from a reported zero size.
        var ret = intArrayOf(0,0)
        try {
            val clazz = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = clazz.getMethod("getNotchSize")
            // ret is replaced only when both the invoke and the cast to IntArray succeed.
            ret = get.invoke(clazz) as IntArray
        } catch (e: ClassNotFoundException) {
                RDLog.heyJ("getNotchSizeAtHuawei ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
                RDLog.heyJ("getNotchSizeAtHuawei NoSuchMethodException")
        } catch (e: Exception) {
               RDLog.heyJ("getNotchSizeAtHuawei Exception")
        }
        return ret
    }

    /**
     * VIVO-刘海屏使用案例
     */
    @JvmStatic
    fun hasNotchAtVivo(context: Context): Boolean {
        var ret = false
        try {
            val clazz = context.classLoader.loadClass("android.util.FtFeature")
            // Int::class.java is the primitive int class, so this matches an int parameter rather
            // than Integer.
            val get = clazz.getMethod("isFeatureSupport", Int::class.java)
            // VIVO_NOTCH is the feature id passed as the single int argument.
            ret = get.invoke(clazz, VIVO_NOTCH) as Boolean
        } catch (e: ClassNotFoundException) {
                RDLog.heyJ("hasNotchAtVivo ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
                RDLog.heyJ("hasNotchAtVivo NoSuchMethodException")
        } catch (e: Exception) {
               RDLog.heyJ("hasNotchAtVivo Exception")
        }
        return ret
    }

    /**
     * OPPO-刘海屏使用案例
     */
    @JvmStatic
    fun hasNotchAtOPPO(context: Context): Boolean {
        RDLog.heyJ()
        // No exception handling is needed here; the result is false when the feature is not
        // declared.
        return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    /**
     * Android P(9)刘海屏使用案例
     */
    @JvmStatic
    fun hasNotchAtAndroid9(activity: Activity, onHasNotch: ()->Unit) {
        // Below API 28 the callback never runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val unsafeWindow = activity.window ?: return
            val decorView = unsafeWindow.decorView
            // Posting defers the read until the decor view is attached, since rootWindowInsets is
            // null before attachment.
            decorView.post {
                val rootWindowInsets = decorView.rootWindowInsets
                // Only a cutout that insets the top counts; one on a side or at the bottom gives
                // no callback, which runs on the UI thread at most once per call.
                if (rootWindowInsets != null
                    && rootWindowInsets.displayCutout != null
                    && rootWindowInsets.displayCutout!!.safeInsetTop > 0) {
                    onHasNotch()
                }
            }
        }
    }
}
