/*
 * Default indicator periods: RSI 6/12/24, BOLL 20 and 2, KDJ 9/3/3, MA 5/10/20, MACD 12/26/9. They
 * are mutable statics, so any code can change them for all later readers.
 */
package com.pelberen.chartcopy;

public class HqDefaultValue {
    public static int RSI1 = 6;
    public static int RSI2 = 12;
    public static int RSI3 = 24;
    public static int BOLL1 = 20;
    public static int BOLL2 = 2;
    public static int K = 9;
    public static int D = 3;
    public static int J = 3;
    public static int MA1 = 5;
    public static int MA2 = 10;
    public static int MA3 = 20;
    public static int MACD1 = 12;
    public static int MACD2 = 26;
    public static int MACD3 = 9;
}
