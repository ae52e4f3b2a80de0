/*
 * Y-axis labels use comma grouping, dropping trailing zero decimals.
 */
package com.pelberen.util;

import charting.formatter.YValueFormatter;

/**
 * 数据解读图表 Y 轴刻度：千分位，最多两位小数，例如 12345.6 为 "12,345.6"
 */
public class MyAxisValueFormatter extends YValueFormatter {

    public MyAxisValueFormatter() {
        // The final 0 keeps a leading zero, so 0.5 shows as "0.5".
        super("###,###,###,##0.##");
    }
}
