package charting.formatter;

/**
 * Custom formatter interface that allows formatting of
 * values (e.g. adding units, rounding up/down) before being drawn into the
 * chart.
 */
public interface XValueFormatter {

    /**
     * Called when a value (from labels inside the chart) is formatted
     * before being drawn.
     *
     * @param value   The String to be formatted.
     * @return The formatted label ready for being drawn.
     */
    String getFormattedValue(String value);
}
