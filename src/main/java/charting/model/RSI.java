/*
 * Holds three rsi floats and a date; unset fields read as zero.
 */
package charting.model;

public class RSI {
    public float rsi1;
    public float rsi2;
    public float rsi3;
    public long date;

    public RSI() {
    }
}
