/*
 * Holds one account's summary of trading results: an average and a total of profit/loss, a count,
 * and four nested breakdown objects set through setters.
 */
package com.pelberen.entity;

public class AccountAnalysisInfo {

    /**
     * Starts at 1, not 0, so an instance that is never given an id still carries 1.
     */
    private long id = 1;// 表示一张表的所有数据
    private double avgPL;//平均盈亏
    /**
     * An int count, while the profit/loss figures are doubles.
     */
    private int total;//总计
    private double totalPL;// 总盈亏
    /**
     * The four nested breakdown objects start null and stay null until their setters run, so
     * readers must null-check them.
     */
    private LongShortInfo longShortInfo;// 多空盈亏分析
    private ProductInfo productInfo;//品种分析
    private ProfitInfo profitInfo;// 盈利分析
    private TradeInfo tradeInfo;// 年交易额分析

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAvgPL() {
        return avgPL;
    }

    public void setAvgPL(double avgPL) {
        this.avgPL = avgPL;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getTotalPL() {
        return totalPL;
    }

    public void setTotalPL(double totalPL) {
        this.totalPL = totalPL;
    }

    public LongShortInfo getLongShortInfo() {
        return longShortInfo;
    }

    public void setLongShortInfo(LongShortInfo longShortInfo) {
        this.longShortInfo = longShortInfo;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public ProfitInfo getProfitInfo() {
        return profitInfo;
    }

    public void setProfitInfo(ProfitInfo profitInfo) {
        this.profitInfo = profitInfo;
    }

    public TradeInfo getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(TradeInfo tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

}
