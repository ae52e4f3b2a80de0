package charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import charting.data.Entry;

/**
 * A view drawn by a chart on its canvas, for a highlighted entry or a value. The chart measures
 * and lays it out itself; it is never added to the view tree.
 */
public abstract class MarkerView extends RelativeLayout {

    /**
     * A marker that draws itself, without a layout.
     */
    public MarkerView(Context context) {
        super(context);
    }

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    /**
     * Binds the marker to the entry before it is measured.
     */
    public abstract void refreshContent(Entry e, int dataSetIndex);

    /**
     * Shift added to the x the chart draws at, in pixels.
     */
    public abstract int getXOffset();

    /**
     * Shift added to the y the chart draws at, in pixels.
     */
    public abstract int getYOffset();

    /**
     * Draws the marker with its top-left corner at (posX + getXOffset(), posY + getYOffset()).
     */
    public void draw(Canvas canvas, float posX, float posY) {
        posX += getXOffset();
        posY += getYOffset();

        canvas.save();
        canvas.translate(posX, posY);
        draw(canvas);
        canvas.restore();
    }
}
