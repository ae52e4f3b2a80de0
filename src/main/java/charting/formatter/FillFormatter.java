package charting.formatter;

import charting.data.LineData;
import charting.data.LineDataSet;

/**
 * Interface that determines where the filled area of a line DataSet ends.
 */
public interface FillFormatter {

    /**
     * Returns the position (on the y-axis pixels) where the filled-line of the
     * specified DataSet should end at.
     *
     * @param dataSet         the DataSet that is being filled
     * @param data            the chart's line data
     * @param chartMaxY       the y-max value of the chart in pixel
     * @param chartMinY       the y-min value of the chart in pixel
     * @return
     */
    float getFillLinePosition(LineDataSet dataSet, LineData data, float chartMaxY, float chartMinY);
}
