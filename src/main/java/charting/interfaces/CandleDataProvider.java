package charting.interfaces;

import charting.data.CandleData;

/**
 * Interface that provides the data of a candlestick chart.
 */
public interface CandleDataProvider extends BarLineScatterCandleDataProvider {
    /**
     * Gives renderers the CandleData shown by the chart.
     */
    CandleData getCandleData();
}
