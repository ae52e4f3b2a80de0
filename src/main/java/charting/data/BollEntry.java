package charting.data;

/**
 * One Bollinger point: the middle band is the value, with the upper and lower bands beside it.
 */
public class BollEntry extends Entry {

    private final float mHigh;
    private final float mLow;

    public BollEntry(int xIndex, float high, float mid, float low, Object data) {
        super(mid, xIndex, data);
        this.mHigh = high;
        this.mLow = low;
    }

    public float getHigh() {
        return mHigh;
    }

    public float getLow() {
        return mLow;
    }

    @Override
    public BollEntry copy() {
        return new BollEntry(getXIndex(), mHigh, getVal(), mLow, getData());
    }
}
