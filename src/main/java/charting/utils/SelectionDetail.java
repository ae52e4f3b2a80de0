package charting.utils;

import charting.data.DataSet;

/**
 * One data set's entry at a touched x index: its pixel y and the set it belongs to.
 */
public class SelectionDetail {

    public float y;
    public int dataSetIndex;
    public DataSet<?> dataSet;

    public SelectionDetail(float y, int dataSetIndex, DataSet<?> dataSet) {
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.dataSet = dataSet;
    }
}
