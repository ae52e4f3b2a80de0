package charting.components;

import android.graphics.Paint;

import charting.formatter.ValueFormatter;
import charting.formatter.YValueFormatter;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    /**
     * The axis range and the label values of the last calculation.
     */
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;
    public float[] mEntries = new float[]{};
    public int mEntryCount;

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private int mLabelCount = 6;
    private boolean mYlabelStatic = false;
    private boolean mStartAtZero = true;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private float mCustomAxisMin = Float.NaN;
    private float mCustomAxisMax = Float.NaN;
    private ValueFormatter mValueFormatter;

    public YAxis(AxisDependency position) {
        super();
        this.mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /**
     * Number of labels, between 2 and 25.
     */
    public void setLabelCount(int count) {
        if (count > 25)
            count = 25;
        if (count < 2)
            count = 2;
        mLabelCount = count;
    }

    /**
     * true puts the labels at the axis minimum and maximum and evenly between them; false puts them
     * on round steps inside the range.
     */
    public void setYlabelStatic(boolean ylabelStatic) {
        mYlabelStatic = ylabelStatic;
    }

    /**
     * true keeps 0 inside the axis range.
     */
    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public boolean isStartAtZeroEnabled() {
        return mStartAtZero;
    }

    /**
     * Room above the highest value, in percent of the value range.
     */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    /**
     * Fixes the axis minimum instead of deriving it from the data.
     */
    public void setAxisMinValue(float min) {
        mCustomAxisMin = min;
    }

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }

    public float getAxisMinValue() {
        return mAxisMinimum;
    }

    public float getAxisMaxValue() {
        return mAxisMaximum;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    /**
     * Without a formatter set, labels show with two decimals.
     */
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null)
            mValueFormatter = new YValueFormatter();
        return mValueFormatter;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount)
            return "";
        return getValueFormatter().getFormattedValue(mEntries[index]);
    }

    /**
     * Sets the axis range from the data range: the room above and below, 0 kept in range when
     * start-at-zero is on, and fixed ends where set. An empty (NaN) or flat range is widened by 1
     * each way.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        if (Float.isNaN(min) || Float.isNaN(max)) {
            min = 0f;
            max = 0f;
        }
        if (mStartAtZero) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        if (max - min == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        float range = max - min;

        if (Float.isNaN(mCustomAxisMin)) {
            mAxisMinimum = mStartAtZero && min == 0f ? 0f : min - range / 100f * mSpacePercentBottom;
        } else {
            mAxisMinimum = mCustomAxisMin;
        }
        if (Float.isNaN(mCustomAxisMax)) {
            mAxisMaximum = mStartAtZero && max == 0f ? 0f : max + range / 100f * mSpacePercentTop;
        } else {
            mAxisMaximum = mCustomAxisMax;
        }
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    /**
     * Works out the label values from the current axis range.
     */
    public void computeEntries() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        int labelCount = mLabelCount;
        double range = Math.abs(max - min);

        if (range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[]{};
            mEntryCount = 0;
            return;
        }

        if (mYlabelStatic) {
            mEntryCount = labelCount;
            mEntries = new float[labelCount];
            float step = (float) range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                mEntries[i] = min + step * i;
            }
            return;
        }

        // A round step: the raw step's leading digit rounded up to 1, 2, 5 or 10.
        double rawInterval = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawInterval)));
        double leading = rawInterval / magnitude;
        double interval;
        if (leading > 5) {
            interval = 10 * magnitude;
        } else if (leading > 2) {
            interval = 5 * magnitude;
        } else if (leading > 1) {
            interval = 2 * magnitude;
        } else {
            interval = magnitude;
        }

        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int n = 0;
        for (double f = first; f <= last + interval / 2; f += interval) {
            n++;
        }
        mEntryCount = n;
        mEntries = new float[n];
        double f = first;
        for (int i = 0; i < n; i++, f += interval) {
            // -0.0 shows as "-0", so it is replaced by 0.
            mEntries[i] = f == 0.0 ? 0f : (float) f;
        }
    }

    /**
     * Labels take room beside the content only when drawn outside it.
     */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && mPosition == YAxisLabelPosition.OUTSIDE_CHART;
    }

    /**
     * Width of the wider of the minimum and maximum labels plus the label offset on both sides.
     */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        String minLabel = getValueFormatter().getFormattedValue(mAxisMinimum);
        String maxLabel = getValueFormatter().getFormattedValue(mAxisMaximum);
        return Math.max(p.measureText(minLabel), p.measureText(maxLabel)) + mXOffset * 2f;
    }
}
