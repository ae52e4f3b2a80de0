package charting.data;

/**
 * Scatter data. No chart here draws scatter points; AJChart only asks its AJData for it.
 */
public class ScatterData extends BarLineScatterCandleData<BarLineScatterCandleDataSet<Entry>> {
}
