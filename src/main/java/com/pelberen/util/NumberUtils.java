package com.pelberen.util;

import charting.formatter.DataFormatter;

/**
 * 按 DecimalFormat 模板格式化数字
 */
public class NumberUtils {

    /**
     * 例如 format("0.00", 1.5f) 为 "1.50"；NaN 为空串
     */
    public static String format(String pattern, float value) {
        return DataFormatter.getFormat(value, pattern);
    }
}
