package charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathManager {

    /**
     * Rounds a decimal string half up to scale places and keeps trailing zeros, so ("1.5", 2)
     * gives "1.50". Text that is not a number, such as "NaN", comes back unchanged.
     */
    public static String round(String value, int scale) {
        try {
            return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
