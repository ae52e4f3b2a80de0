/*
 * Money math done on strings with BigDecimal. Each method parses its inputs, treats an empty input
 * as 0.00, applies the operation, rounds HALF_UP to a scale and returns the string. The scale is a
 * fixed 2, an int where zero or less falls back to 2, or a string where empty or below 1 falls
 * back to 2 and a non-number throws NumberFormatException. Division replaces an empty or zero
 * divisor with 1. Input text that is not a number throws NumberFormatException from the BigDecimal
 * constructor.
 */
package com.pelberen.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {
    /**
     * 保留2位小数，无单位
     */
    public static String format(String value) {
        // '2.345' gives '2.35', and '' gives '0.00'.
        BigDecimal bd = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.toString();
    }

    /**
     * 保留2位小数，带有$ 美元 单位
     */
    public static String formatWithUnit(String value) {
        // '5' gives '$5.00'.
        return "$" + format(value);
    }

    /**
     * 保留scale位小数，带有$ 美元 单位
     */
    public static String formatWithUnit(String scale, String value) {
        return "$" + format(scale, value);
    }

    /**
     * 保留scale位小数，无单位
     */
    public static String format(int scale, String value) {
        // Scale 3 with '1.2' gives '1.200'; a scale of 0 or -1 gives 2 places.
        scale = scale > 0 ? scale : 2;
        BigDecimal bd = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        bd = bd.setScale(scale, RoundingMode.HALF_UP);
        return bd.toString();
    }

    /**
     * 保留scale位小数，无单位
     */
    public static String format(String scale, String value) {
        // parseInt runs on the raw text, so '3' gives 3 places, '0' gives 2 and 'x' throws.
        int scale1 = StringUtils.isEmpty(scale) ? 2 : (Integer.parseInt(scale) >= 1 ? Integer.parseInt(scale) : 2);
        BigDecimal bd = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        bd = bd.setScale(scale1, RoundingMode.HALF_UP);
        return bd.toString();
    }

    /**
     * 除以100，保留2位小数，无单位
     */
    public static String formatDivHundred(String value) {
        BigDecimal bd = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        // Divides straight to the target scale, so '1234.5' becomes 12.345, rounded to '12.35'.
        bd = bd.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
        return bd.toString();
    }

    /**
     * formatDivHundred 带参
     */
    public static String formatDivHundred(String scale, String value) {
        // Scale '3' with '1234.5' gives '12.345'.
        int scale1 = StringUtils.isEmpty(scale) ? 2 : (Integer.parseInt(scale) >= 1 ? Integer.parseInt(scale) : 2);
        BigDecimal bd = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        bd = bd.divide(new BigDecimal("100"), scale1, RoundingMode.HALF_UP);
        return bd.toString();
    }


    /**
     * 除以100，保留scale位小数，无单位
     */
    public static String formatDivHundred(int scale, String value) {
        scale = scale > 0 ? scale : 2;
        BigDecimal bd = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        bd = bd.divide(new BigDecimal("100"), scale, RoundingMode.HALF_UP);
        return bd.toString();
    }

    /**
     * 加法 保留小数2
     */
    public static String add(String value, String value2) {
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        // '1.005' plus '0' gives '1.01'.
        BigDecimal result = bd1.add(bd2).setScale(2, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 加法 保留小数 指定
     */
    public static String add(int scale, String value, String value2) {
        scale = scale > 0 ? scale : 2;
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        BigDecimal result = bd1.add(bd2).setScale(scale, RoundingMode.HALF_UP);
        return result.toString();
    }


    /**
     * 加法 保留小数 指定
     */
    public static String add(String scale, String value, String value2) {
        int scale1 = StringUtils.isEmpty(scale) ? 2 : (Integer.parseInt(scale) >= 1 ? Integer.parseInt(scale) : 2);
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        BigDecimal result = bd1.add(bd2).setScale(scale1, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 减法 保留小数2
     */
    public static String sub(String value, String value2) {
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        // '1' minus '2.5' gives '-1.50'.
        BigDecimal result = bd1.subtract(bd2).setScale(2, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 减法 保留小数 指定
     */
    public static String sub(int scale, String value, String value2) {
        scale = scale > 0 ? scale : 2;
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        BigDecimal result = bd1.subtract(bd2).setScale(scale, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 减法 带参
     */
    public static String sub(String scale, String value, String value2) {
        int scale1 = StringUtils.isEmpty(scale) ? 2 : (Integer.parseInt(scale) >= 1 ? Integer.parseInt(scale) : 2);
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        BigDecimal result = bd1.subtract(bd2).setScale(scale1, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 减法 带参，返回 double
     */
    public static double subForDouble(String scale, String value, String value2) {
        int scale1 = StringUtils.isEmpty(scale) ? 2 : (Integer.parseInt(scale) >= 1 ? Integer.parseInt(scale) : 2);
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        BigDecimal result = bd1.subtract(bd2).setScale(scale1, RoundingMode.HALF_UP);
        // Rounds first, then converts, so '0.1' minus '0.3' gives -0.2 as a double.
        return result.doubleValue();
    }

    /**
     * 乘法 保留小数2位数
     */
    public static String mul(String value, String value2) {
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        // '1.25' times '0.3' is 0.375, rounded to '0.38'.
        BigDecimal result = bd1.multiply(bd2).setScale(2, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 乘法 保留小数 指定
     */
    public static String mul(int scale, String value, String value2) {
        scale = scale > 0 ? scale : 2;
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        BigDecimal result = bd1.multiply(bd2).setScale(scale, RoundingMode.HALF_UP);
        return result.toString();
    }


    /**
     * 乘法 保留小数 指定
     */
    public static String mul(String scale, String value, String value2) {
        int scale1 = StringUtils.isEmpty(scale) ? 2 : (Integer.parseInt(scale) >= 1 ? Integer.parseInt(scale) : 2);
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        BigDecimal result = bd1.multiply(bd2).setScale(scale1, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 除法 保留小数 固定为2，除数为空或0时按1计算
     */
    public static String div(String value, String value2) {
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        // '10' over '3' gives '3.33'; '10' over '0' or '' divides by 1 and gives '10.00'. The zero
        // test uses compare, so '0.000' also counts as zero.
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) || DecimalUtils.compare(value2, "0.00") == 0 ? "1.00" : value2);
        BigDecimal result = bd1.divide(bd2, 2, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 除法 保留小数 指定
     */
    public static String div(int scale, String value, String value2) {
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) || DecimalUtils.compare(value2, "0.00") == 0 ? "1.00" : value2);
        // The scale is checked inline here: zero or less gives 2 places.
        BigDecimal result = bd1.divide(bd2, scale > 0 ? scale : 2, RoundingMode.HALF_UP);
        return result.toString();
    }


    /**
     * 除法 保留小数 指定
     */
    public static String div(String scale, String value, String value2) {
        int scale1 = StringUtils.isEmpty(scale) ? 2 : (Integer.parseInt(scale) >= 1 ? Integer.parseInt(scale) : 2);
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value) ? "0.00" : value);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) || DecimalUtils.compare(value2, "0.00") == 0 ? "1.00" : value2);
        BigDecimal result = bd1.divide(bd2, scale1, RoundingMode.HALF_UP);
        return result.toString();
    }

    /**
     * 比较大小
     * -1  小于
     * 0   等于
     * 1   大于
     */
    public static int compare(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value1) ? "0.00" : value1);
        BigDecimal bd2 = new BigDecimal(StringUtils.isEmpty(value2) ? "0.00" : value2);
        // compareTo ignores scale, so '1.0' and '1.00' compare as 0.
        return bd1.compareTo(bd2);
    }


    /**
     * 保留小数两位 带有逗号显示
     * 0,000.00
     */
    public static String formatWithComma(String value1) {
        BigDecimal bd1 = new BigDecimal(StringUtils.isEmpty(value1) ? "0.00" : value1);
        // DecimalFormat rounds HALF_EVEN by default and uses the default locale's grouping and
        // decimal signs. So '0.125' gives '0.12' here, while format gives '0.13', and
        // '1234567.891' gives '1,234,567.89' in an English locale.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.00");
        return decimalFormat.format(bd1);
    }


    /**
     * 获取整数
     */
    public static String getInteger(String scale, String value1) {
        // Keeps the digits before the point: scale "2" with "12.345" gives "12", for any scale.
        String decimalStr = DecimalUtils.format(scale, value1);
        // Rounding can carry into the whole part: '12.999' at scale '2' becomes '13.00', giving
        // '13'. The second format returns the same text as decimalStr, so the index taken from
        // decimalStr fits it.
        String result = DecimalUtils.format(scale, decimalStr).substring(0, decimalStr.indexOf('.'));
        return result;
    }

    /**
     * 获取小数部分
     */
    public static String getDecimals(String scale, String value1) {
        // Keeps the digits after the point: scale "2" with "12.345" gives "35".
        String decimalStr = DecimalUtils.format(scale, value1);
        // Scale '0' or empty still yields two digits, so '5' gives '00'.
        String result = DecimalUtils.format(scale, decimalStr).substring(decimalStr.indexOf('.') + 1);
        return result;
    }
}
