/*
 * Holds one period's open, high, low and close, moving averages that stay NaN until set, three
 * band values and a date.
 */
package charting.data;

public class KLineData {

    public float open;// 开盘
    public float high;// 最高
    public float low;// 最低
    public float close;// 收盘
    public float ma5 = Float.NaN;
    public float ma10 = Float.NaN;
    public float ma20 = Float.NaN;
    
    public float maUp;
    public float maMid;
    public float maLow;
    
    public long   date;  

}
