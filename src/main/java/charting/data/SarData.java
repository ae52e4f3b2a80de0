/*
 * Chart data container for SAR data sets. Each constructor passes to the base class, taking x
 * labels as a list or an array and the data sets as a list, a single set, or none.
 */
package charting.data;

import java.util.ArrayList;
import java.util.List;

public class SarData extends BarLineScatterCandleData<SarDataSet> {

    public SarData() {
        super();
    }

    public SarData(List<String> xVals) {
        super(xVals);
    }

    public SarData(String[] xVals) {
        super(xVals);
    }

    public SarData(List<String> xVals, List<SarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public SarData(String[] xVals, List<SarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public SarData(List<String> xVals, SarDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    public SarData(String[] xVals, SarDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    /**
     * Puts one set into a new one-element list so the single-set constructors can reuse the
     * list-based base constructor.
     */
    private static List<SarDataSet> toList(SarDataSet dataSet) {
        List<SarDataSet> sets = new ArrayList<SarDataSet>();
        sets.add(dataSet);
        return sets;
    }
}
