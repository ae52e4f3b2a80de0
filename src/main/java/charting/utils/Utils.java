package charting.utils;

import android.content.res.Resources;

import charting.components.YAxis;

import java.util.List;

/**
 * Unit conversion and touch-selection helpers shared by the charts.
 */
public class Utils {

    /**
     * dp to px with the system display density, so no Context is needed.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Smallest pixel distance between y and the selection details on the given axis, or
     * Float.MAX_VALUE when none is on that axis.
     */
    public static float getMinimumDistance(List<SelectionDetail> valsAtIndex, float y,
                                           YAxis.AxisDependency axis) {
        float distance = Float.MAX_VALUE;
        for (SelectionDetail detail : valsAtIndex) {
            if (detail.dataSet.getAxisDependency() == axis) {
                float cdistance = Math.abs(detail.y - y);
                if (cdistance < distance) {
                    distance = cdistance;
                }
            }
        }
        return distance;
    }

    /**
     * Index of the data set closest to y on the given axis, -1 when none is on that axis.
     */
    public static int getClosestDataSetIndex(List<SelectionDetail> valsAtIndex, float y,
                                             YAxis.AxisDependency axis) {
        int index = -1;
        float distance = Float.MAX_VALUE;
        for (SelectionDetail detail : valsAtIndex) {
            if (detail.dataSet.getAxisDependency() == axis) {
                float cdistance = Math.abs(detail.y - y);
                if (cdistance < distance) {
                    index = detail.dataSetIndex;
                    distance = cdistance;
                }
            }
        }
        return index;
    }
}
