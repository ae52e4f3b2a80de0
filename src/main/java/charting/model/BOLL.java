/*
 * Holds a boll value, two more floats and a date.
 */
package charting.model;

public class BOLL {
    public float boll;
    public float lb;
    public float ub;
    public long date;

    public BOLL() {
    }
}
