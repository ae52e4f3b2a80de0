/*
 * Holds three floats that stay NaN until assigned, plus a date.
 */
package charting.model;

public class KDJ {
    public float k = Float.NaN;
    public float d = Float.NaN;
    public float j = Float.NaN;
    public long date;

    public KDJ() {
    }
}
