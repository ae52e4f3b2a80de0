/*
 * Declares the trading calls: account query, order placement, modification, cancellation and
 * closing, paged order queries, cash flow, fund history and closing analysis. Primitive arguments
 * are sent as their String.valueOf text, so a float price of 1.5f goes out as "1.5". The four
 * order-changing calls also carry caller-supplied rand and time fields. getTradeHistory is
 * overloaded across two different endpoints, so the argument list decides which request is built.
 */
package com.pelberen.datasource.http;

import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.FinanceInfoNew;
import com.pelberen.entity.Result;
import com.pelberen.entity.TradeHistoryBundle;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.OrderResponseData;
import com.pelberen.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TradeHttpService {
    /**
     * This method takes no parameters and is not form-encoded, so Retrofit sends the POST with an
     * empty body.
     */
    @POST("/trades/v2/queryTradingAccount")
    Flowable<Result<TradingAccountData>> getAccount();

    /**
     * price, volume, sl, tp and deviation are floats written as decimal text. cmd and rand are
     * ints and time is a long. comment is sent as given and left out when null.
     */
    @FormUrlEncoded
    @POST("/trades/v2/order")
    Flowable<Result<OrderResponseData>> open(@Field("putSymbol") String putSymbol
            , @Field("price") float price
            , @Field("cmd") int cmd
            , @Field("volume") float volume
            , @Field("sl") float sl
            , @Field("tp") float tp
            , @Field("deviation") float deviation
            , @Field("comment") String comment
            , @Field("rand") int rand
            , @Field("time") long time
    );

    @FormUrlEncoded
    @POST("/trades/v2/modify")
    Flowable<Result> setStop(@Field("ticket") String ticket
            , @Field("tp") double tp
            , @Field("sl") double sl
            , @Field("rand") int rand
            , @Field("time") long time
    );

    @FormUrlEncoded
    @POST("/trades/v2/cancel")
    Flowable<Result> cancel(@Field("ticket") String ticket
            , @Field("rand") int rand
            , @Field("time") long time
    );

    /**
     * price is a String, so the exact text the caller formats, including its decimal places,
     * reaches the server unchanged; volume is a double.
     */
    @FormUrlEncoded
    @POST("/trades/v2/close")
    Flowable<Result> close(@Field("ticket") String ticket
            , @Field("volume") double volume
            , @Field("price") String price
            , @Field("rand") int rand
            , @Field("time") long time
    );


    /**
     * getMyHold, getMyPending and the POST getTradeHistory share the same four fields, spelled
     * offSet and len, and differ only in path.
     */
    @FormUrlEncoded
    @POST("/trades/v2/queryOpenOrder")
    Flowable<Result<List<OrderData>>> getMyHold(@Field("offSet") int offSet
                , @Field("len") int len
                , @Field("startTime") String startTime
                , @Field("endTime") String endTime
    );


    @FormUrlEncoded
    @POST("/trades/v2/queryLimitOrder")
    Flowable<Result<List<OrderData>>> getMyPending(@Field("offSet") int offSet
            , @Field("len") int len
            , @Field("startTime") String startTime
            , @Field("endTime") String endTime
    );

    @FormUrlEncoded
    @POST("/trades/v2/queryHistoryOrder")
    Flowable<Result<List<OrderData>>> getTradeHistory(@Field("offSet") int offSet
            , @Field("len") int len
            , @Field("startTime") String startTime
            , @Field("endTime") String endTime
    );

    /**
     * Every field here is a String, and the paging key is spelled offset in lowercase. A null
     * argument, such as an unused type or status, is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/tw/account/offset/cashflow")
    Flowable<Result<FinanceInfoNew>> getCashFlow(@Field("login") String login
            , @Field("offset") String offset
            , @Field("size") String size
            , @Field("from") String from
            , @Field("to") String to
            , @Field("type") String type
            , @Field("status") String status
    );

    /**
     * 获取资金流水
     * @param accountNumber 账号编号
     * @param pageSize 一页的大小
     * @param currentPage 当前分页
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param codes 流水类型，多个以,分割
     *              全部请传空，
     *              出金：200（旧：24），
     *              盈亏平仓：51,52（旧：9,10,11)
     */
    @GET("/funds/history")
    Flowable<Result<TradeHistoryBundle>> getTradeHistory(@Query("accountNumber") String accountNumber
            , @Query("pageSize") int pageSize
            , @Query("currentPage") int currentPage
            , @Query("beginTime") String beginTime
            , @Query("endTime") String endTime
            , @Query("codes") String codes
    );

    /**
     * 平仓分析
     * @param starttime 开始时间
     * @param endtime 结束时间
     */
    @GET("/trades/queryAccountDiagnosis")
    Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis(@Query("starttime") String starttime
            , @Query("endtime") String endtime
    );
}
