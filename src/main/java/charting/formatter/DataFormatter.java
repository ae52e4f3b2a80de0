/*
 * Static helpers that format floats with DecimalFormat patterns and turn packed color ints into
 * #rrggbb strings.
 */
package charting.formatter;

import java.text.DecimalFormat;

public class DataFormatter {
    public static String getFormat(float f, String pattern) {
        // NaN gives an empty string rather than the formatter's NaN symbol. A new DecimalFormat is
        // built on each call.
        if (Float.isNaN(f)) return "";
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(f);
    }

    public static String getFormat(float f) {
        // Two decimals with at least one integer digit, so 0.5f gives 0.50.
        return getFormat(f, "#0.00");
    }

    public static String colorToString(int color) {
        String result;
        int b = color & 255;
        int g = (color >> 8) & 255;
        int r = (color >> 16) & 255;
        // Two-digit hexadecimal string per channel, alpha is ignored
        String sb = Integer.toHexString(r);
        String sg = Integer.toHexString(g);
        String sbb = Integer.toHexString(b);
        // For example, red 0xFF, green 0x08 and blue 0x00 give #ff0800.
        sb = sb.length() == 1 ? "0" + sb : sb;
        sg = sg.length() == 1 ? "0" + sg : sg;
        sbb = sbb.length() == 1 ? "0" + sbb : sbb;
        result = String.format("#%s%s%s", sb, sg, sbb);
        return result;
    }
}
