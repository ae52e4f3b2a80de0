package charting.listener;

import charting.data.Entry;
import charting.utils.Highlight;

/**
 * Told when a touch selects a value of the chart or clears the selection.
 */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
