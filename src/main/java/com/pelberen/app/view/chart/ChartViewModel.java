/*
 * Gives chart code a thin access point to quotation data: the constructor has Dagger inject the
 * repository, and getKline and getTline forward their string arguments unchanged, returning the
 * repository's Flowable without subscribing to it or transforming it.
 */
package com.pelberen.app.view.chart;

import com.pelberen.chartcopy.HqFenShiXianInfo;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * @Description 图表view对应viewmodel
 */
public class ChartViewModel {
    /**
     * Package-visible so the injector class in this package can assign it; filled during
     * construction.
     */
    @Inject
    QuotationRepository quotationRepository;

    public ChartViewModel() {
        // Injection must happen here, before either query method runs, or quotationRepository is
        // still null.
        DaggerViewModelComponent.create().inject(this);
    }

    //==================================================k线相关====================================================================
    public Flowable<Result<List<HqKLineInfo>>> getKline(String code, String maxrecords, String level, String begin) {
        return quotationRepository.getKline(code, maxrecords, level, begin);
    }

    //==================================================k线相关end====================================================================

    //==================================================t线相关====================================================================
    public Flowable<Result<List<HqFenShiXianInfo>>> getTline(String code, String period) {
        return quotationRepository.getTline(code, period);
    }

    //==================================================t线相关end====================================================================
}
