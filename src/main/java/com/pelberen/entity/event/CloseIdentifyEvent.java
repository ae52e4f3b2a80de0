package com.pelberen.entity.event;

/**
 * @class describe 关闭实名认证
 */

public class CloseIdentifyEvent {
    public CloseIdentifyEvent() {
    }
}
