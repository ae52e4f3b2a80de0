/*
 * Holds one obv value and its date; fields default to zero.
 */
package charting.model;

public class OBV {
    public float obv;
    public long date;
}
