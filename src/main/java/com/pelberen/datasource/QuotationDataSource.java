/*
 * Contract for market quotation data: category lists, quotations by code or by group, K-line
 * records and two forms of time-line data. Each is emitted as a Flowable of Result.
 */
package com.pelberen.datasource;

import com.pelberen.chartcopy.HqFenShiXianInfo;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.chartcopy.NewFiveDayInfo;
import com.pelberen.entity.CategoryInfos;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

public interface QuotationDataSource {

    Flowable<Result<List<CategoryInfos>>> getCategory();

    Flowable<Result<List<QuotationInfo>>> getQuotation(String categoryID);

    /**
     * The no-argument form leaves the choice of symbols to the implementation.
     */
    Flowable<Result<List<QuotationInfo>>> getQuotation();

    Flowable<Result<List<QuotationInfo>>> getQuotationGroup(String code, String group);

    Flowable<Result<List<HqKLineInfo>>> getKline(String code, String maxrecords, String level, String begin);

    Flowable<Result<List<HqFenShiXianInfo>>> getTline(String code, String period);

    Flowable<Result<List<NewFiveDayInfo.ValueBean>>> getTline2(String code, String period);

}
