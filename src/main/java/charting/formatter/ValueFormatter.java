package charting.formatter;

/**
 * Custom formatter interface that allows formatting of
 * values (e.g. adding units, rounding up/down) before being drawn into the
 * chart.
 */
public interface ValueFormatter {

    /**
     * Called when a value (from labels inside the chart) is formatted
     * before being drawn.
     *
     * @param value   The value to be formatted.
     * @return The formatted label ready for being drawn.
     */
    String getFormattedValue(float value);
}
