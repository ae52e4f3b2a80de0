/*
 * Presenter that supplies candlestick lists for one code at a selectable period, caching each list
 * in TheApplication.hqMap under the key code-period. setKLinesTime stores the period and calls
 * getLine, which uses the cached list or requests one. Either way the list is posted through the
 * handler, and handleMessage passes it to the view if it is still attached. refreshData requests
 * records from begin, splices them over the list's first element and caches the list again.
 * kLinesTime starts as null and is switched on in getLine, so setKLinesTime must run before
 * getLine is called.
 */
package com.pelberen.chartcopy.presenter;

import android.os.Handler;
import android.os.Message;

import com.pelberen.app.TheApplication;
import com.pelberen.app.view.chart.ChartViewModel;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.chartcopy.contract.HqKLinesContract;

import java.util.Collections;
import java.util.List;

public class HqKLinePresenter implements HqKLinesContract.Presenter {

    /**
     * The list last delivered; it is the same object stored in hqMap, so the splice in refreshData
     * also changes the cached entry.
     */
    private List<HqKLineInfo> baseList;

    @Override
    public void onDestroy() {
        view = null;
        // Passing null removes every queued delivery, not just one message type.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void start() {

    }

    private List<HqKLineInfo> infos;
    private String key;
    /**
     * Time of baseList's first element; it stays 0 until a list has loaded, which makes
     * refreshData return at once.
     */
    private long begin;

    @Override
    public void setKLinesTime(String kLinesTime) {
        if (kLinesTime != null) {
            this.kLinesTime = kLinesTime;
            if (infos != null) {
                infos.clear();
            }

            getLine(false);
        }
    }

    /**
     * The argument is ignored; this only refreshes the current period from begin.
     */
    public void setKLinesTimeForRefresh(String kLinesTime) {
        refreshData();
    }

private ChartViewModel chartViewModel;

    public HqKLinePresenter(String code, HqKLinesContract.View view) {
        this.code = code;
        this.view = view;
        chartViewModel = new ChartViewModel();
    }

    private String code;
    private String kLinesTime = null;
    private HqKLinesContract.View view;

    @Override
    public void getLine(boolean reRequest) {
        if (infos != null && infos.size() > 0 && !reRequest) {
            return;
        }
        // Request size depends on the period and falls back to 200 for unlisted ones, e.g. "30"
        // asks for 336 records and "5" for 288.
        String size = "200";
        switch (kLinesTime) {
            case "1":
            case "week":
            case "1440": //天K
                size = "400";
                break;
            case "30":   //半小时线
                size = "336";
                break;
            case "5":    //五分钟Ｋ线
                size = "288";
                break;
            case "15":   //15分钟K线
            case "60":   //60分钟线
            case "240":  //四小时线
                size = "200";
                break;
        }
        key = code + "-" + kLinesTime;

        // A cached list skips the network but is still delivered through the handler, so the view
        // is always updated from handleMessage.
        if (TheApplication.hqMap.get(key) != null) {
            baseList = TheApplication.hqMap.get(key);
            begin = baseList.get(0).time;
            Message message = new Message();
            message.obj = baseList;
            handler.sendMessage(message);

        } else {

            chartViewModel.getKline(code, size, kLinesTime, "").subscribe(result -> {
                // A null or empty result is reported as networkError, the same as a failed
                // request.
                if (result.isSuccess()==true && result.getValue() != null && result.getValue().size() != 0) {
                    baseList = result.getValue();
                    begin = baseList.get(0).time;
                    Message message = new Message();
                    message.obj = baseList;
                    handler.sendMessage(message);
                    //缓存数据
                    TheApplication.hqMap.put(key, baseList);
                } else {
                    if (view == null) {
                        return;
                    }
                    view.networkError();
                }
            });

        }


    }

    private void refreshData() {
        if (begin == 0) {
            return;
        }

        // Unlike getLine, size is empty and begin is sent as the last argument.
        chartViewModel.getKline(code, "", kLinesTime, begin + "").subscribe(result -> {
            if (result.isSuccess()==true && baseList != null && result.getValue() != null && result.getValue().size() != 0) {
                List<HqKLineInfo> newinfos = result.getValue();
                // The reply is reversed and replaces baseList's first element: [A,B,C] with reply
                // [X,Y] becomes [Y,X,B,C], and begin becomes Y's time.
                Collections.reverse(newinfos);
                baseList.remove(0);
                baseList.addAll(0, newinfos);
                begin = newinfos.get(0).time;
                Message message = new Message();
                message.obj = baseList;
                handler.sendMessage(message);
                //缓存数据
                TheApplication.hqMap.put(key, baseList);
            }
        });
    }


    /**
     * Runs on the looper of the constructing thread; the view check covers a delivery that arrives
     * after onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            if (view != null) {

                view.updateLine((List<HqKLineInfo>) msg.obj);
            }


        }
    };
}
