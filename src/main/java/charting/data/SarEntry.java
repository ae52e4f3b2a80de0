package charting.data;

/**
 * Data object that represents a SAR point together with its close value.
 */
public class SarEntry extends Entry {
    private float close = 0.0f;
    private float sar = 0.0f;

    /**
     * Constructor.
     *
     * @param xIndex
     * @param close
     * @param sar
     * @param data   Spot for additional data this Entry represents.
     */
    public SarEntry(int xIndex, float close, float sar, Object data) {
        // The SAR value becomes the entry's y value, so base-class value handling follows sar, not
        // close.
        super(sar, xIndex, data);

        this.close = close;
        this.sar = sar;
    }

    /**
     * Constructor
     *
     * @param xIndex
     * @param close
     * @param sar
     */
    public SarEntry(int xIndex, float close, float sar) {
        this(xIndex, close, sar, null);
    }

    @Override
    public SarEntry copy() {
        // The copy is rebuilt from close and sar, so its y value is again sar.
        SarEntry c = new SarEntry(getXIndex(), close, sar, getData());
        return c;
    }

    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
    }

    public float getSar() {
        return sar;
    }

    /**
     * Does not change the y value passed to the base Entry at construction.
     */
    public void setSar(float sar) {
        this.sar = sar;
    }
}
