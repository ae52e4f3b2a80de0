/*
 * Holds bar data sets and their x labels for a bar chart by passing them to the
 * BarLineScatterCandleData base, and keeps the gap between bar groups, which applies only when
 * several sets are present.
 */
package charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData extends BarLineScatterCandleData<BarDataSet> {
    private float mGroupSpace = 0.8f;

    public BarData() {
        super();
    }

    public BarData(List<String> xVals) {
        super(xVals);
    }

    public BarData(List<String> xVals, BarDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public BarData(String[] xVals) {
        super(xVals);
    }

    public BarData(String[] xVals, BarDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    public BarData(String[] xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    private static List<BarDataSet> toList(BarDataSet dataSet) {
        List<BarDataSet> list = new ArrayList<BarDataSet>();
        list.add(dataSet);
        return list;
    }

    public float getGroupSpace() {
        // With zero or one data set there are no groups to separate, so 0 is returned whatever was
        // stored.
        return mDataSets.size() <= 1 ? 0f : mGroupSpace;
    }

    public void setGroupSpace(float percent) {
        // Takes a percentage and stores a fraction, so 80 becomes 0.8, the default.
        mGroupSpace = percent / 100f;
    }

    public boolean isGrouped() {
        return mDataSets.size() > 1;
    }
}
