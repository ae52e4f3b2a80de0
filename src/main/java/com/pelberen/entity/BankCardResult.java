package com.pelberen.entity;

/**
 * Card number and bank read from an uploaded bank-card photo. The number may hold spaces.
 */
public class BankCardResult {
    private String bankCardNumber;
    private String bankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
