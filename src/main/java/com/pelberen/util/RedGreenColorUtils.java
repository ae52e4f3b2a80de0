/*
 * Holds the resource ids used to colour rises and falls, which one boolean setting swaps between
 * red and green. initRedGreenColors reads the setting and rewrites all six static fields; views
 * then pick RED or GREEN by sign, as setTextWithRedGreen does. The initial values match the
 * red-for-rise case, so until initRedGreenColors runs the fields follow that case whatever the
 * setting says.
 */
package com.pelberen.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelberen.app.R;
import com.pelberen.chartcopy.SharedPreferencesUtils;

/**
 * 涨跌颜色。RED 系列表示涨，GREEN 系列表示跌；"red_green" 为 true（默认）时红涨绿跌，为 false 时绿涨红跌。
 * 字段保存资源 id，由 initRedGreenColors 按设置赋值。
 */
public class RedGreenColorUtils {

    private static final String KEY_RED_GREEN = "red_green";

    // 涨、跌文字颜色（color 资源）
    public static int RED = R.color.common_red;
    public static int GREEN = R.color.common_green;

    // 涨、跌背景（drawable 资源）
    public static int RED_BG = R.drawable.shape_common_red_solid_corner3;
    public static int GREEN_BG = R.drawable.shape_common_green_solid_corner3;

    // 涨、跌箭头（drawable 资源）
    public static int RED_ARROW = R.drawable.triangle_up_red;
    public static int GREEN_ARROW = R.drawable.triangle_down_green;

    /**
     * 是否红涨绿跌，与 K 线图读取同一个 "red_green" 设置
     */
    public static boolean getIsRedGreen() {
        // True is returned when the setting was never written.
        return SharedPreferencesUtils.getBoolean(AppUtil.getContext(), KEY_RED_GREEN, true);
    }

    /**
     * 按设置给涨跌资源赋值；AppUtil.setContext 之后调用
     */
    public static void initRedGreenColors() {
        if (getIsRedGreen()) {
            RED = R.color.common_red;
            GREEN = R.color.common_green;
            RED_BG = R.drawable.shape_common_red_solid_corner3;
            GREEN_BG = R.drawable.shape_common_green_solid_corner3;
            RED_ARROW = R.drawable.triangle_up_red;
            GREEN_ARROW = R.drawable.triangle_down_green;
        } else {
            // Here RED still means a rise but holds the green resources, so callers need no
            // change.
            RED = R.color.common_green;
            GREEN = R.color.common_red;
            RED_BG = R.drawable.shape_common_green_solid_corner3;
            GREEN_BG = R.drawable.shape_common_red_solid_corner3;
            RED_ARROW = R.drawable.triangle_up_green;
            GREEN_ARROW = R.drawable.triangle_down_red;
        }
    }

    /**
     * 按涨跌值设置文字颜色，0 按涨处理
     */
    public static void setTextWithRedGreen(TextView textView, float change) {
        // Example: change 0.5 or 0 picks RED, -0.1 picks GREEN; the id becomes a colour through
        // the view's own context.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), change >= 0 ? RED : GREEN));
    }
}
