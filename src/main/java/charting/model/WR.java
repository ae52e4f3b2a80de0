/*
 * Holds two wr floats and a date; unset fields read as zero.
 */
package charting.model;

public class WR {
    public float wr1;
    public float wr2;
    public long date;

    public WR() {
    }


}
