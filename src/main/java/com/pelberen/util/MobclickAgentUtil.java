/*
 * Forwards custom count events, with optional string attributes, to the Umeng analytics SDK.
 */
package com.pelberen.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟统计自定义事件
 */
public class MobclickAgentUtil {

    /**
     * 计数事件
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 带属性的计数事件
     */
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        // Each map entry is recorded as an attribute of this event.
        MobclickAgent.onEvent(context, eventId, params);
    }
}
