/*
 * A candle's high, low, open and close at one x index; the close is also passed up as the entry's
 * value, so generic code sees the closing price.
 */
package charting.data;

/**
 * One candle. Its value is the close.
 */
public class CandleEntry extends Entry {

    private final float mHigh;
    private final float mLow;
    private final float mOpen;
    private final float mClose;

    /**
     * Argument order is high, low, open, close; the payload is left null.
     */
    public CandleEntry(int xIndex, float high, float low, float open, float close) {
        this(xIndex, high, low, open, close, null);
    }

    public CandleEntry(int xIndex, float high, float low, float open, float close, Object data) {
        super(close, xIndex, data);
        this.mHigh = high;
        this.mLow = low;
        this.mOpen = open;
        this.mClose = close;
    }

    public float getHigh() {
        return mHigh;
    }

    public float getLow() {
        return mLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return mClose;
    }

    @Override
    public CandleEntry copy() {
        // The copy keeps the same payload object.
        return new CandleEntry(getXIndex(), mHigh, mLow, mOpen, mClose, getData());
    }
}
