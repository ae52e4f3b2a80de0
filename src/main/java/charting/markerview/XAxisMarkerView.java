/*
 * Prints the date of the highlighted entry as an x-axis label. The typeIndex fixed at construction
 * picks the date pattern. refreshContent takes the date from whichever known model type the entry
 * carries, and DateUtil.convertTime formats it.
 */
package charting.markerview;

import android.content.Context;
import android.widget.TextView;

import charting.components.MarkerView;
import charting.data.Entry;
import charting.data.KLineData;
import charting.data.MinutesData;
import charting.model.ADX;
import charting.model.ATR;
import charting.model.KDJ;
import charting.model.MACD;
import charting.model.RSI;

import com.pelberen.app.R;
import com.pelberen.util.DateUtil;

public class XAxisMarkerView extends MarkerView {
    private TextView tvContent;
    private String typeIndex;

    public XAxisMarkerView(Context context, int layoutResource, String typeIndex) {
        super(context, layoutResource);
        this.typeIndex = typeIndex;
        tvContent = findViewById(R.id.tvContent);
        findViewById(R.id.llBody);
    }

    @Override
    public void refreshContent(Entry e, int high) {
        Object data = e.getData();
        Long date = 0L;
        // Default pattern for any typeIndex the switch does not list.
        String format = "MM-dd HH:mm";
        // The minute view shows the time only, intraday periods show month, day and time, and
        // daily or longer periods show the full date.
        switch (typeIndex) {
            case "minutes":
                format = "HH:mm";
                break;
            case "1":
            case "5":
            case "15":
            case "30":
            case "60":
            case "240":
                format = "MM-dd HH:mm";
                break;
            case "1440":
            case "week":
            case "month":
                format = "yyyy-MM-dd";
                break;
        }
        // Data of any unlisted type, such as BOLL or null, leaves date at 0, and that value is
        // still formatted.
        if (data instanceof KLineData) {
            date = ((KLineData) data).date;
        } else if (data instanceof MinutesData) {
            date = ((MinutesData) data).time;
        } else if (data instanceof MACD) {
            date = ((MACD) data).date;
        } else if (data instanceof KDJ) {
            date = ((KDJ) data).date;
        } else if (data instanceof RSI) {
            date = ((RSI) data).date;
        } else if (data instanceof ADX) {
            date = ((ADX) data).date;
        } else if (data instanceof ATR) {
            date = ((ATR) data).date;
        }
        tvContent.setText(DateUtil.convertTime(date,format,0));
    }

    @Override
    public int getXOffset() {
        // Half the width centers the label on the highlighted x position.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
