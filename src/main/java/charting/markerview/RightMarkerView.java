/*
 * Shows the price of the highlighted point as a label at the right edge of the chart. The type
 * string picks the source. "kline" shows the candle close rounded to the digit count, and
 * "timeline" shows chengjiaojia with HqUtils.leftScale decimals. Any other type leaves the text as
 * it was.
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
import com.pelberen.chartcopy.HqUtils;

public class RightMarkerView extends MarkerView {

    private TextView tvContent;
    private int format;
    private final boolean isOut;
    private String type;

    public RightMarkerView(String type, Context context, int layoutResource, boolean isOut, int digits) {
        super(context, layoutResource);
        this.type = type;
        this.isOut = isOut;
        this.format = digits;
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
    }

    /**
     * Shows a given value without an Entry, rounded like the kline path.
     */
    public void refreshContent(float massage) {
        tvContent.setText(MathManager.round(String.valueOf(massage), format));
    }

    @Override
    public void refreshContent(Entry e, int highlightIndex) {
        if ("kline".equals(type)) {
            KLineData data = (KLineData) e.getData();
            if (data != null) {
                tvContent.setText(MathManager.round(String.valueOf(data.close), format));
            } else {
                // Clears the label so no stale price stays when the entry carries no data.
                tvContent.setText("");
            }
        } else if ("timeline".equals(type)) {
            MinutesData data = (MinutesData) e.getData();
            if (data != null) {
                // With leftScale 2 the pattern is %.2f, so 3.14159 shows as 3.14.
                tvContent.setText(String.format("%." + HqUtils.leftScale + "f", data.chengjiaojia));
            } else {
                tvContent.setText("");
            }
        }
    }

    @Override
    public int getXOffset() {
        // Moving left by the full width puts the label's right edge on the anchor.
        return -getWidth();
    }

    @Override
    public int getYOffset() {
        return 0;
    }


}
