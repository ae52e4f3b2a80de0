package com.pelberen.entity.event;

/**
 * @class describe 用户账户刷新
 */

public class Mt4Update {
    public Mt4Update() {
    }
}
