/*
 * Chart marker that shows the tapped entry's x label and its value after a fixed prefix, drawn
 * with no offset.
 */
package com.pelberen.util;

import android.content.Context;
import android.widget.TextView;

import charting.components.MarkerView;
import charting.data.Entry;

import com.pelberen.app.R;

public class AnswerBarMarkerView extends MarkerView {

    private TextView tv_x;

    private TextView tv_y;


    public AnswerBarMarkerView(Context context) {
        super(context, R.layout.view_answer_bar_marker_view);
        tv_x = (TextView) findViewById(R.id.tv_x);
        tv_y = (TextView) findViewById(R.id.tv_y);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // The label comes from the entry's own x values at dataSetIndex, not from the chart data.
        tv_x.setText((String) e.getXVals().get(dataSetIndex));
        tv_y.setText("公布："+e.getVal());
    }

    @Override
    public int getXOffset() {
        return  - 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

}
