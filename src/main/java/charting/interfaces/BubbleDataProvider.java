package charting.interfaces;

import charting.data.BubbleData;

/**
 * Interface that provides the data of a bubble chart.
 */
public interface BubbleDataProvider extends BarLineScatterCandleDataProvider {

    /**
     * Gives renderers the BubbleData shown by the chart.
     */
    BubbleData getBubbleData();
}
