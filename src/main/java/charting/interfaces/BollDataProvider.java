/*
 * Provider contract that exposes BollData alongside the shared axis transform methods.
 */
package charting.interfaces;

import charting.data.BollData;

public interface BollDataProvider extends  BarLineScatterCandleDataProvider {
    BollData getBollData();
}
