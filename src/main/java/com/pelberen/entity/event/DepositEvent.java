package com.pelberen.entity.event;

/**
 * @class describe 充值
 */

public class DepositEvent {
    public DepositEvent(){}
}
