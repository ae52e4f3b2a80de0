/*
 * Holds a sar value with its date; fields default to zero.
 */
package charting.model;

public class SAR {
    public long date;
    public float sar;
    public SAR() {
    }
}
