/*
 * Holds the names of the chart overlays (ADJUST_TYPES) and indicators (INDEX_TYPES) in the order
 * IndexView lays out its buttons; each IndexModel is one choice, with reset true for overlays and
 * false for indicators as IndexView builds them.
 */
package com.pelberen.chartcopy;

public class IndexModel {
    public final static String IX_MACD      = "MACD";
    public final static String IX_KDJ       = "KDJ";
    public final static String IX_RSI       = "RSI";
    public final static String IX_ADX       = "ADX";
    public final static String IX_ATR       = "ATR";

    public final static String MA_JUST          = "MA";
    public final static String BOLL_JUST        = "BOLL";

    public final static String[]   ADJUST_TYPES    = {MA_JUST, BOLL_JUST};

    public final static String[] INDEX_TYPES = {IX_MACD, IX_KDJ, IX_RSI, IX_ADX, IX_ATR};

    public final String  name;
    public       String  type;
    public final boolean reset;

    public IndexModel(String name, boolean reset) {
        this.name = name;
        this.reset = reset;
        this.type = getType(name);
    }

    /**
     * Returns its input unchanged for every name, MA and BOLL included, so type always equals
     * name; a null name throws NullPointerException in the switch.
     */
    private String getType(String name) {
        switch (name) {
            case MA_JUST:
                return MA_JUST;
            case BOLL_JUST:
                return BOLL_JUST;
        }
        return name;
    }
}
