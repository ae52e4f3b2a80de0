package com.pelberen.entity;

/**
 * The three times are strings and the volumes doubles; nothing here keeps min at or below avg and
 * max.
 */
public class TradeInfo {
    public String maxTime;// 周期最大交易的时间
    public double maxOpenVolume;//最大开单量
    public double avgOpenVolume;//周期平均开单量
    public String minTime;// 周期交易额最小的时刻
    public String avgTime;//成交平均时间
    public double minOpenVolume;//最小开单量
}
