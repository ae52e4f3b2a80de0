package charting.listener;

import charting.data.Entry;
import charting.utils.Highlight;

/**
 * Told the last visible entry when the chart is scrolled along with its partner chart.
 */
public interface OnScrollDataListener {

    void onScrollDataSelect(Entry e, int dataSetIndex, Highlight h);
}
