/*
 * Same shape as the minute-line holder, except that each point's average price is a float.
 */
package com.pelberen.chartcopy;

import java.util.List;

//分时走势
public class HqFiveDayInfo {
    public String lastclose;
    public long openTime;
    public String duration;

    public List<TimeLineItemListBean> timeLineItemList;

    public static class TimeLineItemListBean {
        public float avgPrice;
        public float current;
        public long time;
        public int volume;
    }
}
