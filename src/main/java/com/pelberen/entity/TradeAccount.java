/*
 * Holds an account's balance snapshot: equity, credit, balance, margin figures and floating
 * profit/loss. It can be filled by Gson, with three fields bound to other JSON keys, or copied
 * from a TradingAccountData.
 */
package com.pelberen.entity;

import com.google.gson.annotations.SerializedName;
import com.pelberen.entity.tradebean.TradingAccountData;

public class TradeAccount {

    /**
     * Starts at 1, and neither constructor changes it.
     */
    private long id = 1;// 表示一张表的所有数据
    /**
     * Gson fills availAdvance from the JSON key prevMonthBalance, and the copying constructor
     * takes the same source field.
     */
    @SerializedName("prevMonthBalance")
    private double availAdvance;// 可用预付款
    private double equity;// 净值
    private double credit;// 信用
    private double marginLevel;// 预付款比例
    private double balance;// 结余
    /**
     * Gson reads usedAdvance from the key "margin" and floatPL from "fL"; marginFree has no
     * annotation and uses its own name.
     */
    @SerializedName("margin")
    private double usedAdvance;// 已用预付款
    @SerializedName("fL")
    private double floatPL;//浮动盈亏
    private double marginFree;

    /**
     * When a class has a no-argument constructor, Gson uses it, so field initializers run and id
     * starts at 1.
     */
    public TradeAccount() {
    }

    /**
     * Copies eight figures but not id, which keeps its initial value of 1.
     */
    public TradeAccount(TradingAccountData tradingAccount) {
        this.availAdvance = tradingAccount.prevMonthBalance;//上月余额
        this.equity = tradingAccount.equity;//净值
        this.credit = tradingAccount.credit;//信用
        this.marginLevel = tradingAccount.marginLevel;//预付款比例
        this.balance = tradingAccount.balance;//结余
        this.usedAdvance = tradingAccount.margin;//已用预付款
        this.floatPL = tradingAccount.fL;//浮动盈亏
        this.marginFree = tradingAccount.marginFree;//可用预付款
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAvailAdvance() {
        return availAdvance;
    }

    public void setAvailAdvance(double availAdvance) {
        this.availAdvance = availAdvance;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getMarginLevel() {
        return marginLevel;
    }

    public void setMarginLevel(double marginLevel) {
        this.marginLevel = marginLevel;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getUsedAdvance() {
        return usedAdvance;
    }

    public void setUsedAdvance(double usedAdvance) {
        this.usedAdvance = usedAdvance;
    }

    public double getFloatPL() {
        return floatPL;
    }

    public void setFloatPL(double floatPL) {
        this.floatPL = floatPL;
    }

    public double getMarginFree() {
        return marginFree;
    }

    public void setMarginFree(double marginFree) {
        this.marginFree = marginFree;
    }
}
