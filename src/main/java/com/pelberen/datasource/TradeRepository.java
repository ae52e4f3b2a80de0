/*
 * Carries out trading queries and commands through TradeHttpService, wrapping each stream with
 * MySchedulerTransformer and turning errors into Result.fail. Several calls add values the caller
 * never supplies. These are fixed paging and date arguments, a page size of 20, the logged-in
 * account from TheApplication, and, for order commands, a random integer and the current time in
 * milliseconds.
 */
package com.pelberen.datasource;

import com.pelberen.app.TheApplication;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.datasource.http.TradeHttpService;
import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.FinanceInfoNew;
import com.pelberen.entity.Result;
import com.pelberen.entity.TradeHistoryBundle;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.OrderResponseData;
import com.pelberen.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TradeRepository implements TradeDataSource {
    private final TradeHttpService mTradeHttpService;

    @Inject
    public TradeRepository(TradeHttpService tradeHttpService) {
        this.mTradeHttpService = tradeHttpService;
    }

    @Override
    public Flowable<Result<TradingAccountData>> getAccount() {
        return mTradeHttpService.getAccount()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<OrderData>>> getMyHold() {
        // Passes the fixed values 0 and 10000 and a fixed date range, so the caller cannot page or
        // filter holdings.
        return mTradeHttpService.getMyHold(0, 10000, "2010-01-01", "2030-01-01")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<OrderData>>> getMyPending() {
        // Same fixed arguments as getMyHold.
        return mTradeHttpService.getMyPending(0, 10000, "2010-01-01", "2030-01-01")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<OrderData>>> getTradeHistory(int page, String startTime, String endTime) {
        // Page size is fixed at 20; the caller chooses only the page number and the date range.
        int page_size = 20;
        return mTradeHttpService.getTradeHistory(page, page_size, startTime, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<FinanceInfoNew>> getCashFlow(String tranAccount, String current, String pageSize, String searchStart, String searchEnd, String flowTypeSearch, String statusSearch) {
        return mTradeHttpService.getCashFlow(tranAccount, current, pageSize, searchStart, searchEnd, flowTypeSearch, statusSearch)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<OrderResponseData>> open(String putSymbol, float price, int cmd, float volume, float sl, float tp, float deviation) {
        // Along with the caller's values, the service gets an empty string, the current epoch time
        // in milliseconds, and a fresh random integer. That integer is Math.random in [0,1) times
        // 1,000,000, rounded, so it falls in 0 to 1,000,000 inclusive.
        return mTradeHttpService.open(putSymbol, price, cmd, volume, sl, tp, deviation, "", (int) Math.round(Math.random() * 1000000), System.currentTimeMillis())
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result> cancel(String orderId) {
        // Like open, each cancel gets a new random integer and timestamp.
        return mTradeHttpService.cancel(orderId, (int) Math.round(Math.random() * 1000000), System.currentTimeMillis())
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result> close(String order, double volume, String price) {
        // The price stays a string and the volume a double, and both pass through unchanged.
        return mTradeHttpService.close(order, volume, price, (int) Math.round(Math.random() * 1000000), System.currentTimeMillis())
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis(String starttime, String endtime) {
        return mTradeHttpService.getAccountAnalysis(starttime, endtime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result> setStop(String orderId, double tp, double sl) {
        // tp comes before sl, matching the interface's take-profit-then-stop-loss order.
        return mTradeHttpService.setStop(orderId, tp, sl, (int) Math.round(Math.random() * 1000000), System.currentTimeMillis())
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * 获取指定品种的历史仓位
     */
    @Override
    public Flowable<Result<TradeHistoryBundle>> getTradeHistoryAll(int currentPage, String beginTime, String endTime, String hqIDArray) {
        int page_size = 20;
        // With no logged-in user the account argument is an empty string, not null. This service
        // overload takes page size before the current page, the reverse of the getTradeHistory
        // call above.
        return mTradeHttpService.getTradeHistory(TheApplication.user != null ? TheApplication.user.getTranAccount() : "", page_size, currentPage, beginTime, endTime, hqIDArray)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }
}
