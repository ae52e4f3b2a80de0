/*
 * Holds one money-movement record from a server list: identifiers, a creation time, a state,
 * platform and kind fields, and three separate amounts. It is a plain bean, with one getter and
 * one setter per field and no logic.
 */
package com.pelberen.entity;

public class QueryFund {

    /**
     * Every identifier, including id, is kept as a String, so numeric ids keep any leading zeros.
     */
    private String agentOrderNo;
    private String createTime;
    /**
     * depositAmount, paymentAmount and withdrawAmount are separate doubles, and nothing here
     * derives one from another or checks that they agree.
     */
    private double depositAmount;
    private String id;
    /**
     * kind and kindName, like payPlatform and payPlatformName, are set independently, and nothing
     * here keeps each pair consistent.
     */
    private String kind;
    private String kindName;
    private String payOrderId;
    private String payPlatform;
    private String payPlatformName;
    private double paymentAmount;
    /**
     * Plain text rather than a fixed set of values, so any string passes through.
     */
    private String state;
    private String transactionType;
    private double withdrawAmount;

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAgentOrderNo() {
        return agentOrderNo;
    }

    public void setAgentOrderNo(String agentOrderNo) {
        this.agentOrderNo = agentOrderNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayPlatformName() {
        return payPlatformName;
    }

    public void setPayPlatformName(String payPlatformName) {
        this.payPlatformName = payPlatformName;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

}
