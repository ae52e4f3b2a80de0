/*
 * Holds four public fields: jz, percentage and change text, and a date.
 */
package charting.model;

public class Fund {
    public float jz;//净值
    public String percentage;
    public String change;
    public long date;
}
