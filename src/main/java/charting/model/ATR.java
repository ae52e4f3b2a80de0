/*
 * Holds one atr value and its date, read by XAxisMarkerView.
 */
package charting.model;

public class ATR {
    public float atr;
    public long date;
    public ATR() {
    }
}
