package com.pelberen.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * double 的精确四则运算，经 BigDecimal 计算，避免 0.1 + 0.2 = 0.30000000000000004。
 * Doubles enter through their shortest decimal text (BigDecimal.valueOf), so 0.1 is read as 0.1.
 * NaN and infinite inputs throw NumberFormatException. Rounding is HALF_UP.
 */
public class Arith {

    /**
     * 除法默认保留的小数位数
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 加法
     */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 加法 保留scale位小数
     */
    public static double add(int scale, double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 减法
     */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 减法 保留scale位小数
     */
    public static double sub(int scale, double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法 保留10位小数
     */
    public static double div(double v1, double v2) {
        // A zero divisor throws ArithmeticException, unlike plain double division.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DEF_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留2位小数
     */
    public static double format(double v) {
        return format(2, v);
    }

    /**
     * 保留scale位小数
     */
    public static double format(int scale, double v) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
