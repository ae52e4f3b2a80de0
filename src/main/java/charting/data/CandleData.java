package charting.data;

import java.util.ArrayList;
import java.util.List;

public class CandleData extends BarLineScatterCandleData<CandleDataSet> {

    /**
     * Empty candle data. In an AJData it still gives the chart the half-slot x margins of a candle
     * chart.
     */
    public CandleData() {
        super();
    }

    public CandleData(List<String> xVals, CandleDataSet dataSet) {
        super(xVals, toList(dataSet));
    }

    private static List<CandleDataSet> toList(CandleDataSet dataSet) {
        List<CandleDataSet> list = new ArrayList<CandleDataSet>();
        list.add(dataSet);
        return list;
    }
}
