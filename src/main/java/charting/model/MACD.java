/*
 * Holds dif, dea and macd, which stay NaN until assigned, plus a date.
 */
package charting.model;

public class MACD {
    public float dif = Float.NaN;
    public float dea = Float.NaN;
    public float macd = Float.NaN;
    public long date;

    public MACD() {
    }
}
