/*
 * Formats values in units of 10000 × 10000 with one decimal, so 250000000 becomes 2.5.
 */
package charting.formatter;

import java.text.DecimalFormat;

public class OBVValueFormatter implements ValueFormatter {
    private DecimalFormat mFormat;

    public OBVValueFormatter() {
        mFormat = new DecimalFormat("#0.0");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value / 10000f / 10000f);
    }
}
