/*
 * Pie chart data set that adds a slice gap and a selection shift to the base data set. copy()
 * duplicates every entry and carries both settings over.
 */
package charting.data;

import charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    private float mSliceSpace = 0f;
    private float mShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public DataSet<Entry> copy() {
        List<Entry> yVals = new ArrayList<Entry>();

        for (int i = 0; i < mYVals.size(); i++) {
            yVals.add(mYVals.get(i).copy());
        }

        PieDataSet copied = new PieDataSet(yVals, getLabel());
        // The same mColors object is assigned rather than duplicated, so the copy and the original
        // share their colors.
        copied.mColors = mColors;
        copied.mSliceSpace = mSliceSpace;
        copied.mShift = mShift;
        return copied;
    }

    /**
     * Clamps the gap to 0..45, so 60 becomes 45 and -3 becomes 0. Unlike the selection shift, it
     * is stored without a dp-to-pixel conversion.
     */
    public void setSliceSpace(float spaceDp) {
        if (spaceDp > 45) spaceDp = 45;
        if (spaceDp < 0) spaceDp = 0f;

        mSliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /**
     * Converts the dp value to pixels before storing it, so getSelectionShift returns pixels.
     */
    public void setSelectionShift(float shift) {
        mShift = Utils.convertDpToPixel(shift);
    }

    public float getSelectionShift() {
        return mShift;
    }
}
