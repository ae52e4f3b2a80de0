/*
 * Provider contract that exposes scatter data alongside the shared visible-range and transform
 * methods.
 */
package charting.interfaces;

import charting.data.ScatterData;

public interface ScatterDataProvider extends BarLineScatterCandleDataProvider {

    ScatterData getScatterData();
}
