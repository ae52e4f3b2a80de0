package charting.data;

import android.graphics.Color;

import charting.components.YAxis;
import charting.formatter.ValueFormatter;
import charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries of one series, ordered by x index, with their drawing settings.
 */
public abstract class DataSet<T extends Entry> {

    protected List<T> mYVals;
    protected List<Integer> mColors;
    /**
     * Range of the values in the last calculated span; both NaN when the span holds no value.
     */
    protected float mYMin = Float.NaN;
    protected float mYMax = Float.NaN;
    protected int mLastStart = 0;
    protected int mLastEnd = 0;

    private final String mLabel;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;
    private float mValueTextSize = Utils.convertDpToPixel(9f);
    private ValueFormatter mValueFormatter;

    public DataSet(List<T> yVals, String label) {
        this.mLabel = label;
        this.mYVals = yVals != null ? yVals : new ArrayList<T>();
        mColors = new ArrayList<Integer>();
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax(mLastStart, mLastEnd);
    }

    public abstract DataSet<T> copy();

    /**
     * Recalculates the value range over the list positions start..end; an end of 0 means up to the
     * last entry. NaN values are left out.
     */
    protected void calcMinMax(int start, int end) {
        int yValCount = mYVals.size();
        if (yValCount == 0)
            return;

        if (end == 0 || end >= yValCount)
            end = yValCount - 1;

        mLastStart = start;
        mLastEnd = end;

        mYMin = Float.NaN;
        mYMax = Float.NaN;
        for (int i = Math.max(start, 0); i <= end; i++) {
            T e = mYVals.get(i);
            if (e == null || Float.isNaN(e.getVal()))
                continue;
            if (Float.isNaN(mYMin) || e.getVal() < mYMin)
                mYMin = e.getVal();
            if (Float.isNaN(mYMax) || e.getVal() > mYMax)
                mYMax = e.getVal();
        }
    }

    public int getValueCount() {
        return mYVals.size();
    }

    public List<T> getYVals() {
        return mYVals;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    /**
     * The entry at exactly this x index, found by binary search, or null.
     */
    public T getEntryForXIndex(int x) {
        int low = 0;
        int high = mYVals.size() - 1;
        while (low <= high) {
            int m = (high + low) >>> 1;
            int mx = mYVals.get(m).getXIndex();
            if (x == mx) {
                return mYVals.get(m);
            }
            if (x > mx) {
                low = m + 1;
            } else {
                high = m - 1;
            }
        }
        return null;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColors = new ArrayList<Integer>();
        mColors.add(color);
    }

    public int getColor() {
        return mColors.get(0);
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public void setDrawValues(boolean enabled) {
        this.mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    /**
     * The size is in dp.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    /**
     * Without a formatter set, values show with two decimals.
     */
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null)
            return value -> String.format("%.2f", value);
        return mValueFormatter;
    }
}
