/*
 * Wraps the injected trade repository's calls for held positions, pending orders and trade
 * history, and builds the date-range strings that the two history queries need. The constructor
 * creates a Dagger component and injects tradeRepository into this instance, so the field is set
 * before any method can call it.
 */
package com.pelberen.app.trade.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.TradeHistoryBundle;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.util.DateUtil;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TradeHistoryViewModel {

    @Inject
    TradeRepository tradeRepository;

    public TradeHistoryViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<OrderData>>> getMyHold() {
        return tradeRepository.getMyHold();
    }

    public Flowable<Result<List<OrderData>>> getMyPending() {
        return tradeRepository.getMyPending();
    }

    public Flowable<Result<List<OrderData>>> getTradeHistory(int page) {
        // The start date is 12 months before now, formatted yyyy-MM-dd. Calendar keeps the day of
        // month and clamps it to the target month's last day when needed.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -12);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String start = format.format(instance.getTime());
        Date time = Calendar.getInstance().getTime();
        String end = format.format(time);
        // The end argument is today's yyyy-MM-dd string passed through DateUtil.addDay with 1.
        return tradeRepository.getTradeHistory(page, start, DateUtil.addDay(end, 1));
    }

    public Flowable<Result<TradeHistoryBundle>> getTradeHistoryWithTime(int page, String start, String end, String codes) {
        // Both bounds get a " 00:00:00" time suffix, and the end date goes through DateUtil.addDay
        // with 1 first.
        return tradeRepository.getTradeHistoryAll(page, start + " 00:00:00", DateUtil.addDay(end, 1) + " 00:00:00", codes);
    }
}
