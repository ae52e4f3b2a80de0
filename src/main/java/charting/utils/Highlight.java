package charting.utils;

/**
 * A highlighted x index, the data set it refers to and the touched y value.
 */
public class Highlight {

    private final int mXIndex;
    private final int mDataSetIndex;
    private final float mY;

    public Highlight(int xIndex, int dataSetIndex) {
        this.mXIndex = xIndex;
        this.mDataSetIndex = dataSetIndex;
        this.mY = 0f;
    }

    /**
     * The y is a value on the chart's axis, not a pixel. The data set is the first one.
     */
    public Highlight(int xIndex, float y) {
        this.mXIndex = xIndex;
        this.mDataSetIndex = 0;
        this.mY = y;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public float getY() {
        return mY;
    }

    @Override
    public String toString() {
        return "Highlight, xIndex: " + mXIndex + ", dataSetIndex: " + mDataSetIndex + ", y: " + mY;
    }
}
