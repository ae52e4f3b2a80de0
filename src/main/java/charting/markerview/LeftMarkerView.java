/*
 * Shows a price label at 10dp text, either a value passed to refreshContent(float) or one taken
 * from the entry: KLineData close for type "kline", MinutesData chengjiaojia for "timeline", both
 * passed through MathManager.round with strFormat.
 */
package charting.markerview;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import charting.components.MarkerView;
import charting.data.Entry;
import charting.data.KLineData;
import charting.data.MinutesData;
import charting.utils.MathManager;

import com.pelberen.app.R;

import java.text.DecimalFormat;

public class LeftMarkerView extends MarkerView {

    private TextView tvContent;
    private String type;
    /**
     * Digit count handed to MathManager.round by both refreshContent methods.
     */
    private int strFormat;

    private DecimalFormat mFormat;
    private final boolean isOut;

    public LeftMarkerView(String type, Context context, int layoutResource, boolean isOut, int strFormat) {
        super(context, layoutResource);
        this.type = type;
        this.isOut = isOut;
        this.strFormat = strFormat;

        tvContent = (TextView) findViewById(R.id.tvContent);
        findViewById(R.id.llBody);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
    }

    public void refreshContent(float value) {
        tvContent.setText(MathManager.round(String.valueOf(value), strFormat));
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // Other type strings leave the text unchanged; null data clears it, and data of the other
        // class throws ClassCastException.
        if ("kline".equals(type)) {
            KLineData kLineData = (KLineData) e.getData();
            if (kLineData != null) {
                tvContent.setText(MathManager.round(String.valueOf(kLineData.close), strFormat));
            } else {
                tvContent.setText("");
            }
        } else if ("timeline".equals(type)) {
            MinutesData minute = (MinutesData) e.getData();
            if (minute != null) {
                tvContent.setText(MathManager.round(String.valueOf(minute.chengjiaojia), strFormat));
            } else {
                tvContent.setText("");
            }

        }
    }

    @Override
    public int getXOffset() {
        // With isOut the label stays at the point; otherwise it shifts by its own width, e.g. 60
        // for a 60-pixel-wide label.
        if (isOut)
            return 0;
        else
            return getWidth();
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
