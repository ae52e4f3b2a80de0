package com.pelberen.entity.tradebean;

/**
 * @class describe 实时行情的实体bean
 */

public class Quotation {
    public float buy; //买价
    public long quoteTime; //时间
    public float lastClose;  //昨收
    public float low; //最低价
    public String name; //品种名称
    public float open; //开盘价
    public float sell;  //卖价
    public float spread;   //点差
    public int status;   //状态
    public float high;   //最高价
    public float last;   //最新价
    public String code;   //品种Code
    public String excode;   //交易所Code
}
