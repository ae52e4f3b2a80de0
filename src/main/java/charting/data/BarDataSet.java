/*
 * A data set of bar entries that adds the bar spacing and can produce an independent copy of
 * itself.
 */
package charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends BarLineScatterCandleDataSet<BarEntry> {

    /**
     * Share of each x slot left empty on either side of a bar.
     */
    private float mBarSpace = 0.15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public DataSet<BarEntry> copy() {
        // Each entry is copied through BarEntry.copy, so the copy's values can change without
        // touching this set; mColors is assigned rather than rebuilt.
        List<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 0; i < mYVals.size(); i++) {
            yVals.add(mYVals.get(i).copy());
        }
        BarDataSet copied = new BarDataSet(yVals, getLabel());
        copied.mColors = mColors;
        copied.mBarSpace = mBarSpace;
        copied.mHighLightColor = mHighLightColor;
        return copied;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
