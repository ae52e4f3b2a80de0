package charting.components;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    /**
     * The x labels of the chart's data.
     */
    public List<String> mValues = new ArrayList<String>();

    /**
     * Only every mAxisLabelModulus-th label is drawn, so that labels do not overlap.
     */
    public int mAxisLabelModulus = 1;

    /**
     * Width of the widest label plus the space between labels, and the label height, in pixels.
     */
    public float mLabelWidth = 1f;
    public float mLabelHeight = 1f;

    /**
     * Space between two labels, in characters.
     */
    protected int mSpaceBetweenLabels = 4;

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setSpaceBetweenLabels(int characters) {
        mSpaceBetweenLabels = characters;
    }

    public int getSpaceBetweenLabels() {
        return mSpaceBetweenLabels;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /**
     * The modulus is always worked out from the label width and the zoom.
     */
    public boolean isAxisModulusCustom() {
        return false;
    }
}
