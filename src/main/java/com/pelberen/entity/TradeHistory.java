package com.pelberen.entity;

/**
 * One closed order of the fund history. Times are already formatted strings; volume is in
 * hundredths of a lot.
 */
public class TradeHistory {
    private String symbol;
    private double openPrice;
    private String openTime;
    private double closePrice;
    private String closeTime;
    private int volume;
    private int ticket;
    private double swaps;
    private String comment;// tp / sl / so
    private int cmd;
    private double profit;

    public String getSymbol() {
        return symbol;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public String getOpenTime() {
        return openTime;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public int getVolume() {
        return volume;
    }

    public int getTicket() {
        return ticket;
    }

    public double getSwaps() {
        return swaps;
    }

    public String getComment() {
        return comment;
    }

    public int getCmd() {
        return cmd;
    }

    public double getProfit() {
        return profit;
    }
}
