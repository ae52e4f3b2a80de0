/*
 * Holds BollEntry values plus drawing settings: body space, colors for rising and falling values,
 * stroke width and circle size. calcMinMax sets the y bounds from each entry's low and high over a
 * range, and copy builds a new set from copied entries.
 */
package charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BollDataSet extends BarLineScatterCandleDataSet<BollEntry> {

    private float mBodySpace = 0.1f;
    private int mIncreasingColor = Color.argb(255, 222, 50, 109);
    private int mDecreasingColor = Color.argb(255, 58, 174, 98);

    private float mStrokeWidth = 1f;
    private float mCircleSize = 5f;

    public BollDataSet(List<BollEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public DataSet<BollEntry> copy() {
        // Each entry is copied, so the new set shares no entries with this one; only body space,
        // highlight color and the two colors are carried over, and stroke width and circle size
        // keep their defaults.
        List<BollEntry> yVals = new ArrayList<BollEntry>();
        for (int i = 0; i < mYVals.size(); i++) {
            yVals.add(mYVals.get(i).copy());
        }
        BollDataSet copied = new BollDataSet(yVals, getLabel());
        copied.mBodySpace = mBodySpace;
        copied.mHighLightColor = mHighLightColor;
        copied.mIncreasingColor = mIncreasingColor;
        copied.mDecreasingColor = mDecreasingColor;
        return copied;
    }

    /**
     * Sets the space that is left out on the left and right side of each
     * candle, default 0.1f (10%), max 0.45f, min 0f
     *
     * @param space
     */
    public void setBodySpace(float space) {
        // Out-of-range input is clamped, so -0.2 becomes 0 and 0.6 becomes 0.45.
        if (space < 0f)
            space = 0f;
        if (space > 0.45f)
            space = 0.45f;

        mBodySpace = space;
    }

    public float getBodySpace() {
        return mBodySpace;
    }

    @Override
    public void setColor(int color) {
        // One color replaces both the rising and the falling color.
        this.mIncreasingColor = color;
        this.mDecreasingColor = color;
    }

    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    public void setIncreasingColor(int increasingColor) {
        mIncreasingColor = increasingColor;
    }

    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    public void setDecreasingColor(int decreasingColor) {
        mDecreasingColor = decreasingColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    public void setCircleSize(float sizePx) {
        mCircleSize = sizePx;
    }

    @Override
    protected void calcMinMax(int start, int end) {
        int yValCount = mYVals.size();

        if (yValCount == 0)
            return;

        List<BollEntry> mYVals = this.mYVals;

        // An end of 0 is taken as the last index, so calcMinMax(0, 0) scans every entry.
        if (end == 0)
            end = yValCount - 1;

        mLastStart = start;
        mLastEnd = end;

        BollEntry firstEntry = mYVals.get(start);
        // The bounds are seeded from the first entry in range and use low and high rather than one
        // value per entry.
        mYMin = firstEntry.getLow();
        mYMax = firstEntry.getHigh();

        int valueCount = getValueCount();

        for (int i = start + 1; i <= end; i++) {
            // Stops the scan early if end runs past the value count.
            if (i >= valueCount) break;

            BollEntry entry = mYVals.get(i);
            if (entry.getLow() < mYMin)
                mYMin = entry.getLow();
            if (entry.getHigh() > mYMax)
                mYMax = entry.getHigh();
        }
    }
}
