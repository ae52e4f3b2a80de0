package charting.utils;

import android.graphics.Matrix;

/**
 * Maps chart values (x index, y value) to pixels and back. A value goes through the value matrix
 * (into content-relative pixels, y growing downwards), then the viewport's touch matrix (zoom and
 * scroll), then the offset matrix (moves it into the content rectangle).
 */
public class Transformer {

    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;

    private final Matrix mPixelToValue = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /**
     * xChartMin maps to the content's left edge and xChartMin + deltaX to its right edge;
     * yChartMin maps to the bottom and yChartMin + deltaY to the top. A zero x range counts as 1.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        if (deltaX == 0f) {
            deltaX = 1f;
        }
        if (deltaY == 0f) {
            deltaY = 1f;
        }
        float scaleX = mViewPortHandler.contentWidth() / deltaX;
        float scaleY = mViewPortHandler.contentHeight() / deltaY;

        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        mMatrixValueToPx.postTranslate(0f, mViewPortHandler.contentHeight());
    }

    public void prepareMatrixOffset() {
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(), mViewPortHandler.offsetTop());
    }

    /**
     * Turns pairs of (x, y) values into pixels in place.
     */
    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    /**
     * Turns pairs of pixels into (x, y) values in place; the reverse of pointValuesToPixel.
     */
    public void pixelsToValue(float[] pixels) {
        Matrix tmp = mPixelToValue;
        tmp.reset();

        mMatrixOffset.invert(tmp);
        tmp.mapPoints(pixels);

        mViewPortHandler.getMatrixTouch().invert(tmp);
        tmp.mapPoints(pixels);

        mMatrixValueToPx.invert(tmp);
        tmp.mapPoints(pixels);
    }
}
