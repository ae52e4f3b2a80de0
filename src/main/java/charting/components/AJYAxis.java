package charting.components;

/**
 * y axis with a base value (drawn as a dashed line), per-label colours and an optional range kept
 * symmetric around the base value.
 */
public class AJYAxis extends YAxis {

    private boolean mShowBaseValueAndMaxmin = false;
    private float mBaseValue = Float.NaN;
    private int[] mLabelColors;

    public AJYAxis(AxisDependency position) {
        super(position);
    }

    public boolean isShowBaseValueAndMaxmin() {
        return mShowBaseValueAndMaxmin;
    }

    /**
     * true makes the chart keep the range symmetric around a base value of 0.
     */
    public void setShowBaseValueAndMaxmin(boolean show) {
        mShowBaseValueAndMaxmin = show;
    }

    public void setBaseValue(float baseValue) {
        mBaseValue = baseValue;
    }

    /**
     * NaN when no base value is set.
     */
    public float getBaseValue() {
        return mBaseValue;
    }

    /**
     * Colours of the labels from the lowest up; labels beyond the array keep the text colour.
     */
    public void setLabelColors(int... colors) {
        mLabelColors = colors;
    }

    public int getLabelColor(int index) {
        if (mLabelColors == null || index >= mLabelColors.length)
            return getTextColor();
        return mLabelColors[index];
    }
}
