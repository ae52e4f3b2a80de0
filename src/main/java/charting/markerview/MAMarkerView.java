/*
 * Fills a chart marker with the top indicator values of the highlighted candle. Each refresh reads
 * the selected top index from HqKlineDb and takes three values from the candle's KLineData. It
 * rounds each value to the digit count given at construction and writes the three as colored HTML
 * into tvContent. tvType then gets a label built from the constructor's type and the period
 * settings read from the same HqKlineDb.
 */
package charting.markerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import charting.data.CandleEntry;
import charting.data.Entry;
import charting.data.KLineData;
import charting.formatter.DataFormatter;
import charting.utils.MathManager;

import com.pelberen.app.R;
import com.pelberen.chartcopy.HqKlineDb;

/**
 * 顶部指标详情
 */
@SuppressLint("ViewConstructor")
public class MAMarkerView extends ValueMarkerView {
    private TextView tvContent;
    private TextView tvType;
    /**
     * Digit count passed in as digits; every value shown goes through MathManager.round with it.
     */
    private int format;
    private String type;
    private boolean isFullScreen;
    private HqKlineDb hqKlineDb;

    /**
     * Resolved once from resources; by position, the same three colors serve both the MA names and
     * the MID, UPPER, LOWER band names.
     */
    private final String ma5Color;
    private final String ma10Color;
    private final String ma20Color;

    public MAMarkerView(Context context, int layoutResource, String type, boolean isFullscreen, int digits) {
        super(context, layoutResource);
        this.isFullScreen = isFullscreen;
        this.type = type;
        this.format = digits;
        tvContent = findViewById(R.id.tvContent);
        tvType = findViewById(R.id.tvType);
        hqKlineDb = new HqKlineDb(context);
        ma5Color = DataFormatter.colorToString(getResources().getColor(R.color.ma5));
        ma10Color = DataFormatter.colorToString(getResources().getColor(R.color.ma10));
        ma20Color = DataFormatter.colorToString(getResources().getColor(R.color.ma20));
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex, int valueIndex, boolean isVisiable) {
        // Only tvContent is hidden; its text and tvType are still refreshed either way.
        if (!isVisiable) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
        }
        tvContent.setGravity(Gravity.RIGHT);
        // Read on every refresh, so a changed setting shows at the next highlight.
        String topIndex = hqKlineDb.getTopIndex();
        // Assumes a CandleEntry holding KLineData; any other entry or data type fails with
        // ClassCastException.
        KLineData entry = (KLineData) ((CandleEntry) e).getData();
        if (topIndex.equals("MA")) {
            float[] values = {entry.ma5, entry.ma10, entry.ma20};
            String[] texts = new String[3];
            // NaN values are shown as "--"
            for (int i = 0; i < 3; i++) {
                if (!Float.isNaN(values[i])) {
                    texts[i] = MathManager.round(String.valueOf(values[i]), format);
                } else {
                    texts[i] = "--";
                }
            }
            tvContent.setText(Html.fromHtml(String.format("<font color='%s'>ma%s:%s</font>&nbsp;&nbsp;&nbsp;<font color='%s'>ma%s:%s</font>&nbsp;&nbsp;&nbsp;<font color='%s'>ma%s:%s</font>",
                    ma5Color, hqKlineDb.getMA1(), texts[0], ma10Color, hqKlineDb.getMA2(), texts[1], ma20Color, hqKlineDb.getMA3(), texts[2])));
        } else {
            // Any top index other than "MA" lands here; texts keeps the up, mid, low order of
            // values.
            float[] values = {entry.maUp, entry.maMid, entry.maLow};
            String[] texts = new String[3];
            for (int i = 0; i < 3; i++) {
                if (!Float.isNaN(values[i])) {
                    texts[i] = MathManager.round(String.valueOf(values[i]), format);
                } else {
                    texts[i] = "--";
                }
            }
            // MID is printed first, so texts[1] leads and takes the first color, then UPPER with
            // texts[0] and LOWER with texts[2].
            tvContent.setText(Html.fromHtml(String.format("<font color='%s'>%s:%s</font>&nbsp;&nbsp;&nbsp;<font color='%s'>%s:%s</font>&nbsp;&nbsp;&nbsp;<font color='%s'>%s:%s</font>",
                    ma5Color, "MID", texts[1], ma10Color, "UPPER", texts[0], ma20Color, "LOWER", texts[2])));
        }
        String s;
        // Only BOLL uses two settings; any other type gets three MA periods, so type MA with
        // periods 5, 10 and 20 yields MA(5,10,20).
        if (type.equals("BOLL")) {
            s = type + "(" + hqKlineDb.getBOLL1() + "," + hqKlineDb.getBOLL2() + ")";
        } else {
            s = type + "(" + hqKlineDb.getMA1() + "," + hqKlineDb.getMA2() + "," + hqKlineDb.getMA3() + ")";
        }
        if (isFullScreen) {
            tvType.setText(s);
        } else {
            // Outside full screen the label ends with the ⇋ sign.
            tvType.setText(s + "⇋");
        }
    }
}
