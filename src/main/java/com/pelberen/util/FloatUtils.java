/*
 * Turns numbers into display strings rounded HALF_UP to a fixed number of decimals. Doubles go
 * through BigDecimal.valueOf, and numeric strings are parsed directly. The comma formats pass
 * plain decimal text to DecimalUtils.
 */
package com.pelberen.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值显示格式化，四舍五入（HALF_UP），不带千分位；千分位格式交给 DecimalUtils.formatWithComma。
 */
public class FloatUtils {

    /**
     * 保留2位小数，例如 1.005 为 "1.01"，3 为 "3.00"
     */
    public static String format(double value) {
        return format(2, value);
    }

    /**
     * 保留scale位小数，scale 为 0 时无小数点
     */
    public static String format(int scale, double value) {
        // toPlainString never uses an exponent. For example, 1e-7 at scale 2 gives "0.00".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留scale位小数，value 为数字字符串
     */
    public static String format(int scale, String value) {
        // A non-numeric string throws NumberFormatException.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留2位小数 带有逗号显示 0,000.00
     */
    public static String formatWithComma(double value) {
        // Passes plain text, so DecimalUtils never sees exponent notation.
        return DecimalUtils.formatWithComma(BigDecimal.valueOf(value).toPlainString());
    }

    /**
     * 保留2位小数 带有逗号显示 0,000.00，value 为数字字符串
     */
    public static String formatWithComma(String value) {
        return DecimalUtils.formatWithComma(value);
    }

    /**
     * 按手数精度（2位小数）取整
     */
    public static double scale(double value) {
        // Returns a double rounded by Arith, not a string.
        return Arith.format(value);
    }
}
