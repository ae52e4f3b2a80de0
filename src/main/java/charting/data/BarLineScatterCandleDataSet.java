package charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Data set of the x/y charts, with the colour of its highlight lines.
 */
public abstract class BarLineScatterCandleDataSet<T extends Entry> extends DataSet<T> {

    protected int mHighLightColor = Color.rgb(255, 187, 115);

    public BarLineScatterCandleDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }
}
