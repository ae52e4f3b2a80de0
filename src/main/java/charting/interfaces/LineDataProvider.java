package charting.interfaces;

import charting.data.LineData;
import charting.formatter.FillFormatter;

/**
 * Interface that provides the data and fill formatter of a line chart.
 */
public interface LineDataProvider extends BarLineScatterCandleDataProvider {

    LineData getLineData();

    /**
     * The formatter decides where each filled line area ends.
     */
    FillFormatter getFillFormatter();

    void setFillFormatter(FillFormatter filler);

}
