package charting.interfaces;

import charting.components.YAxis;
import charting.utils.Transformer;

/**
 * Shared contract for bar, line, scatter and candle charts: per-axis transforms and the visible
 * x-index range.
 */
public interface BarLineScatterCandleDataProvider extends ChartInterface {

    /**
     * Returns the Transformer class that contains all matrices and is
     * responsible for transforming values into pixels on the screen and
     * backwards.
     *
     * @param axis
     */
    Transformer getTransformer(YAxis.AxisDependency axis);

    int getMaxVisibleCount();

    boolean isInverted(YAxis.AxisDependency axis);

    int getLowestVisibleXIndex();

    int getHighestVisibleXIndex();
}
