/*
 * A chart's bar data plus four switches: bar shadow, values above bars, highlight arrow,
 * whole-stack values.
 */
package charting.interfaces;

import charting.data.BarData;

public interface BarDataProvider extends BarLineScatterCandleDataProvider {

    BarData getBarData();

    boolean isDrawBarShadowEnabled();

    boolean isDrawValueAboveBarEnabled();

    boolean isDrawHighlightArrowEnabled();

    boolean isDrawValuesForWholeStackEnabled();
}
