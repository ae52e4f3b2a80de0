package charting.data;

import java.util.List;

/**
 * One value of a data set at an x index, with an optional payload (a KLineData, MinutesData or an
 * indicator model) that the marker views read.
 */
public class Entry {

    private float mVal;
    private int mXIndex;
    private Object mData;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public Entry(float val, int xIndex, Object data) {
        this(val, xIndex);
        mData = data;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public float getVal() {
        return mVal;
    }

    public Object getData() {
        return mData;
    }

    /**
     * The x labels an entry carries as its payload, for markers that name the bar (AnswerBarMarkerView).
     */
    public List<?> getXVals() {
        return mData instanceof List ? (List<?>) mData : null;
    }

    public Entry copy() {
        return new Entry(mVal, mXIndex, mData);
    }
}
