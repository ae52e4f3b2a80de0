/*
 * Extends SymbolKey with the text fields of one market quote; all prices and volumes stay strings.
 */
package com.pelberen.entity;

import java.io.Serializable;

public class QuotationInfo extends SymbolKey implements Serializable {

    public String shortName;
    public String status;
    public String from;
    public String excode;
    public String exname;

    /**
     * Transient, so Java serialization skips it and Gson ignores it by default; it holds values
     * only within the running process.
     */
    public transient String tempLast;//临时last字段
    public String last;
    public String spread;//点差
    public String volume;//总手
    public String quoteTime;
    public String lastclose;
    public String open;
    public String low;
    public String high;
    public String buy;//买盘价
    public String sell;//卖盘价


}
