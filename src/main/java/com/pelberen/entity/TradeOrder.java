/*
 * Holds one trade order as a plain row object, with a getter and a setter for every field. A DAO
 * can read and fill it column by column through these accessors. No setter checks or converts its
 * value, so whatever is set is what gets stored.
 */
package com.pelberen.entity;

/**
 * Room row of the TradeOrder table (see TradeDao_Impl). ticket is the primary key; volume is
 * in hundredths of a lot.
 */
public class TradeOrder {
    private int ticket;
    private String symbol;
    private double openPrice;
    private double swaps;
    /**
     * Held as a number, unlike TradeHistory, which carries times as formatted strings. This class
     * doesn't fix the unit.
     */
    private long closeTime;
    private double sl;
    private double commission;
    private long openTime;
    private double profit;
    /**
     * A long here, while TradeHistory uses an int. At hundredths of a lot, 150 means 1.5 lots.
     */
    private long volume;
    private double closePrice;
    /**
     * A long here, while TradeHistory.cmd is an int.
     */
    private long cmd;
    private double tp;
    private String comment;
    /**
     * A double kept beside the integer volume. Nothing in this class derives one from the other.
     */
    private double totalLots;

    public int getTicket() {
        return ticket;
    }

    /**
     * Since ticket is the primary key, this value decides which row a write reaches.
     */
    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getSwaps() {
        return swaps;
    }

    public void setSwaps(double swaps) {
        this.swaps = swaps;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public double getSl() {
        return sl;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public long getCmd() {
        return cmd;
    }

    public void setCmd(long cmd) {
        this.cmd = cmd;
    }

    public double getTp() {
        return tp;
    }

    public void setTp(double tp) {
        this.tp = tp;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public double getTotalLots() {
        return totalLots;
    }

    public void setTotalLots(double totalLots) {
        this.totalLots = totalLots;
    }
}
