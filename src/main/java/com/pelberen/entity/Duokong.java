package com.pelberen.entity;

import java.util.Map;

/**
 * Long/short ratio per symbol: data.pairs maps a symbol code to its figures.
 */
public class Duokong {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Map<String, DuoKongBean> pairs;

        public Map<String, DuoKongBean> getPairs() {
            return pairs;
        }
    }

    public static class DuoKongBean {
        /**
         * Share of long positions in percent, e.g. 62.5; the short share is the rest up to 100.
         */
        private double average;

        public double getAverage() {
            return average;
        }
    }
}
