/*
 * A rectangle highlight shape that adds nothing to its library parent class.
 */
package com.pelberen.util;

import zhy.com.highlight.shape.RectLightShape;

/**
 * 新手引导高亮的矩形形状：交易页“挂单”标签引导（TradeFragment）
 */
public class MyRectLightShape extends RectLightShape {

    public MyRectLightShape() {
        super();
    }
}
