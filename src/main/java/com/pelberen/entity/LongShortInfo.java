package com.pelberen.entity;

/**
 * Profits are doubles, but volumes and preferences are strings, so parse before comparing amounts.
 */
public class LongShortInfo {
    public double longPL;// 多单平仓盈亏
    public String longNum;// 多单平仓总量
    public String volumePreference;//手数偏好
    public double shortPL;//空单平仓盈亏
    public String shortNum;//空单平仓总量
    public String profitPreference;//盈亏偏好
}
