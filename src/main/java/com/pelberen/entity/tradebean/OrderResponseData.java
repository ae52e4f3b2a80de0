package com.pelberen.entity.tradebean;

/**
 * @class describe 下单成功返回的实体
 */

public class OrderResponseData {
    public float ask; //实时卖价
    public float bid; //实时买价
    public long order; //订单id
}
