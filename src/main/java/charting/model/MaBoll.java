/*
 * Bean holding UPPER, MID and LOWER floats and a date in private fields, reached only through its
 * getters and setters; unset values read as 0, unlike the NaN defaults in MACD.
 */
package charting.model;

public class MaBoll {
    private float UPPER;
    private float MID;
    private float LOWER;
    private long date;

    public float getUPPER() {
        return UPPER;
    }

    public void setUPPER(float UPPER) {
        this.UPPER = UPPER;
    }

    public float getMID() {
        return MID;
    }

    public void setMID(float MID) {
        this.MID = MID;
    }

    public float getLOWER() {
        return LOWER;
    }

    public void setLOWER(float LOWER) {
        this.LOWER = LOWER;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
