/*
 * Groups BollDataSet instances with their x-axis labels by passing them to the
 * BarLineScatterCandleData base; constructors that take one set wrap it in a list through toList.
 */
package charting.data;

import java.util.ArrayList;
import java.util.List;

public class BollData extends BarLineScatterCandleData<BollDataSet> {

    public BollData() {
    }

    public BollData(List<String> xVals) {
        super(xVals);
    }

    public BollData(String[] xVals) {
        super(xVals);
    }

    public BollData(List<String> xVals, List<BollDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public BollData(String[] xVals, List<BollDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public BollData(List<String> xVals, BollDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    public BollData(String[] xVals, BollDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    /**
     * Builds a new mutable list holding only the given set, so single-set callers can reach the
     * list-based super constructor.
     */
    private static List<BollDataSet> toList(BollDataSet dataSet) {
        List<BollDataSet> list = new ArrayList<BollDataSet>();
        list.add(dataSet);
        return list;
    }
}
