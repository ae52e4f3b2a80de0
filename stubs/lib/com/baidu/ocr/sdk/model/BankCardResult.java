// Stand-in for the Baidu OCR SDK's BankCardResult (cloud OCR, not served here): the number and bank
// read from a bank card.
package com.baidu.ocr.sdk.model;

public class BankCardResult {

    private final String bankCardNumber;
    private final String bankName;

    public BankCardResult(String bankCardNumber, String bankName) {
        this.bankCardNumber = bankCardNumber;
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public String toString() {
        return "BankCardResult{bankCardNumber=" + bankCardNumber + ", bankName=" + bankName + "}";
    }
}
