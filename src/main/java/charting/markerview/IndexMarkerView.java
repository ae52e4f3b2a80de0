/*
 * Shows the values of the bottom-chart indicator under a highlight as colored HTML text, plus a
 * title carrying the indicator's parameters. The constructor resolves one color string per series
 * and calls setBottomChartIndexStr for the title; refreshContent then picks a show method by the
 * class of the entry's data. Each show method first stores the decimal count of one value in
 * format, which getValue reads to decide whether to round, so format must be set before getValue
 * runs.
 */
package charting.markerview;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import charting.data.Entry;
import charting.formatter.DataFormatter;
import charting.model.ADX;
import charting.model.ATR;
import charting.model.KDJ;
import charting.model.MACD;
import charting.model.RSI;
import charting.utils.MathManager;

import com.pelberen.app.R;
import com.pelberen.chartcopy.HqKlineDb;

/**
 * 指标标记view
 */
public class IndexMarkerView extends ValueMarkerView {

    private final TextView tvContent;
    private final TextView tvType;

    /**
     * Decimal count of the latest reference value, written by each show method and read by
     * getValue.
     */
    private int format;

    /**
     * 是否全屏
     */
    private final boolean isFullScreen;

    private final HqKlineDb hqKlineDb;
    /**
     * Color strings from DataFormatter.colorToString, dropped into the font color attributes of
     * the HTML text.
     */
    private final String macdColor;
    private final String difColor;
    private final String deaColor;
    private final String rsi1Color;
    private final String rsi2Color;
    private final String rsi3Color;
    private final String kColor;
    private final String dColor;
    private final String jColor;
    private final String adxColor;
    private final String atrColor;


    public IndexMarkerView(Context context, int layoutResource, String index, boolean isFullScreen) {
        super(context, layoutResource);
        this.isFullScreen = isFullScreen;

        tvContent = (TextView) findViewById(R.id.tvContent);
        tvType = (TextView) findViewById(R.id.tvType);
        hqKlineDb = new HqKlineDb(context);

        macdColor = DataFormatter.colorToString(getResources().getColor(R.color.macd));
        difColor = DataFormatter.colorToString(getResources().getColor(R.color.dif));
        deaColor = DataFormatter.colorToString(getResources().getColor(R.color.dea));
        rsi1Color = DataFormatter.colorToString(getResources().getColor(R.color.rsi1));
        rsi2Color = DataFormatter.colorToString(getResources().getColor(R.color.rsi2));
        rsi3Color = DataFormatter.colorToString(getResources().getColor(R.color.rsi3));
        kColor = DataFormatter.colorToString(getResources().getColor(R.color.k));
        dColor = DataFormatter.colorToString(getResources().getColor(R.color.d));
        jColor = DataFormatter.colorToString(getResources().getColor(R.color.j));
        adxColor = DataFormatter.colorToString(getResources().getColor(R.color.adx));
        atrColor = DataFormatter.colorToString(getResources().getColor(R.color.atr));


        setBottomChartIndexStr(index);
    }


    @Override
    public void refreshContent(Entry e, int dataSetIndex, int index, boolean isTouch) {

        // When not touched, the value line is hidden, but its text is still refreshed below.
        if (!isTouch) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }

