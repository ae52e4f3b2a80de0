/*
 * Provider contract that exposes SarData alongside the shared axis transform methods.
 */
package charting.interfaces;

import charting.data.SarData;

public interface SarDataProvider extends BarLineScatterCandleDataProvider {
    SarData getSarData();
}
