package com.pelberen.entity.tradebean;

public class TradingAccountData {

    public double balance; //账号当前余额
    public double credit; //账号信用
    public double equity; //净值
    public double margin; //已使用保证金
    public double marginFree; //可用保证金
    public double marginLevel; //保证金比例
    public double fL; //浮动盈亏
    public double prevMonthBalance; //上月结余
}
