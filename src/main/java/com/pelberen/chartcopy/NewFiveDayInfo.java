/*
 * Holds a multi-day time-share response: a list of day entries, each with the previous close, the
 * session duration, the open time in milliseconds and its per-minute points carrying time, average
 * price, current price and volume.
 */
package com.pelberen.chartcopy;

import java.util.List;

public class NewFiveDayInfo {


    public List<ValueBean> value;

    public static class ValueBean {
    	public String   lastclose;              //": "961.2",                  //昨收价
    	/**
    	 * Kept as text; the sample value is a span in milliseconds.
    	 */
    	public String   duration;               //": "270000",                 //总的股市间隔时间
        public long openTime;                //": "1498104600000",            //开盘时间
    	public List<TimeLineItemListBean> timeLineItemList;

        public static class TimeLineItemListBean {
            /**
             * time : 1498104600000                 //分时时间
             * avgPrice : 850158.479590            //分时均价
             * current : 849529.800000             //分时现价
             * volume : 4.80                   //分时成交量
             */

            public long time;
            public double avgPrice;
            public double current;
            public double volume;

        }
    }
}
