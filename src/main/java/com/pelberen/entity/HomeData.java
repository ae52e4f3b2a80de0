/*
 * Pairs two independent Result wrappers, one for banners and one for quotations, so a single value
 * can carry both outcomes.
 */
package com.pelberen.entity;

import java.util.List;

// 主页数据
public class HomeData {

    private Result<List<Banner>> bannerResult;
    private Result<List<QuotationInfo>> quotationResult;

    /**
     * Either result may have failed while the other succeeded, so callers must check isSuccess on
     * each one separately.
     */
    public HomeData(Result<List<Banner>> bannerResult, Result<List<QuotationInfo>> quotationResult) {
        this.bannerResult = bannerResult;
        this.quotationResult = quotationResult;
    }

    public Result<List<Banner>> getBannerResult() {
        return bannerResult;
    }

    public void setBannerResult(Result<List<Banner>> bannerResult) {
        this.bannerResult = bannerResult;
    }

    public Result<List<QuotationInfo>> getQuotationResult() {
        return quotationResult;
    }

    public void setQuotationResult(Result<List<QuotationInfo>> quotationResult) {
        this.quotationResult = quotationResult;
    }
}
