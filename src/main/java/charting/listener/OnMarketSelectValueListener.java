package charting.listener;

import charting.data.Entry;

/**
 * Told the entries of a market chart (and of its lower chart, when it has one) at a selected x
 * index.
 */
public interface OnMarketSelectValueListener {

    void onValueSelected(int xIndex, Entry klineEntry, Entry affilateEntry);

    void onValueNothing();
}
