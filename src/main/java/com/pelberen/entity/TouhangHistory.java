/*
 * Holds one past trade record: prices, open and close times, direction and term codes, a pip
 * result and a types string.
 */
package com.pelberen.entity;

public class TouhangHistory {
    /**
     * The underscore names match snake_case keys when a JSON mapper binds by field name, so
     * renaming a field changes the key it reads.
     */
    private String bank_id;
    private double close_price;//平仓价格
    private String currency;//货币
    private double start_price;//开仓价格
    /**
     * Both times are longs, and nothing here fixes their unit or checks that closing follows
     * opening.
     */
    private long close_time;//平仓时间
    private long enter_time;//开仓时间
    private String order_type;//long-做多 / short-做空
    private String term_type;//short-短线 / long-长线
    /**
     * An int, so fractional pip results cannot be stored.
     */
    private int earn_pips;//赚/赔点
    private String types;

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public double getClose_price() {
        return close_price;
    }

    public void setClose_price(double close_price) {
        this.close_price = close_price;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getStart_price() {
        return start_price;
    }

    public void setStart_price(double start_price) {
        this.start_price = start_price;
    }

    public long getClose_time() {
        return close_time;
    }

    public void setClose_time(long close_time) {
        this.close_time = close_time;
    }

    public long getEnter_time() {
        return enter_time;
    }

    public void setEnter_time(long enter_time) {
        this.enter_time = enter_time;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getTerm_type() {
        return term_type;
    }

    public void setTerm_type(String term_type) {
        this.term_type = term_type;
    }

    public int getEarn_pips() {
        return earn_pips;
    }

    public void setEarn_pips(int earn_pips) {
        this.earn_pips = earn_pips;
    }
}
