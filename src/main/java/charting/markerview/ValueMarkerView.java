package charting.markerview;

import android.content.Context;

import charting.components.MarkerView;
import charting.data.Entry;

/**
 * Marker for the value line at the top of a chart. The chart sets the position and whether the
 * values come from a touch before each refresh.
 */
public abstract class ValueMarkerView extends MarkerView {

    private int mPosition;
    private boolean mIsTouch;

    public ValueMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void setMarkViewPosition(int position, boolean isTouch) {
        this.mPosition = position;
        this.mIsTouch = isTouch;
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        refreshContent(e, dataSetIndex, mPosition, mIsTouch);
    }

    public abstract void refreshContent(Entry e, int dataSetIndex, int valueIndex, boolean isTouch);

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
