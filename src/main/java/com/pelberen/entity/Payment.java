/*
 * Describes one payment option: currency and exchange rate, deposit limits, a name, a logo and a
 * type, plus two lists whose element type is left open.
 */
package com.pelberen.entity;

import java.util.List;

public class Payment {
    private String currency;
    private int directBank;
    private double exchangeRate;
    /**
     * Float, unlike exchangeRate, which is a double, so mixing the two in arithmetic widens to
     * double.
     */
    private float inMaximum, inMinimum;
    /**
     * The wildcard element type means callers must cast each element to the type they expect.
     */
    private List<?> amountList, bankList;
    private float inNum;
    private String name, payLogo;

    public String getPayLogo() {
        return payLogo;
    }

    public void setPayLogo(String payLogo) {
        this.payLogo = payLogo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getDirectBank() {
        return directBank;
    }

    public void setDirectBank(int directBank) {
        this.directBank = directBank;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public float getInMaximum() {
        return inMaximum;
    }

    public void setInMaximum(float inMaximum) {
        this.inMaximum = inMaximum;
    }

    public float getInMinimum() {
        return inMinimum;
    }

    public void setInMinimum(float inMinimum) {
        this.inMinimum = inMinimum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after its accessors, which Java allows; it still starts null like the other fields.
     */
    private String type;

    public List<?> getAmountList() {
        return amountList;
    }

    public void setAmountList(List<?> amountList) {
        this.amountList = amountList;
    }

    public List<?> getBankList() {
        return bankList;
    }

    public void setBankList(List<?> bankList) {
        this.bankList = bankList;
    }

    public float getInNum() {
        return inNum;
    }

    public void setInNum(float inNum) {
        this.inNum = inNum;
    }
}
