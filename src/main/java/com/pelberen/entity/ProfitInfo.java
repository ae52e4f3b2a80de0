package com.pelberen.entity;

/**
 * Order counts and profitToLoss are strings, while winRate and the amounts are doubles.
 */
public class ProfitInfo {
    public String profitNum;//盈利单数
    public String profitToLoss;// 盈利率
    public String lossNum;//亏损单数
    public double winRate;//胜率
    public double maxProfit;//最大盈利
    public double maxLoss;//最大亏损
    public double totalProfit;//盈利总额
    public double lastDayPL;//昨日盈亏
    public double totalLoss;//亏损总额
}
