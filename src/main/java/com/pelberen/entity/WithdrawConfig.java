/*
 * Holds withdrawal settings: the outExchangeRateCnyusd rate as a double plus maximum and minimum
 * amounts as floats, each with a plain getter and setter; values are stored as given with no range
 * check.
 */
package com.pelberen.entity;

public class WithdrawConfig {

    private double outExchangeRateCnyusd;
    private float outMaximum;
    private float outMinimum;

    public double getOutExchangeRateCnyusd() {
        return outExchangeRateCnyusd;
    }

    public void setOutExchangeRateCnyusd(double outExchangeRateCnyusd) {
        this.outExchangeRateCnyusd = outExchangeRateCnyusd;
    }

    public float getOutMaximum() {
        return outMaximum;
    }

    public void setOutMaximum(float outMaximum) {
        this.outMaximum = outMaximum;
    }

    public float getOutMinimum() {
        return outMinimum;
    }

    public void setOutMinimum(float outMinimum) {
        this.outMinimum = outMinimum;
    }
}
