/*
 * Holds one trade order as public fields, filled either by copying an OrderData or from a short
 * list of opening details. It also exposes the symbol with any suffix after the first dot removed.
 */
package com.pelberen.entity;

import com.pelberen.entity.tradebean.OrderData;

import java.io.Serializable;

public class OrderDataBean implements Serializable {

    public String orderType;

    public String symbol;

    public double openPrice;

    public double swaps;

    /**
     * 平仓时间
     */
    public long closeTime;

    /**
     * 止损价格
     */
    public double sl;

    public double commission;

    /**
     * 订单开仓时间
     */
    public long openTime;

    /**
     * 盈亏
     */
    public double profit;

    /**
     * 订单号
     */
    public int ticket;

    /**
     * 手数
     */
    public int volume;

    public double closePrice;

    /**
     * 0=买入/1=卖出
     */
    public int cmd;

    public double tp;
    public String comment;
    /**
     * A double, unlike the int volume field.
     */
    public double totalLots;

    /**
     * Returns the text before the first dot: "EURUSD.m" gives "EURUSD", a symbol with no dot comes
     * back whole, and a null symbol throws NullPointerException. The public symbol field still
     * holds the full text.
     */
    public String getSymbol() {
        return symbol.split("\\.")[0];
    }

    /**
     * Copies every field except orderType, which stays null.
     */
    public OrderDataBean(OrderData orderData) {
        this.symbol = orderData.symbol;// 类型编号
        this.openPrice = orderData.openPrice;// 开仓价
        this.swaps = orderData.swaps;// 长期隔夜利息
        this.closeTime = orderData.closeTime;// 平仓时间
        this.sl = orderData.sl;// 止损价格
        this.commission = orderData.commission;// 佣金
        this.openTime = orderData.openTime;// 开仓时间
        this.profit = orderData.profit;// 盈亏
        this.ticket = orderData.ticket;// 订单号
        this.volume = orderData.volume;// 手数
        this.closePrice = orderData.closePrice;// 平仓价
        this.cmd = orderData.cmd;// 0=买入/1=卖出
        this.tp = orderData.tp;// 止盈
        this.comment = orderData.comment;
        this.totalLots = orderData.totalLots;
    }

    /**
     * Sets only the opening details. closeTime, closePrice, profit, swaps, commission and
     * totalLots stay 0, and comment stays null.
     */
    public OrderDataBean(String orderType, String symbol, double openPrice, double sl, long openTime, int ticket, int volume, int cmd, double tp) {
        this.orderType = orderType;
        this.symbol = symbol;// 类型编号
        this.openPrice = openPrice;// 开仓价
        this.sl = sl;// 止损价格
        this.openTime = openTime;// 开仓时间
        this.ticket = ticket;// 订单号
        this.volume = volume;// 手数
        this.cmd = cmd;// 0=买入/1=卖出
        this.tp = tp;// 止盈
    }
}
