/*
 * A data set of SarEntry values whose copy duplicates each entry with its own copy() and shares
 * the colour list.
 */
package charting.data;

import java.util.ArrayList;
import java.util.List;

public class SarDataSet extends BarLineScatterCandleDataSet<SarEntry> {

    public SarDataSet(List<SarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public DataSet<SarEntry> copy() {
        List<SarEntry> yVals = new ArrayList<SarEntry>();
        for (int i = 0; i < mYVals.size(); i++) {
            yVals.add(mYVals.get(i).copy());
        }
        // Only colours carry over; other settings start at their defaults.
        SarDataSet copied = new SarDataSet(yVals, getLabel());
        copied.mColors = mColors;
        return copied;
    }
}
