/*
 * A data set of BubbleEntry values whose copy copies each entry with its own copy() and shares
 * this set's colour list instead of building a new one.
 */
package charting.data;

import java.util.ArrayList;
import java.util.List;

public class BubbleDataSet extends BarLineScatterCandleDataSet<BubbleEntry> {

    public BubbleDataSet(List<BubbleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public DataSet<BubbleEntry> copy() {
        List<BubbleEntry> yVals = new ArrayList<BubbleEntry>();
        for (int i = 0; i < mYVals.size(); i++) {
            yVals.add(mYVals.get(i).copy());
        }
        BubbleDataSet copied = new BubbleDataSet(yVals, getLabel());
        copied.mColors = mColors;
        return copied;
    }

    /**
     * x index of the first entry, 0 when empty.
     */
    public float getXMin() {
        // Reads the first and last list entries, so the result is the x span only while entries
        // stay ordered by x index.
        return mYVals.isEmpty() ? 0f : mYVals.get(0).getXIndex();
    }

    /**
     * x index of the last entry, 0 when empty.
     */
    public float getXMax() {
        return mYVals.isEmpty() ? 0f : mYVals.get(mYVals.size() - 1).getXIndex();
    }
}
