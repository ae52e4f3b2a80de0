package charting.data;

public class BubbleEntry extends Entry {

    private float mSize = 0f;

    public BubbleEntry(int xIndex, float val, float size) {
        // The parent takes the value first and the x index second, the reverse of this
        // constructor.
        super(val, xIndex);
        this.mSize = size;
    }

    public BubbleEntry(int xIndex, float val, float size, Object data) {
        super(val, xIndex, data);
        this.mSize = size;
    }

    @Override
    public BubbleEntry copy() {
        // The copy carries over the bubble size and the attached data.
        BubbleEntry c = new BubbleEntry(getXIndex(), getVal(), mSize, getData());
        return c;
    }

    /**
     * Returns the size of this entry (the size of the bubble).
     */
    public float getSize() {
        return mSize;
    }

    /**
     * Sets the size of the entry (the size of the bubble).
     *
     * @param size
     */
    public void setSize(float size) {
        this.mSize = size;
    }
}
