/*
 * Checks strings against fixed patterns, each check rejecting null and "" before matching, and
 * parses integers without throwing.
 */
package com.pelberen.util;

import java.util.regex.Pattern;

/**
 * 字符串判空、格式校验与转换
 */
public class StringUtils {

    // 1 开头的 11 位手机号
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    // 6-16 位，须同时含字母和数字
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    // 交易账户密码：6-15 位，须同时含字母和数字
    private static final Pattern MT4_PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,15}$");

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isMobile(String str) {
        // The empty check comes first because matcher(null) throws.
        return !isEmpty(str) && MOBILE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return !isEmpty(str) && EMAIL.matcher(str).matches();
    }

    public static boolean isPassword(String str) {
        return !isEmpty(str) && PASSWORD.matcher(str).matches();
    }

    public static boolean isMT4Pwd(String str) {
        return !isEmpty(str) && MT4_PASSWORD.matcher(str).matches();
    }

    /**
     * 转为整数，空串或非数字为 0
     */
    public static int parseInt(String str) {
        try {
            // Integer.parseInt also throws NumberFormatException for null, so null gives 0, as do
            // "abc", "1.5", " 12" and values beyond the int range.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
