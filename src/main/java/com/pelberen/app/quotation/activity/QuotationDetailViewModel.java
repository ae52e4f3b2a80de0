/*
 * Wraps two repositories for the quotation detail screen. The constructor fills its fields through
 * the Dagger component. After that, quote lookups by code, account reads and order opening are
 * passed straight through and returned as Flowables of Result. No state is kept beyond the two
 * injected repositories.
 */
package com.pelberen.app.quotation.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;
import com.pelberen.entity.tradebean.OrderResponseData;
import com.pelberen.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * @description 行情详情viewModel
 */
public class QuotationDetailViewModel {

    @Inject
    QuotationRepository quotationRepository;
    @Inject
    TradeRepository tradeRepository;

    public QuotationDetailViewModel() {
        // Injection must run here before any method is called, because every method uses a
        // repository field that stays null until this line fills it.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<QuotationInfo>>> getQuotation(String code) {
        return quotationRepository.getQuotation(code);
    }

    public Flowable<Result<TradingAccountData>> getAccount() {
        return tradeRepository.getAccount();
    }

    /**
     * All seven arguments are forwarded in the same order to TradeRepository.open; none of cmd,
     * sl, tp or deviation is checked here.
     */
    public Flowable<Result<OrderResponseData>> open(String putSymbol, float price, int cmd, float volume, float sl, float tp,float deviation) {
        return tradeRepository.open(putSymbol, price, cmd, volume, sl, tp,deviation);
    }
}
