package com.pelberen.entity;

import java.util.List;

/**
 * One page of the fund history plus the totals over the whole query.
 */
public class TradeHistoryBundle {
    private List<TradeHistory> resultList;
    private double volume;// 总手数
    private double profit;// 总盈亏

    public List<TradeHistory> getResultList() {
        return resultList;
    }

    public double getVolume() {
        return volume;
    }

    public double getProfit() {
        return profit;
    }
}
