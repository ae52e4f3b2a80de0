/*
 * Groups six Msg lists, one per message category, given together to one constructor and
 * replaceable later through setters.
 */
package com.pelberen.entity;

import java.util.List;

public class MsgBundle {

    /**
     * A list is null when the caller passed null, because nothing here substitutes an empty list.
     */
    private List<Msg> activityList;
    private List<Msg> tradeList;
    private List<Msg> quoList;
    private List<Msg> todayList;
    private List<Msg> sysList;
    private List<Msg> sysYouhuiList;

    /**
     * The six arguments are positional and share one type, so swapping two still compiles but
     * files messages under the wrong category. The lists are stored as passed, so later changes
     * made through the caller's reference show up here.
     */
    public MsgBundle(List<Msg> activityList, List<Msg> tradeList, List<Msg> quoList, List<Msg> todayList, List<Msg> sysList, List<Msg> sysYouhuiList) {
        this.activityList = activityList;
        this.tradeList = tradeList;
        this.quoList = quoList;
        this.todayList = todayList;
        this.sysList = sysList;
        this.sysYouhuiList = sysYouhuiList;
    }

    public List<Msg> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<Msg> activityList) {
        this.activityList = activityList;
    }

    public List<Msg> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<Msg> tradeList) {
        this.tradeList = tradeList;
    }

    public List<Msg> getQuoList() {
        return quoList;
    }

    public void setQuoList(List<Msg> quoList) {
        this.quoList = quoList;
    }

    public List<Msg> getTodayList() {
        return todayList;
    }

    public void setTodayList(List<Msg> todayList) {
        this.todayList = todayList;
    }

    public List<Msg> getSysList() {
        return sysList;
    }

    public void setSysList(List<Msg> sysList) {
        this.sysList = sysList;
    }

    public List<Msg> getSysYouhuiList() {
        return sysYouhuiList;
    }

    public void setSysYouhuiList(List<Msg> sysYouhuiList) {
        this.sysYouhuiList = sysYouhuiList;
    }
}
