/*
 * Adds no behaviour: the constructor only calls the parent's no-argument constructor, so all
 * drawing is inherited.
 */
package com.pelberen.util;

import zhy.com.highlight.shape.RectLightShape;

/**
 * 新手引导高亮的矩形形状：下单方向、价格、手数等区块引导（PendingTradeFragment、CurrentPriceTradeFragment）
 */
public class MyRectLightShape2 extends RectLightShape {

    public MyRectLightShape2() {
        super();
    }
}