        // Data of none of the five classes leaves the previous text in place.
        Object data = e.getData();
        if (data instanceof MACD) {
            showMACDValue((MACD) data);
        } else if (data instanceof KDJ) {
            showKDJValue((KDJ) data);
        } else if (data instanceof RSI) {
            showRSIValue((RSI) data);
        } else if (data instanceof ADX) {
            showADXValue((ADX) data);
        } else if (data instanceof ATR) {
            showATRValue((ATR) data);
        }
    }

    /**
     * A null str throws NullPointerException in the switch; an unmatched name leaves the parameter
     * suffix empty, so the title is just the getBottomIndex text.
     */
    public void setBottomChartIndexStr(String str) {
        String para = "";
        switch (str) {
            case "MACD":
                para = "(" + hqKlineDb.getMACD1() + "," + hqKlineDb.getMACD2() + "," + hqKlineDb.getMACD3() + ")";
                break;
            case "KDJ":
                para = "(" + hqKlineDb.getK() + "," + hqKlineDb.getD() + "," + hqKlineDb.getJ() + ")";
                break;
            case "RSI":
                para = "(" + hqKlineDb.getRSI1() + "," + hqKlineDb.getRSI2() + "," + hqKlineDb.getRSI3() + ")";
                break;
            case "ADX":
                para = "(" + 9 + ")";
                break;
            case "ATR":
                para = "(" + 15 + ")";
                break;

        }
        // Both branches set the same title; only whether the title accepts clicks differs with
        // full-screen mode.
        if (isFullScreen) {
            tvType.setClickable(false);
            tvType.setText(hqKlineDb.getBottomIndex() + para);
        } else {
            tvType.setClickable(true);
            tvType.setText(hqKlineDb.getBottomIndex() + para);
        }
    }

    /**
     * 设置RSI的值
     */
    private void showRSIValue(RSI rsi) {
        // The decimal count comes from rsi1 only and then governs all three values.
        format = getNumberDecimalDigits(String.valueOf(rsi.rsi1));
        // &nbsp; keeps the gaps, because Html.fromHtml collapses ordinary spaces.
        String contentStr = String.format(
                "<font color='%s'>RSI%s:%s</font>&nbsp;&nbsp;<font color='%s'>RSI%s:%s</font>&nbsp;&nbsp;<font color='%s'>RSI%s:%s</font>",
                rsi1Color,hqKlineDb.getRSI1(),getValue(rsi.rsi1), rsi2Color, hqKlineDb.getRSI2(),getValue(rsi.rsi2), rsi3Color, hqKlineDb.getRSI3(),getValue(rsi.rsi3));
        tvContent.setText(Html.fromHtml(contentStr));
    }


    /**
     * 设置KDJ的值
     */
    private void showKDJValue(KDJ kdj) {
        format = getNumberDecimalDigits(String.valueOf(kdj.k));
        String contentStr = String.format(
                "<font color='%s'>K:%s</font>&nbsp;&nbsp;<font color='%s'>D:%s</font>&nbsp;&nbsp;<font color='%s'>J:%s</font>",
                kColor,getValue(kdj.k), dColor,getValue( kdj.d), jColor,getValue( kdj.j));

        tvContent.setText(Html.fromHtml(contentStr));
    }


    /**
     * 设置ADX的值
     */
    private void showADXValue(ADX adx) {
        format = getNumberDecimalDigits(String.valueOf(adx.adx));
        // ADX and ATR each show a single value, so no spacing entities are needed.
        String contentStr = String.format("<font color='%s'>ADX:%s</font>", adxColor,getValue(adx.adx));
        tvContent.setText(Html.fromHtml(contentStr));
    }


    /**
     * 设置ATR的值
     */
    private void showATRValue(ATR atr) {
        format = getNumberDecimalDigits(String.valueOf(atr.atr));
        String contentStr = String.format("<font color='%s'>ATR:%s</font>", atrColor,getValue( atr.atr));
        tvContent.setText(Html.fromHtml(contentStr));
    }

    private void showMACDValue(MACD macd) {
        // DIFF sets the decimal count used for DEA and MACD as well.
        format = getNumberDecimalDigits(String.valueOf(macd.dif));
        String contentStr = String.format(
                "<font color='%s'>DIFF:%s</font>&nbsp;&nbsp;<font color='%s'>DEA:%s</font>&nbsp;&nbsp;<font color='%s'>MACD:%s</font>",
                difColor,getValue( macd.dif), deaColor, getValue(macd.dea), macdColor,getValue(macd.macd));
        tvContent.setText(Html.fromHtml(contentStr));
    }


    /**
     * NaN shows as --; a value is printed as String.valueOf gives it when format is four or less,
     * otherwise it goes through MathManager.round with 4. Since format comes from the first value
     * of the group, a later value with more digits is printed unrounded when the first had four or
     * fewer.
     */
    private String getValue(float data) {
        if (!Float.isNaN(data)) {
            if (format <= 4) {
                return String.valueOf(data);
            } else {
                return MathManager.round(String.valueOf(data), 4);
            }
        } else {
            return "--";
        }
    }

    @Override
    public int getYOffset() {
        // Full screen keeps the label at the point; otherwise it is shifted by its own height.
        if (isFullScreen) {
            return 0;
        } else {
            return getHeight();
        }
    }


    /**
     * 获取小数位数
     */
    private int getNumberDecimalDigits(String balanceStr) {
        // Counts characters after the first dot: for "12.345" the dot is at index 2 and the length
        // is 6, giving 6 - 1 - 2 = 3. No dot, or a dot at index 0, gives 0, as does "NaN".
        int a = balanceStr.indexOf(".");
        int aLength = 0;
        if (a > 0) {
            aLength = balanceStr.length() - 1 - a;
        }
        return aLength;
    }
}
