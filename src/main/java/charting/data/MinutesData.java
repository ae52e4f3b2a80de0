/*
 * Plain mutable record of one time point holding chengjiaojia, percentage and total, with a black
 * color and stroked paint style as defaults.
 */
package charting.data;

import android.graphics.Color;
import android.graphics.Paint;

public class MinutesData {
    public long time;
    public float chengjiaojia;
    public float percentage;
    public float total;
    public int color = Color.BLACK;
    public Paint.Style barStyle = Paint.Style.STROKE;

    public MinutesData() {

    }

    public MinutesData(long time, float chengjiaojia) {
        this.time = time;
        this.chengjiaojia = chengjiaojia;
    }
}
