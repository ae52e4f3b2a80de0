/*
 * Shows a price label for an entry, taken from KLineData close when type is "kline" or from
 * MinutesData chengjiaojia when type is "timeline", both passed through MathManager.round with
 * format. refreshContent(float) writes a given value directly instead.
 */
package charting.markerview;

import android.content.Context;
import android.widget.TextView;

import charting.components.MarkerView;
import charting.data.Entry;
import charting.data.KLineData;
import charting.data.MinutesData;
import charting.utils.MathManager;

import com.pelberen.app.R;

/**
 * 最后一个marker View
 */
public class LastMarkerView extends MarkerView {

    private TextView tvContent;

    private int format;

    private final boolean isOut;
    private String type;

    public LastMarkerView(String type, Context context, int layoutResource, boolean isOut, int format) {
        super(context, layoutResource);
        this.format = format;
        this.type = type;
        this.isOut = isOut;
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void refreshContent(float value) {
        tvContent.setText(MathManager.round(String.valueOf(value), format));
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // Type strings other than the two handled leave the text unchanged; data of the wrong
        // class throws ClassCastException, while null data clears the label.
        if ("kline".equals(type)) {
            KLineData kLineData = (KLineData) e.getData();
            if (kLineData != null) {
                tvContent.setText(MathManager.round(String.valueOf(kLineData.close), format));
            } else {
                tvContent.setText("");
            }
        } else if ("timeline".equals(type)) {
            MinutesData minute = (MinutesData) e.getData();
            if (minute != null) {
                tvContent.setText(MathManager.round(String.valueOf(minute.chengjiaojia), format));
            } else {
                tvContent.setText("");
            }
        }
    }

    @Override
    public int getXOffset() {
        // A negative offset of the full width places the label to the left of the point, e.g.
        // width 80 gives -80.
        return -getWidth();
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
