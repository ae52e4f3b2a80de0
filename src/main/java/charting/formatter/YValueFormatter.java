/*
 * Value formatter that wraps one DecimalFormat, built once from a given pattern or from #0.00, so
 * 7f gives 7.00.
 */
package charting.formatter;

import java.text.DecimalFormat;

public class YValueFormatter implements ValueFormatter {
    private DecimalFormat mFormat;

    public YValueFormatter(String pattern) {
        mFormat = new DecimalFormat(pattern);
    }

    public YValueFormatter() {
        mFormat = new DecimalFormat("#0.00");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
