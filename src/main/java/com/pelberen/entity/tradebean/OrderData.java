package com.pelberen.entity.tradebean;

/**
 * @class describe 报单实体
 */

public class OrderData {
    public int cmd; // 类型
    public int ticket; //订单id
    public int volume; //数量
    public String symbol; //品种
    public double openPrice; //开仓价
    public long openTime; //开仓时间
    public double closePrice; //平仓价
    public long closeTime; //平仓时间
    public double tp; //止盈值
    public double sl; //止损值
    public String comment; //备注
    public double commission; //佣金
    public double swaps; //过夜费
    public double profit; //盈亏
    public double totalLots; //总手数
}
