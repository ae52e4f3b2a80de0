package charting.utils;

import charting.data.DataSet;

/**
 * One data set's value at a touched x index: its pixel y, its value and the set it belongs to.
 */
public class SelectionDetail {

    public float y;
    public float val;
    public int dataSetIndex;
    public DataSet<?> dataSet;

    public SelectionDetail(float y, float val, int dataSetIndex, DataSet<?> dataSet) {
        this.y = y;
        this.val = val;
        this.dataSetIndex = dataSetIndex;
        this.dataSet = dataSet;
    }
}
