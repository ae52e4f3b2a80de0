/*
 * Holds one adx value and its date, read by XAxisMarkerView.
 */
package charting.model;

public class ADX {
    public  float adx;
    public long date;
    public ADX() {}
}
