package com.pelberen.entity;

import java.util.List;
import java.util.Map;

/**
 * Chart data of one indicator: timePoint maps a date to its value, updateTime lists the
 * release dates ("yyyy-MM-dd").
 */
public class SiteChartInfo {
    private String subTitle;
    private Map<String, String> timePoint;
    private List<String> updateTime;

    public String getSubTitle() {
        return subTitle;
    }

    public Map<String, String> getTimePoint() {
        return timePoint;
    }

    public List<String> getUpdateTime() {
        return updateTime;
    }
}
