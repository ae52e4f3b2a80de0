/*
 * Labels the high price of the highlighted candle: the constructor finds the text view and sets an
 * 8dp font, refreshContent writes the value, and the offsets place the label.
 */
package charting.markerview;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import charting.components.MarkerView;
import charting.data.CandleEntry;
import charting.data.Entry;
import charting.utils.MathManager;

import com.pelberen.app.R;

/**
 * 最大值标记view
 */
public class HighValueMarkerView extends MarkerView {


    private TextView tvContent;

    private int format;

    public HighValueMarkerView(Context context, int layoutResource, int format) {
        super(context, layoutResource);
        this.format = format;
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8);
    }


    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        CandleEntry kLineData = (CandleEntry) e;
        // Any Entry that is not a CandleEntry throws ClassCastException here, since the cast comes
        // before any check.
        tvContent.setText(MathManager.round(String.valueOf(kLineData.getHigh()),format));
    }

    @Override
    public int getYOffset() {
        // Integer division halves the height, so a height of 31 gives -15 and the label moves by
        // about half its height.
        return -getHeight()/2;
    }


    @Override
    public int getXOffset() {
        return 0;
    }
}
