/*
 * Supplies quote streams from an injected QuotationRepository. The all-quotes Flowable is obtained
 * once in the constructor and exposed as a public field that subscribers share. Single-code
 * Flowables are requested anew on each getQuotationByCode call.
 */
package com.pelberen.app.quotation.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * @description 行情tab viewModel
 * 获取行情数据
 */
public class QuotationDataTabViewModel {

    @Inject
    QuotationRepository quotationRepository;

    public Flowable<Result<List<QuotationInfo>>> quotationFlowable;

    public QuotationDataTabViewModel() {
        // Injection must come first, since the next line reads the repository field it fills.
        DaggerViewModelComponent.create().inject(this);
        quotationFlowable = quotationRepository.getQuotation();
    }
    public Flowable<Result<List<QuotationInfo>>> getQuotationByCode(String code){
        return quotationRepository.getQuotation(code);
    }
}
