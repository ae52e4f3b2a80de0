package charting.data;

/**
 * Bubble data. No chart here draws bubbles; AJChart only asks its AJData for it.
 */
public class BubbleData extends BarLineScatterCandleData<BubbleDataSet> {
}
