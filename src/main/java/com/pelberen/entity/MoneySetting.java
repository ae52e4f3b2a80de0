/*
 * Holds one preset amount as a float with its moneyType label and description, exposed through
 * getters only.
 */
package com.pelberen.entity;

/**
 * One preset deposit amount.
 */
public class MoneySetting {
    private float money;
    private String moneyType;
    private String description;

    public float getMoney() {
        return money;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getDescription() {
        return description;
    }
}
