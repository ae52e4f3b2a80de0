/*
 * Same as its sibling shapes: only the parent constructor runs, and nothing is overridden.
 */
package com.pelberen.util;

import zhy.com.highlight.shape.RectLightShape;

/**
 * 新手引导高亮的矩形形状：确认按钮等底部区块引导（PendingTradeFragment、CurrentPriceTradeFragment）
 */
public class MyRectLightShape3 extends RectLightShape {

    public MyRectLightShape3() {
        super();
    }
}
