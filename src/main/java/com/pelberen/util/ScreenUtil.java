/*
 * Reads display sizes and density from the context's DisplayMetrics.
 */
package com.pelberen.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算，取自 DisplayMetrics
 */
public class ScreenUtil {

    /**
     * dp 转 px，未取整
     */
    public static float dp2px(Context context, float dp) {
        // Example: at density 2.0, 10 dp gives 20.0 px; callers here cast to int, which drops any
        // fraction.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
