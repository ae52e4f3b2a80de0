package com.pelberen.entity.event;

/**
 * @class describe 退出登陆
 */

public class LogOutEvent {
    public LogOutEvent() {
    }
}
