package charting.listener;

/**
 * A chart that follows another chart's scroll and zoom.
 */
public interface OnSyncChartListener {

    /**
     * @param transX  x translation of the other chart's touch matrix, in pixels
     * @param scaleX  x scale of the other chart's touch matrix
     * @param isLimit true to hold the taken values inside this chart's own limits
     */
    void syncMatrix(float transX, float scaleX, boolean isLimit);
}
