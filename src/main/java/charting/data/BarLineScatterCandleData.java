/*
 * Keeps the x labels and the list of data sets, and derives from them the smallest and largest y
 * value overall and per axis side. The constructors and calcMinMax reset all six ranges to NaN and
 * then widen them set by set, skipping sets whose span holds no value. The bulk setters push one
 * setting into every current set, and the lookups return null for a bad index instead of throwing.
 */
package charting.data;

import charting.components.YAxis;
import charting.formatter.ValueFormatter;
import charting.utils.Highlight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The x labels of a chart and the data sets drawn over them, with the value range of all sets.
 */
public abstract class BarLineScatterCandleData<T extends BarLineScatterCandleDataSet<? extends Entry>> {

    /**
     * Stored as given, not copied; the String[] constructors wrap the array with Arrays.asList,
     * which is fixed-size and backed by that array.
     */
    protected List<String> mXVals;
    protected List<T> mDataSets;

    /**
     * Value ranges of the last calculated span, overall and per axis; NaN when the span holds no
     * value.
     */
    protected float mYMin = Float.NaN;
    protected float mYMax = Float.NaN;
    protected float mLeftAxisMin = Float.NaN;
    protected float mLeftAxisMax = Float.NaN;
    protected float mRightAxisMin = Float.NaN;
    protected float mRightAxisMax = Float.NaN;

    public BarLineScatterCandleData() {
        this(new ArrayList<String>(), new ArrayList<T>());
    }

    public BarLineScatterCandleData(List<String> xVals) {
        this(xVals, new ArrayList<T>());
    }

    public BarLineScatterCandleData(String[] xVals) {
        this(Arrays.asList(xVals), new ArrayList<T>());
    }

    public BarLineScatterCandleData(String[] xVals, List<T> dataSets) {
        this(Arrays.asList(xVals), dataSets);
    }

    /**
     * Ranges are ready right after construction; with no sets they stay NaN.
     */
    public BarLineScatterCandleData(List<String> xVals, List<T> dataSets) {
        this.mXVals = xVals;
        this.mDataSets = dataSets;
        calcMinMax(0, 0);
    }

    /**
     * Recalculates every set over the list positions start..end (an end of 0 means to the last
     * entry) and combines their ranges.
     */
    public void calcMinMax(int start, int end) {
        // Resetting first means a span with no values leaves NaN rather than the ranges of an
        // earlier span.
        mYMin = Float.NaN;
        mYMax = Float.NaN;
        mLeftAxisMin = Float.NaN;
        mLeftAxisMax = Float.NaN;
        mRightAxisMin = Float.NaN;
        mRightAxisMax = Float.NaN;
        for (T set : mDataSets) {
            // Every set recalculates its own range over the span, even one that is then skipped.
            set.calcMinMax(start, end);
            float min = set.getYMin();
            float max = set.getYMax();
            // Skipping here keeps a valueless set from turning the result into NaN, since Math.min
            // and Math.max return NaN when either argument is NaN.
            if (Float.isNaN(min) || Float.isNaN(max))
                continue;
            mYMin = minOf(mYMin, min);
            mYMax = maxOf(mYMax, max);
            // Any dependency other than LEFT counts as right; e.g. a left set of 2..8 and a right
            // set of -1..3 give overall -1..8, left 2..8, right -1..3.
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftAxisMin = minOf(mLeftAxisMin, min);
                mLeftAxisMax = maxOf(mLeftAxisMax, max);
            } else {
                mRightAxisMin = minOf(mRightAxisMin, min);
                mRightAxisMax = maxOf(mRightAxisMax, max);
            }
        }
    }

    /**
     * A NaN current value means nothing has been seen yet, so the new value is taken: minOf(NaN,
     * 4) is 4, then minOf(4, 2) is 2.
     */
    private static float minOf(float current, float value) {
        return Float.isNaN(current) ? value : Math.min(current, value);
    }

    private static float maxOf(float current, float value) {
        return Float.isNaN(current) ? value : Math.max(current, value);
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    /**
     * Any axis other than LEFT returns the right-side range.
     */
    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMin : mRightAxisMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMax : mRightAxisMax;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<String> getXVals() {
        return mXVals;
    }

    /**
     * Number of entries over all sets.
     */
    public int getYValCount() {
        // Sums getValueCount over the sets, so an empty set list gives 0.
        int count = 0;
        for (T set : mDataSets) {
            count += set.getValueCount();
        }
        return count;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        // An index out of range gives null, which getEntryForHighlight checks before using the
        // set.
        if (index < 0 || index >= mDataSets.size())
            return null;
        return mDataSets.get(index);
    }

    /**
     * The entry of the highlight's data set at exactly the highlight's x index, or null.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null)
            return null;
        return set.getEntryForXIndex(highlight.getXIndex());
    }

    public T getFirstLeft() {
        // Searches in list order, so the earliest set on that side wins; null when no set depends
        // on it.
        for (T set : mDataSets) {
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT)
                return set;
        }
        return null;
    }

    public T getFirstRight() {
        for (T set : mDataSets) {
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT)
                return set;
        }
        return null;
    }

    public void setDrawValues(boolean enabled) {
        // Applies only to the sets present now; sets added later keep their own setting.
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) {
            set.setHighlightEnabled(enabled);
        }
    }

    /**
     * The size is in dp.
     */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueFormatter(ValueFormatter f) {
        for (T set : mDataSets) {
            set.setValueFormatter(f);
        }
    }
}
