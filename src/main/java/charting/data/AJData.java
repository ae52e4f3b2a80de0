package charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Combined data of an AJChart: candle, line and bar data over one list of x labels. The data sets
 * are numbered in the order the data were first set, so the data set with index 0 is the first set
 * of the first data given.
 */
public class AJData extends BarLineScatterCandleData<BarLineScatterCandleDataSet<? extends Entry>> {

    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;

    private final List<BarLineScatterCandleData<?>> mOrder = new ArrayList<>();

    public AJData(List<String> xVals) {
        super(xVals);
    }

    public void setData(LineData data) {
        put(mLineData, data);
        mLineData = data;
    }

    public void setData(BarData data) {
        put(mBarData, data);
        mBarData = data;
    }

    public void setData(CandleData data) {
        put(mCandleData, data);
        mCandleData = data;
    }

    /**
     * The new data takes the place of the old data of its kind, or goes last.
     */
    private void put(BarLineScatterCandleData<?> old, BarLineScatterCandleData<?> data) {
        int index = old == null ? -1 : mOrder.indexOf(old);
        if (index >= 0) {
            mOrder.set(index, data);
        } else {
            mOrder.add(data);
        }
        mDataSets = new ArrayList<>();
        for (BarLineScatterCandleData<?> d : mOrder) {
            mDataSets.addAll(d.getDataSets());
        }
        calcMinMax(0, 0);
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    /**
     * Scatter, bubble, SAR and Bollinger data are never set on an AJData, so these are null.
     */
    public ScatterData getScatterData() {
        return null;
    }

    public BubbleData getBubbleData() {
        return null;
    }

    public SarData getSarData() {
        return null;
    }

    public BollData getBollData() {
        return null;
    }
}
