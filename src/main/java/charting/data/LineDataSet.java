/*
 * A series of plain entries drawn as a line, with line width, circle and fill settings; sizes are
 * held in pixels converted from dp.
 */
package charting.data;

import charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends BarLineScatterCandleDataSet<Entry> {

    private float mLineWidth = Utils.convertDpToPixel(1f);
    private boolean mDrawCircles = true;
    private float mCircleRadius = Utils.convertDpToPixel(3f);
    /**
     * Filling is off until setDrawFilled(true).
     */
    private boolean mDrawFilled = false;
    private int mFillAlpha = 60;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public DataSet<Entry> copy() {
        // Entries are copied one by one with Entry.copy, which keeps each payload object; the
        // colour list is shared with this set.
        List<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < mYVals.size(); i++) {
            yVals.add(mYVals.get(i).copy());
        }
        // Circle radius and fill alpha have no setters, so the new set's defaults already equal
        // this set's values.
        LineDataSet copied = new LineDataSet(yVals, getLabel());
        copied.mColors = mColors;
        copied.mLineWidth = mLineWidth;
        copied.mDrawCircles = mDrawCircles;
        copied.mDrawFilled = mDrawFilled;
        copied.mHighLightColor = mHighLightColor;
        return copied;
    }

    /**
     * The width is in dp.
     */
    public void setLineWidth(float width) {
        // getLineWidth returns the converted pixel width, not the dp passed here.
        mLineWidth = Utils.convertDpToPixel(width);
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    /**
     * Fills the area between the line and the chart's fill position in the line colour.
     */
    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }
}
