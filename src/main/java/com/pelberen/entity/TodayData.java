package com.pelberen.entity;

// 今日财经数据
public class TodayData {
    /**
     * All values, prices included, are strings; only type is an int. event_time and stime are
     * separate times, local and Beijing per the field notes.
     */
    public String event_desc;// 事件描述
    public String country;//国家
    public String affect;//影响程度（利多利空）
    public String previous_price;//前值
    public String surver_price;//预测值
    public String country_cn;
    public String importance;//重要性
    public String res;
    public String area;
    public String event_time;// 当地时间
    public String idx_relevance;
    public String actual_price;// 公布值
    public String title;// 事件
    public String stime;// 北京时间
    public int type;
}
