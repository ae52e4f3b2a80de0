/*
 * Wraps the trade and quotation repositories as Flowable-returning calls for account data, open
 * and pending orders, opening, cancelling and closing orders, statistics and stop levels. Both
 * repositories are filled by dependency injection in the constructor. Most methods pass their
 * arguments straight through. The two order-list calls first refresh the shared category list in
 * QuotationManager when it reports itself stale, and only then chain the order request, so
 * category data is stored before the orders are returned.
 */
package com.pelberen.app.trade.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.Result;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.OrderResponseData;
import com.pelberen.entity.tradebean.TradingAccountData;
import com.pelberen.manager.QuotationManager;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class AssetsViewModel {

    @Inject
    TradeRepository tradeRepository;
    @Inject
    QuotationRepository quotationRepository;

    public AssetsViewModel() {
        // Fills both repository fields at construction, so every method can use them immediately.
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * 账户信息
     */
    public Flowable<Result<TradingAccountData>> getAccount() {
        return tradeRepository.getAccount();
    }

    /**
     * 持仓
     */
    public Flowable<Result<List<OrderData>>> getMyHold() {
        // When the category list is stale, the categories are fetched and stored first, and
        // flatMap then issues the hold request. Otherwise the hold request goes out directly.
        if (QuotationManager.needUpdateCategoryList()) {
            return quotationRepository.getCategory().flatMap(listResult -> {
                QuotationManager.setCategoryInfo(listResult.getValue());
                return tradeRepository.getMyHold();
            });
        }
        return tradeRepository.getMyHold();
    }

    /**
     * 挂单
     */
    public Flowable<Result<List<OrderData>>> getMyPending() {
        // Uses the same category refresh as getMyHold, followed by the pending-order request.
        if (QuotationManager.needUpdateCategoryList()) {
            return quotationRepository.getCategory().flatMap(listResult -> {
                QuotationManager.setCategoryInfo(listResult.getValue());
                return tradeRepository.getMyPending();
            });
        }
        return tradeRepository.getMyPending();
    }

    /**
     * 交易
     */
    public Flowable<Result<OrderResponseData>> open(String putSymbol, float price, int cmd, float volume,
                                                    float sl, float tp, float deviation) {
        // The argument order matches what QuickTradeDialog.OnTradeListener.open supplies.
        return tradeRepository.open(putSymbol, price, cmd, volume, sl, tp, deviation);
    }

    /**
     * 撤单
     */
    public Flowable<Result> cancel(String orderId) {
        return tradeRepository.cancel(orderId);
    }


    /**
     * 平仓
     */
    public Flowable<Result> close(String order, double volume, String price) {
        return tradeRepository.close(order, volume, price);
    }


    /**
     * 交易数据统计
     */
    public Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis() {

        // The bounds are fixed literals, so callers cannot choose a period.
        return tradeRepository.getAccountAnalysis("2010-01-01", "2030-01-01");
    }


    /**
     * 设置止盈止损
     */
    public Flowable<Result> setStop(String orderId, double tp, double sl) {
        return tradeRepository.setStop(orderId, tp, sl);
    }
}
