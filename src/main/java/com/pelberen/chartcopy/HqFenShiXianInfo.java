/*
 * Minute-line chart data holder: the previous close, open time, duration and a list of points with
 * current price, average price, time and volume.
 */
package com.pelberen.chartcopy;

import java.util.ArrayList;

//分时图
public class HqFenShiXianInfo {

    public String lastclose;
    public long openTime;
    public ArrayList<TimeLineItemListBean> timeLineItemList;
    public String duration;

    public static class TimeLineItemListBean {

        public int avgPrice;
        public float current;
        public long time;
        public int volume;


    }
}
