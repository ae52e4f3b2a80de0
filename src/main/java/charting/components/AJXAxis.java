package charting.components;

import android.util.SparseArray;

import charting.formatter.XValueFormatter;

/**
 * x axis whose labels are given per x index rather than taken from the data's x values.
 */
public class AJXAxis extends XAxis {

    /**
     * Labels under the upper chart, between it and a lower chart.
     */
    public static final int X_AXIS_POSITION_MIDDLE = 1;
    /**
     * Labels under the lower chart.
     */
    public static final int X_AXIS_POSITION_BOTTOM = 2;

    private SparseArray<String> mShowLabels = new SparseArray<String>();
    private XValueFormatter mValueFormatter;

    public AJXAxis() {
        super();
    }

    /**
     * Keys are x indices, values the raw label text given to the value formatter.
     */
    public void setShowLabels(SparseArray<String> showLabels) {
        mShowLabels = showLabels;
    }

    public SparseArray<String> getShowLabels() {
        return mShowLabels;
    }

    public void setValueFormatter(XValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * The label as drawn: the raw text through the formatter, if one is set.
     */
    public String getFormattedLabel(String value) {
        if (mValueFormatter == null || value == null)
            return value;
        return mValueFormatter.getFormattedValue(value);
    }
}
