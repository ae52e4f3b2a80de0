/*
 * Candle series settings plus a y range built from each candle's high and low. Colours and paint
 * styles are chosen per candle by whether it rose or fell, shadow width is kept in pixels, and
 * copy() carries every setting across to a new set over copied entries.
 */
package charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CandleDataSet extends BarLineScatterCandleDataSet<CandleEntry> {

    /**
     * Stored in pixels; setShadowWidth converts its dp argument the same way.
     */
    private float mShadowWidth = Utils.convertDpToPixel(1f);
    /**
     * Share of each x slot left empty on either side of a candle body.
     */
    private float mBodySpace = 0.1f;
    /**
     * Rising candles default to red outlines and falling ones to filled green bodies, through the
     * two paint styles below.
     */
    private int mIncreasingColor = Color.RED;
    private int mDecreasingColor = Color.GREEN;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    /**
     * null draws each shadow in its candle's colour.
     */
    private Integer mShadowColor = null;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public DataSet<CandleEntry> copy() {
        List<CandleEntry> yVals = new ArrayList<CandleEntry>();
        for (int i = 0; i < mYVals.size(); i++) {
            yVals.add(mYVals.get(i).copy());
        }
        // The constructor already ran calcMinMax over the copied entries, so only the settings
        // still need carrying over; mColors is shared, not duplicated.
        CandleDataSet copied = new CandleDataSet(yVals, getLabel());
        copied.mColors = mColors;
        copied.mShadowWidth = mShadowWidth;
        copied.mBodySpace = mBodySpace;
        copied.mHighLightColor = mHighLightColor;
        copied.mIncreasingColor = mIncreasingColor;
        copied.mDecreasingColor = mDecreasingColor;
        copied.mIncreasingPaintStyle = mIncreasingPaintStyle;
        copied.mDecreasingPaintStyle = mDecreasingPaintStyle;
        copied.mShadowColor = mShadowColor;
        return copied;
    }

    /**
     * The range runs from the lowest low to the highest high of the span.
     */
    @Override
    protected void calcMinMax(int start, int end) {
        // This runs from DataSet's constructor before this class's field initializers, so it must
        // read only mYVals and the range fields.
        int yValCount = mYVals.size();
        if (yValCount == 0)
            return;

        // An end of 0 or past the list means the last entry; a start below 0 is clamped only in
        // the loop, while mLastStart keeps it as given.
        if (end == 0 || end >= yValCount)
            end = yValCount - 1;

        mLastStart = start;
        mLastEnd = end;

        mYMin = Float.NaN;
        mYMax = Float.NaN;
        // Example: lows 5, 3, 4 and highs 8, 9, 7 over the whole list give mYMin 3 and mYMax 9.
        for (int i = Math.max(start, 0); i <= end; i++) {
            CandleEntry e = mYVals.get(i);
            if (Float.isNaN(mYMin) || e.getLow() < mYMin)
                mYMin = e.getLow();
            if (Float.isNaN(mYMax) || e.getHigh() > mYMax)
                mYMax = e.getHigh();
        }
    }

    /**
     * The width is in dp.
     */
    public void setShadowWidth(float width) {
        mShadowWidth = Utils.convertDpToPixel(width);
    }

    public float getShadowWidth() {
        return mShadowWidth;
    }

    public float getBodySpace() {
        return mBodySpace;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return mIncreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public Integer getShadowColor() {
        return mShadowColor;
    }
}
