/*
 * Contract for trading. Queries cover account info, holdings, pending orders, history, cash flow
 * and account analysis; commands open, cancel or close orders and set take-profit and stop-loss.
 * Each returns a Flowable of Result, and commands without a payload use the raw Result type.
 */
package com.pelberen.datasource;

import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.FinanceInfoNew;
import com.pelberen.entity.Result;
import com.pelberen.entity.TradeHistoryBundle;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.OrderResponseData;
import com.pelberen.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import java.util.List;

public interface TradeDataSource {

    Flowable<Result<TradingAccountData>> getAccount();//交易账户信息

    Flowable<Result<List<OrderData>>> getMyHold();//当前持仓

    Flowable<Result<List<OrderData>>> getMyPending();//当前挂单

    Flowable<Result<List<OrderData>>> getTradeHistory(int page, String startTime, String endTime);//盈亏明细

    /**
     * Every cash-flow argument is a string, including the paging values, so callers format numbers
     * themselves.
     */
    Flowable<Result<FinanceInfoNew>> getCashFlow(String tranAccount, String current, String pageSize, String searchStart, String searchEnd, String flowTypeSearch, String statusSearch);//资金流水

    /**
     * The implementation names stoploss, takeprofit and prediction as sl, tp and deviation;
     * binding is by position, so callers must keep this order.
     */
    Flowable<Result<OrderResponseData>> open(String symbol, float price, int cmd, float volume, float stoploss, float takeprofit, float prediction);//下单

    Flowable<Result> cancel(String orderId);//取消订单

    Flowable<Result> close(String order, double volume, String closePrice);//平仓

    Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis(String startTime, String endTime);//账户分析

    Flowable<Result> setStop(String order, double tp, double sl);//设置止盈止损

    Flowable<Result<TradeHistoryBundle>> getTradeHistoryAll(int currentPage, String beginTime, String endTime, String hqIDArray);//盈亏明细
}
