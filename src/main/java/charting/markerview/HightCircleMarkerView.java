/*
 * Draws a filled dot in the given color at a highlighted point and shows no entry content; the
 * size fixed in init drives both the measured box and the circle radius.
 */
package charting.markerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import charting.components.MarkerView;
import charting.data.Entry;
import charting.utils.Utils;

/**
 * 最高点 小圆点
 */
public class HightCircleMarkerView extends MarkerView {

    private int size;
    private float radius;

    private Paint paint;
    private final int color;

    public HightCircleMarkerView(Context context, int color) {
        super(context);
        this.color = color;
        init();
    }

    private void init() {
        size = (int) Utils.convertDpToPixel(5);
        // Float division keeps half pixels, so a size of 9 gives a radius of 4.5 rather than 4.
        radius = size / 2.0f;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }


    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre is the canvas origin, not the middle of the size-by-size box, so the dot is
        // centred on where the view itself is drawn.
        canvas.drawCircle(0, 0, radius, paint);
    }
}
