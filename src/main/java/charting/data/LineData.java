/*
 * Line data over shared x labels, built from a list of line sets or from one set that toList wraps
 * in a new one-element list.
 */
package charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData extends BarLineScatterCandleData<LineDataSet> {

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public LineData(List<String> xVals, LineDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    private static List<LineDataSet> toList(LineDataSet dataSet) {
        List<LineDataSet> list = new ArrayList<LineDataSet>();
        list.add(dataSet);
        return list;
    }
}
