/*
 * Provider contract for time line charts. It supplies line data and a replaceable fill formatter
 * that decides where a line's filled area ends.
 */
package charting.interfaces;

import charting.data.LineData;
import charting.formatter.FillFormatter;

public interface TimeLineDataProvider extends BarLineScatterCandleDataProvider {

    LineData getLineData();

    FillFormatter getFillFormatter();

    void setFillFormatter(FillFormatter filler);

}
