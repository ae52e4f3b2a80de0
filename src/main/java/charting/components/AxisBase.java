/*
 * Holds the colours and on/off switches that renderers read back when drawing an axis; each setter
 * only records its argument, with no checks, so any int is taken as a colour. YAxis.needsOffset
 * reads the label switch, with the enabled flag and label position, to decide whether labels take
 * room beside the content.
 */
package charting.components;

import android.graphics.Color;

/**
 * Grid, axis line and label switches shared by the x and y axes.
 */
public abstract class AxisBase extends ComponentBase {

    /**
     * Both colours start gray and all three switches start on, so a new axis draws grid, line and
     * labels until switched off.
     */
    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }
}
