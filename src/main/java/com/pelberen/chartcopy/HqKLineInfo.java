/*
 * One candlestick: open, close, high and low prices plus its time.
 */
package com.pelberen.chartcopy;

public class HqKLineInfo {
    public float open;
    public float close;
    public float high;
    public float low;
    public long time;
}
