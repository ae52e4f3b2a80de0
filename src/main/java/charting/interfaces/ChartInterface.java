package charting.interfaces;

/**
 * What the renderers need from any chart: the value range of its left axis.
 */
public interface ChartInterface {

    float getYChartMin();

    float getYChartMax();
}
