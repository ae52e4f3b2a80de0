/*
 * A LinearLayout that only passes its constructor arguments through and adds no behaviour.
 */
package com.pelberen.app.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * @Description 封装的图表view
 */
public class ChartView extends LinearLayout {

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
